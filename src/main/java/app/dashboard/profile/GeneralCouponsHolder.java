/*
 * Serializable contract for an object that exposes a list of general coupons.
 */
package app.dashboard.profile;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;

public interface GeneralCouponsHolder extends Serializable {

    List<GeneralCoupon> getGeneralCoupons();
}
