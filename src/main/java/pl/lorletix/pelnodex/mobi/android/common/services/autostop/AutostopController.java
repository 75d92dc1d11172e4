package pl.lorletix.pelnodex.mobi.android.common.services.autostop;

/**
 * One step of autostop's background work, run by AutostopSyncService while the app is in the
 * foreground: prepared once, started, and released when the service ends.
 */
public interface AutostopController {

    void initialize();

    void start();

    void release();

    interface Listener {
        /**
         * The step is done; the service may stop.
         */
        void onAutostopRequested();
    }
}
