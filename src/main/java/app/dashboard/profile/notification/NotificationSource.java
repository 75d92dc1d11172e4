package app.dashboard.profile.notification;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

/**
 * Provides the source of notification.
 */
public interface NotificationSource extends Serializable {

	/**
	 * Retrieves list of loaded notification.
	 *
	 * @return the list of notification.
	 */
	List<NotificationModel> getNotifications();

}
