/*
 * Contract for the data source that supplies coupon list requests.
 */
package app.evlanor.coupons;

import app.net.message.ProtobufRequest;
import app.dashboard.mvp.PresenterContract;

public interface CouponsInteractor<S extends ProtobufRequest> extends PresenterContract<S> {
}
