package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener;

/**
 * Ends the OBD setup flow: cancelled (the OBD session stops), or done with an OK result.
 */
public interface ObdConfigExitListener {

    void exitFlow();

    void finishWithResult();
}
