package app.model.task.invoice;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import q.k_2;

import app.roadservice.model.VehicleParseResult;

@k_2(message = "Do wyjebania")
public interface InsuranceData extends Serializable {

	VehicleModel getVehicle();

	long getCarReviewDate();

	public long getCarPolicyExpirationDate();

	boolean isInsured();

	VehicleParseResult getPolicy();

	VehicleModel setVehicle(VehicleModel vehicle);
}
