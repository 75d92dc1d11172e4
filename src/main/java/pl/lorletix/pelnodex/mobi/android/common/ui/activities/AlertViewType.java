package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

/**
 * Where a POI alert view is shown: on the map screen, or over other apps while the app runs in
 * the background.
 */
public enum AlertViewType {
    MAP,
    BACKGROUND
}
