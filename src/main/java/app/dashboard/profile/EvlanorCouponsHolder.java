package app.dashboard.profile;

import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

/**
 * A response that carries the user's fuel-station coupons.
 */
public interface EvlanorCouponsHolder {

    List<EvlanorCoupon> getEvlanorCoupons();
}
