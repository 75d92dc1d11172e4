/*
 * Contract for the main screen: adverts, an extended widget, a progress indicator in kilometre or
 * OBD mode, connection-state changes, period statistics and user messages.
 */
package app.chart;

import java.util.List;

import app.events.navigation.ConnectionResult2;
import app.obd.model.PeriodStatisticsModel;

public interface MainView {
    void showAdvert();

    void showExtendedWidget();

    void showProgress(boolean visible, ProgressMode progressMode);

    void onNewConnectionState(ConnectionResult2.ConnectionState connectionState);

    void showPeriodStatistics(List<PeriodStatisticsModel> list);

    void onInfoToUser(String message);

    enum ProgressMode {
        KILOMETERS,
        OBD
    }
}
