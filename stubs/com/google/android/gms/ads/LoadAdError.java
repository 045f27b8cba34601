// Stand-in for the ad SDK (not served by the registry): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
