/*
 * Holds a coupon list and three counts that callers set on their own. The counts are never worked
 * out from the list, so they keep their last set value after setCoupons. Until a setter runs, each
 * count is 0.
 */
package app.dashboard.coupon;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

public class CouponHolder {

    private List<EvlanorCoupon> coupons;
    private int couponsSize;
    private int evlanorCouponsSize = 0;
    private int generalCouponsSize = 0;

    public CouponHolder(List<EvlanorCoupon> coupons) {
        this.coupons = coupons;
    }

    /**
     * Returns a fresh copy, so callers can change the result without touching the held list. A
     * null list gives a new empty list rather than null.
     */
    public List<EvlanorCoupon> getCoupons() {
        if (coupons != null) {
            return new ArrayList<EvlanorCoupon>(coupons);
        }
        return new ArrayList<EvlanorCoupon>();
    }

    public int getCouponsSize() {
        return couponsSize;
    }

    public int getGeneralCouponsSize() {
        return generalCouponsSize;
    }

    public int getEvlanorCouponsSize() {
        return evlanorCouponsSize;
    }

    public void setCoupons(List<EvlanorCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setCouponsSize(int couponsSize) {
        this.couponsSize = couponsSize;
    }

    public void setGeneralCouponsSize(int generalCouponsSize) {
        this.generalCouponsSize = generalCouponsSize;
    }

    public void setEvlanorCouponsSize(int evlanorCouponsSize) {
        this.evlanorCouponsSize = evlanorCouponsSize;
    }

}
