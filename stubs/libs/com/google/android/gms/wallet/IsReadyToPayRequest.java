// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, served by no registry): a readiness
// request given as Google Pay API JSON.
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {
    private final String mJson;

    private IsReadyToPayRequest(String json) {
        mJson = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return mJson;
    }
}
