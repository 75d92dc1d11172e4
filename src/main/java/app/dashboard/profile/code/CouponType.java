package app.dashboard.profile.code;

/**
 * Type of coupon available within a campaign.
 */
public enum CouponType {
    /** Returned for unknown values. */
    UNKNOWN(-1),
    /** The coupon is represented as barcode */
    BARCODE(0),
    /** The discount is simple discount with associated code */
    DISCOUNT(1),
    /** There is no code for coupon */
    NO_CODE(2);


    /** Numeric code of the type. */
    private int value;

    CouponType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over the constants. Unmatched values return UNKNOWN, never null, and -1 also
     * gives UNKNOWN.
     */
    public static CouponType valueOf(int value) {
        for(CouponType couponType : CouponType.values()){
            if(couponType.getValue() == value){
                return couponType;
            }
        }
        return UNKNOWN;
    }
}
