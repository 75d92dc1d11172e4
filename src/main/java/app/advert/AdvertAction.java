/*
 * Identifies an advert action by an action number together with its advert type, because POI
 * actions and banner actions reuse the same numbers.
 */
package app.advert;

public enum AdvertAction {
    UNKNOWN(-1, AdvertType.UNKNOWN),
    STOP(0, AdvertType.POI_ADVERT),
    INFORMING(1, AdvertType.POI_ADVERT),
    NEAREST_VIEW(2, AdvertType.POI_ADVERT),
    MAP_MARKER_CLICK(3, AdvertType.POI_ADVERT),
    INFORMING_BANNER_CLICK(4, AdvertType.POI_ADVERT),
    NEAREST_CLICK(5, AdvertType.POI_ADVERT),
    AUDIO_INFORM(6, AdvertType.POI_ADVERT),
    AUDIO_INFORM_BUT_VOLUME_IS_0(7, AdvertType.POI_ADVERT),
    AUDIO_INFORM_BUT_PHONE_CALL(8, AdvertType.POI_ADVERT),

    BANNER_VIEW(0, AdvertType.BANNER_ADVERT),
    BANNER_CLICK(1, AdvertType.BANNER_ADVERT);

    /**
     * This number is not unique on its own: 0 means STOP for POI adverts and BANNER_VIEW for
     * banners.
     */
    private final int actionType;
    private final AdvertType advertType;

    AdvertAction(final int actionType, final AdvertType advertType) {
        this.actionType = actionType;
        this.advertType = advertType;
    }

    /**
     * Both fields must match. fromInt(0, BANNER_ADVERT) skips STOP because its type differs and
     * returns BANNER_VIEW. fromInt(2, BANNER_ADVERT) finds no match and returns UNKNOWN.
     */
    public static AdvertAction fromInt(int actionTypeInt, AdvertType advertType) {
        for (AdvertAction value : values()) {
            if (value.getActionType() == actionTypeInt &&
                    advertType == value.getAdvertType()) {
                return value;
            }
        }

        return UNKNOWN;
    }

    public int getActionType() {
        return actionType;
    }

    public AdvertType getAdvertType() {
        return advertType;
    }
}
