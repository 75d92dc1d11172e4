/*
 * Read view of an insured vehicle: its model, review and policy-expiry dates, insured state and
 * parsed policy, marked deprecated through Kotlin's annotation.
 */
package app.model.task.invoice;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import kotlin.Deprecated;

import app.roadservice.model.VehicleParseResult;

@Deprecated(message = "Do wyjebania")
public interface InsuranceData extends Serializable {

	VehicleModel getVehicle();

	long getCarReviewDate();

	public long getCarPolicyExpirationDate();

	boolean isInsured();

	VehicleParseResult getPolicy();

	/**
	 * Unlike a plain setter, it returns a VehicleModel.
	 */
	VehicleModel setVehicle(VehicleModel vehicle);
}
