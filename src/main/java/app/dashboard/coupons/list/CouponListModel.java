/*
 * Contract for the coupon list data source, typed by its request message.
 */
package app.dashboard.coupons.list;

import app.dashboard.mvp.PresenterContract;
import app.net.message.ProtobufRequest;

public interface CouponListModel<S extends ProtobufRequest> extends PresenterContract<S> {

}
