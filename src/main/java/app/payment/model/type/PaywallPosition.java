/*
 * Positions relative to a paywall, looked up from external string codes rather than from the
 * constant names.
 */
package app.payment.model.type;

public enum PaywallPosition {

    TOP,
    UNDER_PAYWALL,
    ABOVE_BUTTON,
    BOTTOM,
    UNSPECIFIED;

    /**
     * Unknown codes map to UNSPECIFIED: "TOP" gives UNSPECIFIED while "TOP_OF_PAGE" gives TOP. A
     * null value throws NullPointerException from the string switch.
     */
    public static PaywallPosition valueFrom(final String value) {
        switch (value) {
            case "TOP_OF_PAGE":
                return TOP;
            case "NEAR_PAYWALL":
                return UNDER_PAYWALL;
            case "ABOVE_BUTTON":
                return ABOVE_BUTTON;
            case "BOTTOM_OF_PAGE":
                return BOTTOM;
            default:
                return UNSPECIFIED;
        }
    }

}
