/*
 * Serializable contract that exposes a vehicle together with its list of VehicleHistory events.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import java.util.List;

public interface IVehicleHistoryModel extends Serializable {

    List<VehicleHistory> getVehicleHistoryList();

    VehicleModel getVehicle();
}
