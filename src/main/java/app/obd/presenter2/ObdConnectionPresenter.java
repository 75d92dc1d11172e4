/*
 * Relays OBD session callbacks to a MainView and feeds trip data into a StatisticsInteractor built
 * over ObdSampleDatabase. The constructor registers this object as the interactor's widget-state
 * listener, so the interactor's callbacks come back here. Connection states and step labels go
 * straight to the view, and sync start, finish and failure turn the OBD progress indicator on or
 * off. initialize shows the advert before initializing the model, uninitialize releases the model,
 * and finish starts the statistics service.
 */
package app.obd.presenter2;

import android.content.Context;

import app.chart.MainView;
import app.connect.model.ConnectionState;
import app.connect.simulator.ObdSampleDatabase;
import app.dashboard.profile.VehicleState;
import app.events.navigation.ConnectionResult2;
import app.obd.presenter3.ObdSessionPresenter;
import obd.statistic.logic.StatisticsInteractor;
import obd.statistic.logic.StatisticsPresenter;

public class ObdConnectionPresenter implements ObdSessionPresenter, StatisticsPresenter.WidgetStateListener {

    private MainView view;

    private StatisticsPresenter model;

    private Context context;

    public ObdConnectionPresenter(Context context, MainView view) {

        this.view = view;
        this.context = context;
        this.model = new StatisticsInteractor(context, ObdSampleDatabase.getInstance(context));
        // Registering here, before initialize, means the interactor can report widget state from
        // its first call.
        this.model.setWidgetStateListener(this);
    }

    @Override
    public void onConnectionStateChanged(final ConnectionResult2.ConnectionState obdConnectionState) {

        view.onNewConnectionState(obdConnectionState);
    }

    @Override
    public void onTripData(VehicleState obdModel) {

        this.model.setObdModel(obdModel);
    }

    @Override
    public void onSyncFinished() {

        // On success the progress is hidden and the extended widget shown; onSyncFailed only hides
        // the progress.
        view.showProgress(false, MainView.ProgressMode.OBD);
        view.showExtendedWidget();
    }

    @Override
    public void finish() {

        model.startStatisticsService();
    }

    @Override
    public void onLoadingStarted() {

        this.view.showExtendedWidget();
    }

    @Override
    public void onStepToUser(final ConnectionState.ConnectionStep infoState) {

        // The step label is resolved with the stored context, which is kept only for this lookup.
        this.view.onInfoToUser(infoState.getLabel(context));
    }

    @Override
    public void onSyncFailed() {

        this.view.showProgress(false, MainView.ProgressMode.OBD);
    }

    @Override
    public void onSyncStarted() {

        this.view.showProgress(true, MainView.ProgressMode.OBD);
    }

    @Override
    public void initialize() {

        view.showAdvert();
        model.initialize();
    }

    @Override
    public void uninitialize() {

        model.uninitialize();
    }
}
