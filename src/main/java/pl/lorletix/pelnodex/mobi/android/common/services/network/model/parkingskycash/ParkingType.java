/*
 * Maps parking modes to the numeric value used in data from the server and to a string resource
 * shown to the user. Lookup goes either by that number or by the resource text in the app's
 * current language, and any value that matches no mode falls back to UNKNOWN.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.parkingskycash;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;

public enum ParkingType {

    /**
     * UNKNOWN has -1 for both the value and the string resource, so it has no real resource text
     * to show.
     */
    UNKNOWN(-1, -1),

    @SuppressWarnings("all")
    MONEY(0, R.string.for_amount),

    @SuppressWarnings("all")
    TIME(1, R.string.on_time);


    private int value;
    private int stringResource;

    ParkingType(int value, int stringResource) {
        this.value = value;
        this.stringResource = stringResource;
    }

    /**
     * Zwraca enuma z odpowiednia wartością z paczki
     *
     * @param value Wartość sprawdzana (<strong>nie mylić z id zasobu</strong>)
     * @return enum z odpowiednią wartością albo {@link ParkingType#UNKNOWN}
     */
    public static ParkingType valueOf(int value) {
        // This is a linear scan over all constants, so for example valueOf(1) returns TIME and
        // valueOf(7) returns UNKNOWN.
        for (ParkingType parkingType : ParkingType.values()) {
            if (parkingType.value == value)
                return parkingType;
        }
        return UNKNOWN;
    }

    public static ParkingType fromString(String stringType) {
        for (ParkingType type : ParkingType.values()) {
            // UNKNOWN is skipped because getString(-1) has no resource to resolve.
            if (!type.equals(UNKNOWN)) {
                // The text is compared with the exact, case-sensitive resource text in the current
                // locale, so a string saved under another language yields UNKNOWN.
                if (AppContext.getContext().getResources().getString(type.stringResource).equals(stringType))
                    return type;
            }
        }

        return UNKNOWN;
    }

    public int getStringResource() {
        return stringResource;
    }

    public int getValue() {
        return value;
    }
}
