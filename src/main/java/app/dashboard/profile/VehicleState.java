/*
 * Serializable pairing of a vehicle model with two flags: whether it is owned and whether it is
 * read-only.
 */
package app.dashboard.profile;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface VehicleState extends Serializable {

    VehicleModel getVehicle();

    boolean isOwned();

    boolean isReadOnly();
}
