/*
 * Presenter for the OBD view. It delegates initialize and uninitialize to a ConnectionPresenter
 * and switches the shown fragment by connection state. CONNECTED shows a new engine-load fragment,
 * and CONNECTING swaps an OBD readout back to the banner. Other states and ads events change
 * nothing.
 */
package app.obd.presenter4;

import app.action2.FeaturesProvider;
import app.ads.campaign.AdsEvent;
import app.events.navigation.ConnectionResult2;
import app.log2.AppLogger;

import obd.topview.ObdEngineLoadFragment;
import obd.topview.ObdTempRpmFragment;

public class ObdMainPresenter implements ObdContracts.Lifecycle, ObdContracts.ConnectionContract.ConnectionListener {

    private final ObdContracts.ObdView view;
    private final ObdContracts.ConnectionContract connection;

    public ObdMainPresenter(ObdContracts.ObdView view) {
        this.view = view;
        // The connection presenter gets this object as its listener, so connection callbacks
        // arrive here once initialize has run.
        this.connection = new ConnectionPresenter(this);
    }

    @Override
    public void initialize() {
        connection.initialize();
    }

    @Override
    public void uninitialize() {
        connection.uninitialize();
    }

    @Override
    public void onNewConnectionState(ConnectionResult2.ConnectionState currentState) {
        AppLogger.logDebug("ObdMainPresenterImpl onNewConnectionState " + "currentState " + currentState);
        // Each CONNECTED event creates a fresh ObdEngineLoadFragment even if one is already shown.
        // States other than these two cases fall through with no action.
        switch (currentState) {
            case CONNECTED:
                showStatusFragment();
                break;
            case CONNECTING:
                updateFragment();
                break;
        }
    }

    @Override
    public void onEvent(AdsEvent adsEvent) {

    }

    private void updateFragment() {
        // While connecting, an OBD readout fragment is replaced by the small ad banner. Any other
        // current fragment stays as it is.
        if (view.getFragment() instanceof ObdTempRpmFragment || view.getFragment() instanceof ObdEngineLoadFragment) {
            view.showFragment(FeaturesProvider.getPaymentFeature().createFragment());
        }
    }

    private void showStatusFragment() {
        view.showFragment(ObdEngineLoadFragment.newInstance());
    }

}
