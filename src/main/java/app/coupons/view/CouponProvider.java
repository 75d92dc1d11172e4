/*
 * Supplies the two coupon models, a GeneralCoupon and an EvlanorCoupon, to whoever implements it.
 */
package app.coupons.view;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

public interface CouponProvider {
    GeneralCoupon getGeneralCoupon();
    EvlanorCoupon getEvlanorCoupon();
}
