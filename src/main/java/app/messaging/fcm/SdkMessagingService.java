/*
 * Firebase messaging service that has its FcmManager injected in onCreate, then forwards each
 * received message to handleMessage and each new token to storeToken.
 */
package app.messaging.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.sdk.ProxiCloudSdk;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * Minimal bridge that forwards the messaging service to the {@link FcmManager}.
 */
public class SdkMessagingService extends FirebaseMessagingService {
    @Inject
    public FcmManager fcmManager;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        fcmManager.handleMessage(remoteMessage);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens right after super.onCreate(). Both callbacks dereference fcmManager,
        // so they depend on this having run first.
        ProxiCloudSdk.getBootstrapper().injectProxiFcmService(this);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        fcmManager.storeToken(s);
    }
}
