// Stand-in for Google Mobile Ads (com.google.android.gms.ads; no served version has these classes together).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
