/*
 * Integer-coded outcome of an offer request, with codes from -1 to 4. valueOf(int) returns UNKNOWN
 * for any other code. For example, valueOf(7) gives UNKNOWN and valueOf(3) gives TIMEOUT_WS_CUK.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

public enum CukOfferStatus {

    UNKNOWN(-1),

    OK(0),

    ERROR(1),

    OFFER_PROCESSING(2),

    TIMEOUT_WS_CUK(3),

    TOO_HIGH_PRICE(4);

    private final int value;

    CukOfferStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CukOfferStatus valueOf(int value) {
        for (CukOfferStatus offer: values()) {
            if (offer.getValue() == value) {
                return offer;
            }
        }
        return UNKNOWN;
    }
}
