/*
 * Contract for the presenter that drives the coupon list screen.
 */
package app.evlanor.coupons;

import app.dashboard.mvp.BasePresenterApi;

public interface CouponsPresenter extends BasePresenterApi {
}
