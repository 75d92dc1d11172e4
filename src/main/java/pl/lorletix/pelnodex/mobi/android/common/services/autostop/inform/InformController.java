package pl.lorletix.pelnodex.mobi.android.common.services.autostop.inform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Shows the autostop notification (AutostopNotification), which opens the autostop screen.
 */
public class InformController {

    private static final String CHANNEL_ID = "autostop";
    /**
     * One id, so a later notice replaces the earlier one.
     */
    private static final int NOTIFICATION_ID = 935468;

    private final Context context;
    private NotificationManager notificationManager;

    public InformController(Context context) {
        this.context = context;
    }

    public void initialize() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Autostop", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void inform() {
        AutostopNotification data = new AutostopNotification();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(data.getIconResource())
                .setContentTitle(data.getContentTitle())
                .setContentText(data.getDescription())
                .setContentIntent(data.getPendingIntent())
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
