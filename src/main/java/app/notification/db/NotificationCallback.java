/*
 * Listener for two events: a notification model arriving, and a close identified by an int.
 */
package app.notification.db;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

public interface NotificationCallback {
    void onNotificationReceived(NotificationModel notificationModel);

    void onNotificationClosed(int i);
}
