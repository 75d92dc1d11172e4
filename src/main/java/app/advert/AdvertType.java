/*
 * Converts between integer advert type codes and constants: 0 for POI adverts, 1 for banners, and
 * -1 for UNKNOWN.
 */
package app.advert;

import androidx.annotation.NonNull;

public enum AdvertType {
    POI_ADVERT(0),
    BANNER_ADVERT(1),
    UNKNOWN(-1);

    private final int type;

    AdvertType(final int type) {
        this.type = type;
    }

    /**
     * Never returns null. Codes other than 0, 1 or -1 fall back to UNKNOWN.
     */
    @NonNull
    public static AdvertType fromInt(int typeInt) {
        for (AdvertType value : values()) {
            if (value.getType() == typeInt) {
                return value;
            }
        }

        return UNKNOWN;
    }

    public int getType() {
        return type;
    }
}
