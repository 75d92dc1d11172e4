/*
 * Callback told when coupon selection toggles; Serializable, so implementations must be
 * serializable too.
 */
package app.coupons.view;

import java.io.Serializable;

public interface CouponSelectionListener extends Serializable {
    void onSelectionChanged(boolean isCouponSelected);
}
