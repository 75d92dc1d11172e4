/*
 * Defines the contract between the statistics screen and its logic: configuration setters,
 * lifecycle calls and two callback interfaces. The implementation pushes day lists through
 * StatisticsListener and reports sync progress and connection events through WidgetStateListener.
 */
package obd.statistic.logic;

import java.util.List;

import app.connect.model.ConnectionState;
import app.dashboard.profile.VehicleState;
import app.events.navigation.ConnectionResult2;
import app.obd.model.PeriodStatisticsModel;

public interface StatisticsPresenter {
    void setObdModel(VehicleState obdModel);

    void startStatisticsService();

    void setStatisticsListener(StatisticsListener statisticsListener);

    void setWidgetStateListener(WidgetStateListener widgetStateListener);

    boolean hasTotalDistance();

    void notifyEmptyStatistics();

    void initialize();

    void uninitialize();

    /**
     * Receives the list of period statistics; the implementation may pass an empty list to reset
     * the view.
     */
    interface StatisticsListener {
        void onDaysLoaded(List<PeriodStatisticsModel> dayModels);
    }

    /**
     * Reports sync progress and forwards connection events to a status widget.
     */
    interface WidgetStateListener {
        void onSyncStarted();

        void onSyncFailed();

        void onSyncFinished();

        void onLoadingStarted();

        void onStepToUser(ConnectionState.ConnectionStep step);

        void onConnectionStateChanged(ConnectionResult2.ConnectionState state);
    }
}
