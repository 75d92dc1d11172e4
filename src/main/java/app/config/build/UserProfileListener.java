/*
 * Callback interface with one method per kind of received result, each taking that result as its
 * only argument, whether a single number, a model object or a list. An implementer is told of each
 * result through a separate call. The interface sets no order between the calls and says nothing
 * about which thread makes them.
 */
package app.config.build;

import java.util.List;

import app.dashboard.profile.TaskReward;
import app.gps.model.DistanceSummary;
import app.gps.model.AlnozaCard;
import app.model.task.invoice.CarDates;
import app.telemetry.statement.StatementRecord;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface UserProfileListener {
    void onSettingsReceived(CarDates carDates);

    void onCountReceived(long count);

    void onItemsReceived(List<StatementRecord> statements);

    void onStatementsReceived(List<StatementType> statements);

    void onRoutesReceived(List<TaskReward> rewards);

    void onVehicleModelReceived(VehicleModel model);

    void onTimestampReceived(long timestamp);

    void onResultReceived(AlnozaCard card);

    void onProfileReceived(DistanceSummary distanceSummary);

    void onVehicleHistoryReceived(List<VehicleHistory> vehicleHistory);
}
