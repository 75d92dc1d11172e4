/*
 * Serializable model exposing one EvlanorCouponStatus enum value, which serializes by name as any
 * Java enum does.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums.EvlanorCouponStatus;

public interface IEvlanorCouponStatus extends Serializable {

    EvlanorCouponStatus getEvlanorCouponStatus();

}
