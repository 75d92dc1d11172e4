/*
 * Wraps a NotificationCompat.Builder that the constructor prefills with channel, title, text, app
 * icon, current timestamp, default priority, auto-cancel and a tap action opening
 * AppConfig.launcherActivity with its parent stack. Subclasses and callers adjust the builder
 * through the setters and then call build or show; show builds, logs the target channel and posts
 * the notification under the given id. Setters only affect later builds, so they must run before
 * build or show.
 */
package pelnodex.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.preferences.AppConfig;
import app.preferences.DebugLog;

import java.util.Locale;

import pl.lorletix.pelnodex.alert.R;

public class BaseNotification {
    private Context context;
    private NotificationCompat.Builder notificationBuilder;

    public BaseNotification(Context context,
                            String channelId,
                            String title,
                            String text) {
        this.context = context;

        Intent resultIntent = new Intent(this.context, AppConfig.launcherActivity);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // FLAG_IMMUTABLE states the mutability explicitly, which recent Android versions require
        // of every PendingIntent.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder = (new NotificationCompat.Builder(this.context, channelId))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(resultPendingIntent) // set intent which fires on notification click
                .setSmallIcon(R.drawable.ic_logo_pelnodex) // small icon
                .setWhen(System.currentTimeMillis())
                .setPriority(0) // priority
                .setAutoCancel(true);
    }

    public Notification build() {
        return notificationBuilder.build();
    }

    /**
     * Does nothing when the notification service is unavailable.
     */
    public void show(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            Notification notification = build();
            // Looks up the channel named by the constructor's channelId so its id and name can be
            // logged.
            NotificationChannel nChannel = notificationManager.getNotificationChannel(notification.getChannelId());

            DebugLog.INSTANCE.setMessage(NotificationChannel.class.getSimpleName() + String.format(Locale.ENGLISH, "Sent notification with identifier: %s %s %s", nChannel.getId(), nChannel.getName(), null));

            // Posting again with an id already shown replaces that notification instead of adding
            // a second one.
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Method sets intent which fires on notification click.
     *
     * @param intent Intent
     * @return this notification
     */
    public BaseNotification setContentIntent(Intent intent) {
        // A null intent becomes an empty Intent, so the tap action is still replaced rather than
        // cleared. Returns this for chaining.
        Intent resultIntent = intent != null ? intent : new Intent();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(resultPendingIntent);

        return this;
    }

    /**
     * Method sets priority of notification.
     *
     * @param priority info priority
     */
    public void setPriority(int priority) {
        // On Android 8.0 and later the channel's own importance, sound, vibration and lights take
        // precedence over the values set on the builder through these setters.
        notificationBuilder.setPriority(priority);
    }

    /**
     * Method sets sound uri.
     *
     * @param soundUri sound uri
     */
    public void setSound(Uri soundUri) {
        notificationBuilder.setSound(soundUri);
    }

    /**
     * Method sets vibration pattern.
     *
     * @param vibrationPattern vibration pattern
     */
    public void setVibrationPattern(long[] vibrationPattern) {
        notificationBuilder.setVibrate(vibrationPattern);
    }

    /**
     * Method sets lights enabled notification pulsation
     *
     * @param enabled if lights are enabled
     */
    public BaseNotification setLightsEnabled(boolean enabled) {
        // setDefaults(0) clears every default flag, sound and vibration included, and zeroed
        // lights switch off the LED; enabling sets DEFAULT_LIGHTS alone, which replaces any other
        // default flags.
        if (!enabled) {
            notificationBuilder.setDefaults(0);
            notificationBuilder.setLights(0, 0, 0);
        } else {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        }
        return this;
    }
}
