// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, served by no registry): the result of
// a payment, as Google Pay API JSON carried in the result intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";
    private final String mJson;

    private PaymentData(String json) {
        mJson = json;
    }

    /** Null when the intent carries no payment data. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return mJson;
    }
}
