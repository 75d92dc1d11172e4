/*
 * Reply kinds numbered 0 to 2, exposed through value() only.
 */
package app.roadservice.model;

public enum ReplyType {

    NOTIFY(0), CONFIRM(1), CANCEL(2);

    private final int value;

    private ReplyType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
