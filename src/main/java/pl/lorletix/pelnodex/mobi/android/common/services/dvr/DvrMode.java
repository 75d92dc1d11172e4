package pl.lorletix.pelnodex.mobi.android.common.services.dvr;

/**
 * What the app runs as, stored under PreferenceKey2.APP_DVR_MODE: the navigation app alone, or
 * the dashcam build (NavRoad). Higher values add dashcam features.
 */
public enum DvrMode {
    PELNODEX_WITHOUT_DVR(0),
    PELNODEX_DVR_NAVROAD(1);

    private final int value;

    DvrMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
