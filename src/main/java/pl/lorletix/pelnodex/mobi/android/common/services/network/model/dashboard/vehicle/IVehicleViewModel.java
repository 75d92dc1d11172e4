/*
 * Serializable contract for a vehicle view: the vehicle model, insurance and servicing dates as
 * longs, whether a vehicle exists, and its parse result.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import app.roadservice.model.VehicleParseResult;

public interface IVehicleViewModel extends Serializable {

    VehicleModel getVehicleModel();

    long getInsuranceDate();

    long getServicingDate();

    boolean hasVehicle();

    VehicleParseResult getParseVehicleStatus();
}
