/*
 * Three-state status keyed by an integer code. valueOf(int) returns the constant with that code,
 * so an unlisted code such as 2 maps to UNKNOWN, the same as -1.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

public enum CukMessageStatus {

    UNKNOWN(-1),

    OK(0),

    ERROR(1);

    private final int value;

    CukMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CukMessageStatus valueOf(int value) {
        for (CukMessageStatus offer: values()) {
            if (offer.getValue() == value) {
                return offer;
            }
        }
        return UNKNOWN;
    }
}
