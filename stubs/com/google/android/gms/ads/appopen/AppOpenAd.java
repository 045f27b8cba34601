// Stand-in for the ad SDK (not served by the registry): an app-open ad; see FullScreenAdStandIn.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class AppOpenAd extends FullScreenAdStandIn {
    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback loadCallback) {
        load(new AppOpenAd(), loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
