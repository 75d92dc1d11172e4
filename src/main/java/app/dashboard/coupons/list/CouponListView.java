/*
 * View side of the coupon list, receiving the loaded coupon holder.
 */
package app.dashboard.coupons.list;

import app.dashboard.mvp.BaseView;
import app.dashboard.profile.GeneralCouponsHolder;

public interface CouponListView extends BaseView {
    void showCouponList(GeneralCouponsHolder couponList);
}
