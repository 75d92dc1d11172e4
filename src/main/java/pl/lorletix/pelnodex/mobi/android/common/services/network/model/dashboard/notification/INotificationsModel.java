/*
 * Contract for a serializable holder that exposes a list of notification models.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification;

import java.io.Serializable;
import java.util.List;

public interface INotificationsModel extends Serializable {

	List<NotificationModel> getNotificationsList();
}
