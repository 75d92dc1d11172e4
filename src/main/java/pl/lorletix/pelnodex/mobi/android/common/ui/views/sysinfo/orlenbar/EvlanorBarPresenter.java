package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.orlenbar;

/**
 * Drives the evlanor bar between initialize and uninitialize.
 */
public interface EvlanorBarPresenter {

    void initialize();

    void uninitialize();

    void onCoffeeClicked();
}
