/*
 * Handles each push intent one at a time on an IntentService worker thread. It logs the message
 * type and extras, parses the notificationType extra as a Long, URL-decodes the pushMessage extra
 * as UTF-8 and hands both to a PushMessageManager. It then releases the wake lock held for the
 * intent.
 */
package pl.lorletix.pelnodex.mobi.android.services.googleCloudMessaging.google;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.push.message.PushMessageManager;

public class GcmMessageHandler extends IntentService {

    private Handler handler;

    private PushMessageManager messageHandler;

    public GcmMessageHandler() {
        super("GcmMessageHandler");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        // Built once per service instance with the application context and reused for every intent
        // it handles.
        messageHandler = new PushMessageManager(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        AppLog.info("GCM -Received : (" +
                gcm.getMessageType(intent) + ")  " + extras.toString());

        String data = extras.getString("notificationType");
        String push = extras.getString("pushMessage");

        try {
            // Long.valueOf throws NumberFormatException for a missing (null) or non-numeric type,
            // so such intents skip delivery but still reach the wake-lock release.
            Long notificationType = Long.valueOf(data);
            if(push != null){
                // Intents without pushMessage are dropped. URLDecoder turns '+' into spaces and
                // %XX sequences into UTF-8 bytes.
                String payload = URLDecoder.decode(push,"UTF-8");

                messageHandler.onNewMessage(notificationType, payload, null);
            }
        } catch (NumberFormatException e) {
            // non-numeric notification type, message is ignored
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
