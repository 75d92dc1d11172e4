/*
 * Keeps the stored FCM token current: on each token refresh it fetches a token for the sender ID
 * and saves it under the FCM_TOKEN preference.
 */
package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging;

import android.os.Handler;

import com.google.firebase.iid.FirebaseInstanceId;

import platform.messaging.firebase.token.InstanceIdServiceBase;

import java.io.IOException;

import app.log2.CrashReporter;
import app.common.base.diagnostics.Logger;
import app.prefs.PreferenceKey2;
import app.common.base.preferences.PreferenceStore;

public class PelnodexFirebaseInstanceIDService extends InstanceIdServiceBase {

    private static final String TAG = "FcmTokenManager";

    private Handler handler;

    /**
     * Fetches a fresh FCM token and stores it in the preferences.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        try {
            // getToken may block on network I/O and can throw IOException; in that case save is
            // skipped and whatever token was stored before stays.
            String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
            Logger.log("FcmTokenManageronTokenRefresh: " + token);
            PreferenceStore.getInstance().save(PreferenceKey2.FCM_TOKEN, token);
        } catch (IOException e) {
            CrashReporter reporter = CrashReporter.INSTANCE;
            // The failure is logged here but not rethrown, so the refresh callback still returns
            // normally.
            CrashReporter.logException(e);
            Logger.logError(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The no-argument Handler binds to the looper of the thread that runs onCreate.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
