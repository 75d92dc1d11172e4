/*
 * Ties the presenter contract to requests that extend the protobuf request type.
 */
package app.notification.ui;

import app.dashboard.mvp.PresenterContract;
import app.net.message.ProtobufRequest;

public interface DashboardNotificationContract<Request extends ProtobufRequest>
        extends PresenterContract<Request> {
}
