/*
 * Parcelable notification contents sent in an intent; EXTRA_NOTIFICATION_DATA is the extra key
 * under which NotificationExtraBroadcast reads them.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils.broadcast;

import android.app.PendingIntent;
import android.os.Parcelable;

public interface NotificationDataInterface extends Parcelable {

    String EXTRA_NOTIFICATION_DATA = "extraNotificationDataInterface";

    boolean isOngoing();

    int getNotificationId();

    PendingIntent getContentIntent();

    String getContentTitle();

    String getContentText();
}
