/*
 * Maps the integer signboard message codes 1 to 8 to enum constants, drawables and string
 * resources. Every lookup takes the raw int code rather than the enum, and any unmatched code
 * falls back to a generic choice.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public enum SignboardMessageType {
    ACCIDENT(1),
    COLLISION(2),
    TRAFFIC_JAM(3),
    WINTER_MAINTENANCE(4),
    COFEE_BREAK(5),
    BAD_WEATHER_CONDITIONS(6),
    WILD_ANIMAL(7),
    ROAD_WORKS(8),
    /**
     * UNKNOWN carries 666, but valueOf(int) has no case for it; 666, like any code outside 1 to 8,
     * reaches UNKNOWN through the default branch.
     */
    UNKNOWN(666);

    private final int value;

    SignboardMessageType(int value) {
        this.value = value;
    }

    /**
     * Returns the code given in the declaration, the same numbers that valueOf(int) and the
     * resource lookups switch on.
     */
    public int value() {
        return value;
    }

    /**
     * Overloads the generated valueOf(String) for int codes: valueOf(3) returns TRAFFIC_JAM and
     * valueOf(0) returns UNKNOWN.
     */
    public static SignboardMessageType valueOf(int value) {
        SignboardMessageType response;
        switch (value) {
            case 1:
                response = ACCIDENT;
                break;
            case 2:
                response = COLLISION;
                break;
            case 3:
                response = TRAFFIC_JAM;
                break;
            case 4:
                response = WINTER_MAINTENANCE;
                break;
            case 5:
                response = COFEE_BREAK;
                break;
            case 6:
                response = BAD_WEATHER_CONDITIONS;
                break;
            case 7:
                response = WILD_ANIMAL;
                break;
            case 8:
                response = ROAD_WORKS;
                break;
            default:
                response = UNKNOWN;
                break;
        }
        return response;
    }

    /**
     * Codes 1 and 2 share the warning drawable with the default, so only codes 3 to 8 have their
     * own image.
     */
    public static int getImage(int type) {
        int imageTitle;
        switch (type) {
            case 1:
                imageTitle = R.drawable.signboard_warning;
                break;
            case 2:
                imageTitle = R.drawable.signboard_warning;
                break;
            case 3:
                imageTitle = R.drawable.signboard_traffic_jam;
                break;
            case 4:
                imageTitle = R.drawable.signboard_winter_maintenance;
                break;
            case 5:
                imageTitle = R.drawable.signboard_cofee;
                break;
            case 6:
                imageTitle = R.drawable.signboard_bad_weather_condition;
                break;
            case 7:
                imageTitle = R.drawable.signboard_wild_beast;
                break;
            case 8:
                imageTitle = R.drawable.signboard_road_works;
                break;
            default:
                imageTitle = R.drawable.signboard_warning;
                break;
        }
        return imageTitle;
    }

    /**
     * Only codes 1 to 3 get specific titles; codes 4 to 8 and unknown codes share the generic
     * warning string.
     */
    public static int getImageTitle(int type) {
        int imageTitle;
        switch (type) {
            case 1:
                imageTitle = R.string.signboard_warning_accident;
                break;
            case 2:
                imageTitle = R.string.signboard_warning_collision;
                break;
            case 3:
                imageTitle = R.string.signboard_warning_traffic_jam;
                break;
            default:
                imageTitle = R.string.signboard_warning;
                break;
        }
        return imageTitle;
    }

    /**
     * Only code 3, traffic jam, uses its own waiting-time label; every other code uses the general
     * one.
     */
    public static int getTimeTitle(int type) {
        int timeTitle;
        switch (type) {
            case 3:
                timeTitle = R.string.signboard_waiting_time_traffic_jam;
                break;
            default:
                timeTitle = R.string.signboard_waiting_time;
                break;
        }
        return timeTitle;
    }
}
