// Stand-in for the ad SDK (not served by the registry): an interstitial ad; see FullScreenAdStandIn.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        load(new InterstitialAd(), loadCallback);
    }
}
