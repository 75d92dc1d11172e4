/*
 * Serializable, read-only summary of a vehicle: its model, a list of screen actions, brand and
 * model names, and integer specifications such as top speed, engine capacity, weight, cylinders,
 * tank size, gears, mileage and production year.
 */
package app.dashboard.profile;

import java.io.Serializable;
import java.util.List;

import app.dashboard.profile.code.ScreenAction;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface VehicleSummary extends Serializable {
    VehicleModel getVehicle();

    List<ScreenAction> getServices();

    int getTopSpeed();

    int getEngineCapacity();

    int getWeight();

    int getCylinders();

    int getFuelTankCapacity();

    int getDoorCount();

    int getGearCount();

    int getPower();

    int getMileage();

    int getCount();

    int getYearOfProduction();

    String getBrand();

    int getSeats();

    String getModel();
}
