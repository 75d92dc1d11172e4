/*
 * Supplies the base data source with its model by returning a new notifications request each time
 * createModel is called.
 */
package app.notification.ui;

import app.dashboard.mvp.BaseDataSource;
import app.network.dashboard.NotificationsRequest;

public class DashboardNotificationPresenter extends BaseDataSource<NotificationsRequest>
        implements DashboardNotificationContract<NotificationsRequest> {

    @Override
    public NotificationsRequest createModel() {
        return new NotificationsRequest();
    }
}
