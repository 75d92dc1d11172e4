/*
 * Serializable contract telling whether a vehicle exists and exposing its insurance date,
 * servicing date and model.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

public interface IVehicleViewModel extends Serializable {

    boolean hasVehicle();

    long getInsuranceDate();

    long getServicingDate();

    VehicleModel getVehicleModel();
}
