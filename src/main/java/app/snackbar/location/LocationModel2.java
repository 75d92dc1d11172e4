/*
 * Model contract for location requests, typed by request.
 */
package app.snackbar.location;

import app.net.message.ProtobufRequest;
import app.dashboard.mvp.PresenterContract;

public interface LocationModel2<S extends ProtobufRequest> extends PresenterContract<S> {
}
