// Stand-in for the ad SDK and its ad service (not served by the registry), shared by its full-screen
// ads. It fetches nothing: a load answers through its callback on the main thread and fails with
// "No fill." unless a test's own call to setFill(true) lets it fill. A shown ad reports that it
// showed, then its close.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    private static boolean fill;
    private FullScreenContentCallback callback;
    private Activity shownOn;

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

    public void show(Activity activity) {
        shownOn = activity;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    /** For tests: the activity this ad was shown over, or null while it has not been shown. */
    public Activity shownOn() {
        return shownOn;
    }
}
