/*
 * Serializable read-only model pairing two presence flags, hasVehicle and hasObd, with a
 * VehicleModel getter.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface IObdViewModel extends Serializable {

    boolean hasVehicle();

    boolean hasObd();

    VehicleModel getVehicle();

}
