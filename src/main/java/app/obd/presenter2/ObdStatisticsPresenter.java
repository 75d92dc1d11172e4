/*
 * Connects a MainView to a StatisticsInteractor registered as its statistics listener. Loaded
 * period statistics go to the view, and trip data is passed to the model. finish always throws.
 */
package app.obd.presenter2;

import android.content.Context;

import java.util.List;

import app.chart.MainView;
import app.connect.simulator.ObdSampleDatabase;
import app.dashboard.profile.VehicleState;
import app.obd.model.PeriodStatisticsModel;
import app.obd.presenter3.ObdSessionPresenter;
import obd.statistic.logic.StatisticsInteractor;
import obd.statistic.logic.StatisticsPresenter;

public class ObdStatisticsPresenter implements ObdSessionPresenter, StatisticsPresenter.StatisticsListener {

    private MainView view;

    private StatisticsPresenter model;

    public ObdStatisticsPresenter(Context context, MainView view) {

        this.view = view;
        this.model = new StatisticsInteractor(context, ObdSampleDatabase.getInstance(context));
        this.model.setStatisticsListener(this);
    }

    @Override
    public void onDaysLoaded(List<PeriodStatisticsModel> periodStatisticsModels) {

        // A null list is ignored, leaving the previous statistics on screen.
        if (periodStatisticsModels != null) view.showPeriodStatistics(periodStatisticsModels);
    }

    @Override
    public void onTripData(VehicleState obdModel) {

        model.setObdModel(obdModel);
    }

    @Override
    public void finish() {
        throw new UnsupportedOperationException("Operacja niedostępna");
    }

    @Override
    public void initialize() {

        model.initialize();

        // Runs after model.initialize, so the kilometers progress shows only while the model still
        // has no total distance and is hidden otherwise.
        if (!model.hasTotalDistance())
            view.showProgress(true, MainView.ProgressMode.KILOMETERS);
        else view.showProgress(false, MainView.ProgressMode.KILOMETERS);
    }

    @Override
    public void uninitialize() {

        model.uninitialize();
    }
}
