package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

public interface IEvlanorCoupons extends Serializable {

    /**
     * The list and each EvlanorCoupon must be serializable for this model to serialize.
     */
    List<EvlanorCoupon> getEvlanorCoupons();

}
