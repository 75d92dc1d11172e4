// Stand-in for the ProxiCloud proximity-marketing SDK's entry point (served by no registry). The tree holds part of a
// decompiled copy of the SDK (app/sdk/ProxiCloudSdk.java and its Dagger graph in app/di), but its core (AppComponent,
// the app.core services, receivers and scan workers, thirdparty LibraryInitializer) stands nowhere, so that copy is
// left out. This one tracks nothing and contacts no server, whatever the app switches on.
package app.sdk;

import android.content.Context;

public class ProxiCloudSdk {

    private static ProxiCloudSdk instance;

    public static synchronized ProxiCloudSdk getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new ProxiCloudSdk();
        }
        return instance;
    }

    public static synchronized ProxiCloudSdk newInstance() {
        return instance != null ? instance : new ProxiCloudSdk();
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
    }

    public void setAdvertisingIdentifierEnabled(boolean advertisingEnabled) {
    }
}
