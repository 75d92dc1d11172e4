/*
 * Click kinds with a lenient name lookup.
 */
package app.payment.model.type;

public enum ClickType {

    REGULATION_CLICK,
    WEBPAGE_CLICK;

    /**
     * Returns null instead of throwing for an unknown or null name; matching is exact and
     * case-sensitive.
     */
    public static ClickType valueFrom(final String value) {
        try {
            return valueOf(value);
        } catch (final Exception e) {
            return null;
        }
    }

}
