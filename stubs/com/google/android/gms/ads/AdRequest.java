// Stand-in for the ad SDK (not served by the registry): an ad request, which carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
