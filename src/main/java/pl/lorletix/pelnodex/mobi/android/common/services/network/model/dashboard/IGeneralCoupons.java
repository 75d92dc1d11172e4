/*
 * Contract for a serializable holder that supplies a list of general coupons.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;
import java.util.List;

public interface IGeneralCoupons extends Serializable {
    List<GeneralCoupon> getGeneralCoupons();
}
