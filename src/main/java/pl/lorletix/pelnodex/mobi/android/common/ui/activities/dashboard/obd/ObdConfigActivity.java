/*
 * Runs the OBD setup flow as fragments inside frame_container and acts as the navigator, state
 * listener and exit listener for those fragments. A connection presenter is created in onCreate;
 * it is initialized in onResume and uninitialized in onPause, so it runs only while the screen is
 * in the foreground. Both the presenter and the fragments report into the single connectionState
 * field. Leaving through back, the toolbar back button or exitFlow stops the OBD service. A back
 * press returns RESULT_OK only when the last reported state was CONNECTED.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd;

import android.app.FragmentManager;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import app.events.navigation.ConnectionResult2.ConnectionState;
import app.connect.simulator.ObdServiceController;
import app.obd.presenter3.ObdConnectionPresenter;
import app.obd.presenter3.ObdConnectionPresenterImpl;
import obd.listeners.ConnectionStateListener;
import app.obd.presenter4.ObdFragment;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.BluetoothSoundManager;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigExitListener;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigStateListener;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class ObdConfigActivity extends AbstractActivity implements ConnectionStateListener, ObdConfigNavigator, ObdConfigStateListener, ObdConfigExitListener {

    private ConnectionState connectionState;

    private ObdConnectionPresenter obdConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_configuration_main_view);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.widget_obd_title);

        // On recreation the restored fragment stack is kept, so the first fragment is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(new ObdSetupFragment(), R.id.frame_container, false, null);
        }

        // The presenter gets this activity as its ConnectionStateListener, and its updates arrive
        // through onStateChange.
        this.obdConnection = new ObdConnectionPresenterImpl(this);
    }

    @Override
    public void onBackPressed() {
        // The service is stopped before the result is chosen and before the default back handling
        // runs.
        ObdServiceController.stopObd(this);

        // If no state was ever reported, connectionState is null and no result is set here.
        if (this.connectionState == ConnectionState.CONNECTED) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }

    @Override
    public void showSetupFragment() {
        // When Bluetooth sound is unavailable, a warning fragment is shown instead of the OBD
        // fragment.
        if (BluetoothSoundManager.isAvailable()) {
            replaceFragment(new ObdFragment(), R.id.frame_container, true);
        } else {
            replaceFragment(new SoundWarningFragment(), R.id.frame_container, true);
        }
    }

    @Override
    public void showObdFragment() {
        replaceFragment(new ObdFragment(), R.id.frame_container, true);
    }

    @Override
    public void exitFlow() {
        /*
         * Pop fragments from BackStack
         */
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // The service is stopped after the whole back stack has been popped and just before
        // finishing.
        ObdServiceController.stopObd(this);
        finish();
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        setResult(RESULT_OK);
    }

    @Override
    public void onBackClick(View view) {
        super.onBackClick(view);

        // The toolbar back button also stops the service, just as onBackPressed does.
        ObdServiceController.stopObd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.obdConnection.initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();

        this.obdConnection.uninitialize();
    }

    /**
     * The connection presenter's states land where the setup fragments report theirs.
     */
    @Override
    public void onStateChange(ConnectionState connectionState) {
        setConnectionState(connectionState);
    }

    @Override
    public void setConnectionState(ConnectionState connectionState) {
        // This is the only place where connectionState is written; both the presenter and the
        // fragments go through it.
        this.connectionState = connectionState;
    }
}
