// Stand-in for Google Mobile Ads (com.google.android.gms.ads; no served version has these classes together): the state of
// the ad networks, of which there are none.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
