package pl.lorletix.pelnodex.mobi.android.common.services.activitystats;

/**
 * The screens whose time ActivityStatsAlarmReceiver counts, by the value a screen sends under
 * "activity_type"; any other value is UNKNOWN.
 */
public enum ActivityType {
    UNKNOWN(0),
    MAIN_ACTIVITY(1),
    VECTOR_MAP_ACTIVITY(2),
    CLASSIC_MAP_ACTIVITY(3),
    MAIN_NAVI_ACTIVITY(4),
    VECTOR_MAP_NAVI_ACTIVITY(5);

    private final int value;

    ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ActivityType fromValue(int value) {
        for (ActivityType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
