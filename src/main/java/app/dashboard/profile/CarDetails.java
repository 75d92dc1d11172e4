/*
 * Read-only, serializable view of one car's descriptive data: text attributes such as body type,
 * fuel, drive, paint and engine codes, plus integer measures such as year, weight in kilograms,
 * seats, doors and power in kilowatts.
 */
package app.dashboard.profile;

import java.io.Serializable;

public interface CarDetails extends Serializable {

    String getName();

    String getBodyType();

    int getProductionYear();

    int getWeightKg();

    int getSeatsCount();

    int getPowerKw();

    String getFuelType();

    String getVariant();

    String getDriveType();

    String getPaintCode();

    int getDoorsCount();

    String getTransmission();

    String getEngineName();

    String getCategory();

    String getCountry();

    String getEngineCode();

    String getInteriorColor();

    int getEquipmentLevel();

    String getColor();
}
