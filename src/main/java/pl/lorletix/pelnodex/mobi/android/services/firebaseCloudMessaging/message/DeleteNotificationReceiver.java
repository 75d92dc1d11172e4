package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DeleteNotificationReceiver extends BroadcastReceiver {

    public static final String DISMISS_ACTION = "pl.lorletix.pelnodex.mobi.android.DISMISS_NOTIFACTION_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Send analytics info about dismiss push
        AnalyticsEvent.create(1503).stringParam("push_id", intent.getStringExtra("push_id")).send();
        Logger.d("PushMessagedelete onReceive: " + intent.getStringExtra("push_id"));
    }
}
