/*
 * Sits between an ObdLiveListener view and a DashboardEventHandler created around this presenter.
 * initialize and uninitialize go straight to the handler. Live readings and connection states from
 * the handler reach the view unchanged. Trouble codes are logged one by one and forwarded only
 * when the list is not empty.
 */
package app.obd.presenter3;

import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.events.navigation.ConnectionResult2;
import app.log2.AppLogger;
import app.obd.model.ObdLiveData;
import obd.listeners.ObdLiveListener;
import obd.presenter.DashboardEventHandler;
import obd.presenter.DashboardHandler;

public class ObdDataPresenterImpl implements ObdDataPresenter {

    private ObdLiveListener view;
    private DashboardHandler controller;

    public ObdDataPresenterImpl(final ObdLiveListener view) {
        this.view = view;
        this.controller = new DashboardEventHandler(this);
    }

    /**
     * Only sends the handler's dashboard request and does not call uninitialize. Lifecycle stays
     * with the other two methods.
     */
    @Override
    public void stopListening() {
        controller.sendDashboardRequest();
    }

    @Override
    public void initialize() {
        controller.initialize();
    }

    @Override
    public void onNewObdLiveEvent(final List<ObdLiveData> obdLiveModels) {
        view.onNewObdLiveEvent(obdLiveModels);
    }

    @Override
    public void onNewTroubleCodes(final List<ObdTroubleCode> troubleCodes) {
        // Every code is logged at debug level before the size check, so an empty list logs nothing
        // and a null list throws NullPointerException here.
        for(ObdTroubleCode obdTroubleCode : troubleCodes) {
            AppLogger.logDebug("ObdDataPresenterImpl - troubleCode["+obdTroubleCode.getCode()+"] - " + obdTroubleCode.getDescription());
        }
        // The view is never handed an empty list.
        if (troubleCodes.size() > 0) {
            view.onNewTroubleCodes(troubleCodes);
        }

    }

    @Override
    public void onObdConnectionStateChange(final ConnectionResult2.ConnectionState state) {
        view.onObdConnectionStateChange(state);
    }

    @Override
    public void uninitialize() {
        controller.uninitialize();
    }
}
