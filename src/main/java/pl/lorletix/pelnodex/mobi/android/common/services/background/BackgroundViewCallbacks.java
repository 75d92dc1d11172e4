package pl.lorletix.pelnodex.mobi.android.common.services.background;

/**
 * What the floating window's views ask of the service that holds the window.
 */
public interface BackgroundViewCallbacks {

    /**
     * The alerts view was expanded or collapsed: the window takes its new width.
     */
    void updateWidth();

    /**
     * The drag handle was tapped: the alerts view replaces it.
     */
    void showAlertsView();

    void refreshPois();
}
