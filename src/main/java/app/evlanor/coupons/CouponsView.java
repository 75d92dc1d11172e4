/*
 * View contract whose showCoupons receives the already filtered coupon list to display.
 */
package app.evlanor.coupons;

import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

import app.dashboard.mvp.BaseView;

public interface CouponsView extends BaseView {
    void showCoupons(List<EvlanorCoupon> coupons);
}
