/*
 * Presenter contract for the coupon list screen, adding nothing beyond the base.
 */
package app.dashboard.coupons.list;

import app.dashboard.mvp.BasePresenterApi;

public interface CouponListPresenter extends BasePresenterApi {}
