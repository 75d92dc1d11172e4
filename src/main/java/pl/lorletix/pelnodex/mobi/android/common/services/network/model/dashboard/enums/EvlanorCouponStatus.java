/*
 * Maps integer coupon status codes to enum constants, and resolves a code back to its constant.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums;

public enum EvlanorCouponStatus {
    UNKNOWN(0),
    ASSIGNED(1),
    NOT_ASSIGNED(2),
    OUT_OF_CODES(3);

    private int value;

    EvlanorCouponStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant and compares its code, so the codes need not match declaration order.
     */
    public static EvlanorCouponStatus valueOf(int teamValue) {
        for (EvlanorCouponStatus team : values()) {
            if (team.getValue() == teamValue) {
                return team;
            }
        }
        // An unmatched code returns null, not UNKNOWN, so callers must check for null before using
        // the result.
        return null;
    }
}
