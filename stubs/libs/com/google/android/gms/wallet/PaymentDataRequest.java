// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, served by no registry): a payment
// request given as Google Pay API JSON.
package com.google.android.gms.wallet;

public class PaymentDataRequest {
    private final String mJson;

    private PaymentDataRequest(String json) {
        mJson = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return mJson;
    }
}
