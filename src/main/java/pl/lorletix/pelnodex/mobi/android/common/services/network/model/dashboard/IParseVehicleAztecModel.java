/*
 * Serializable read-only set of vehicle registration data: registration number, VIN, brand, model,
 * production year, power, engine capacity, weights and seat count, plus owner name, owner ID
 * number and address parts, all as plain strings or ints.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

public interface IParseVehicleAztecModel extends Serializable {

    String getRegistrationNumber();

    int getPower();

    int getTotalWeight();

    int getWeight();

    int getSeatCount();

    int getProductionYear();

    String getModel();

    String getBrand();

    String getVin();

    int getEngineCapacity();

    String getOwnerStreet();

    String getOwnerHouseNumber();

    String getOwnerApartmentNumber();

    String getOwnerPostCode();

    String getOwnerCity();

    String getOwnerName();

    String getOwnerPersonName();

    String getOwnerPersonSurname();

    String getOwnerIdNumber();
}
