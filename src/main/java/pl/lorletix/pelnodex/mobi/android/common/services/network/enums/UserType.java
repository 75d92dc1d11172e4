package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

/**
 * Kind of user a track belongs to; a track without a known kind is the app user's own.
 */
public enum UserType {
    PELNODEX_USER(0);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public static UserType fromValue(int value) {
        for (UserType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return PELNODEX_USER;
    }
}
