// Stand-in for Google Mobile Ads (com.google.android.gms.ads; no served version has these classes together): a request for
// an ad.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
