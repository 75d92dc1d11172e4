/*
 * Page events carried by PageEventMessage; valueFrom maps an exact constant name to its value and
 * returns null for anything else.
 */
package app.payment.model.type;

public enum PageEvent {

    PAGE_LOADED,
    CONTENT_LOADED,
    LATER_CLICK;

    public static PageEvent valueFrom(final String value) {
        try {
            return valueOf(value);
        } catch (final Exception error) {
            return null;
        }
    }

}
