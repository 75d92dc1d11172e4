package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification;

import android.app.PendingIntent;
import android.os.Parcelable;

/**
 * Common interface for notification data
 */
public interface NotificationDataInterface extends Parcelable {

    /**
     * Interface fields are implicitly public static final. This key names the extra that holds an
     * implementation as a Parcelable.
     */
    final String EXTRA_NOTIFICATION_DATA = "extraNotificationDataInterface";

    /**
     * Get the notification title
     *
     * @return notification content title
     */
    String getContentTitle();

    /**
     * Get the notification message
     *
     * @return notification message string
     */
    String getDescription();

    int getIconResource();

    PendingIntent getPendingIntent();

    boolean isActionable();
}
