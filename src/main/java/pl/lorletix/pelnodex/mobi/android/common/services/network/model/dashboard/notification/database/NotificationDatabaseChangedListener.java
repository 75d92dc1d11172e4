/*
 * Callback for NotificationDatabaseHandler: onNotificationAdded follows a successful insert, and
 * onNotificationRemoved follows a delete that removed at least one row.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.database;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationModel;

public interface NotificationDatabaseChangedListener {

    void onNotificationAdded(NotificationModel addedNotification);

    void onNotificationRemoved(int notificationId);
}
