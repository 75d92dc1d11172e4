/*
 * Read-only contract for a serializable result that exposes coupon state and a passed count.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import java.io.Serializable;

public interface ISchoolActionProtobufModel extends Serializable{
	boolean isCouponAquired();

	int getCountOfCoupons();

	int getPassed();

}
