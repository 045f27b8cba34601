// Stand-in for the ad SDK and its ad service (not served by the registry), shared by its full-screen
// ads. It fetches nothing: a load answers through its callback on the main thread and fails with
// "No fill." unless a test's own call to setFill(true) lets it fill. A shown ad reports that it
// showed, then its close, or its failure where a test's own call to setShowFails(true) asks for one.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    private static boolean fill;
    private FullScreenContentCallback callback;
    private Activity shownOn;
    private boolean showFails;

    /** For tests only: whether the loads that follow deliver an ad. */
    public static void setFill(boolean mayFill) {
        fill = mayFill;
    }

    protected static <AdT> void load(AdT ad, AdLoadCallback<AdT> loadCallback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** For tests only: whether show() reports a failure instead of showing. */
    public void setShowFails(boolean fails) {
        showFails = fails;
    }

    public void show(Activity activity) {
        if (showFails) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad failed to show."));
            return;
        }
        shownOn = activity;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    /** For tests: the activity this ad was shown over, or null while it has not been shown. */
    public Activity shownOn() {
        return shownOn;
    }
}
