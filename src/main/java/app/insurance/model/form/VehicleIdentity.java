/*
 * Holds a vehicle's VIN and registration number as two mutable strings, neither of which is
 * checked for format or null.
 */
package app.insurance.model.form;

import java.io.Serializable;

public class VehicleIdentity implements Serializable {

	private static final long serialVersionUID = 4016174831597138821L;

	private String vin;
	
	private String registrationNumber;

	/**
	 * The VIN comes first, then the registration number. Both are Strings, so swapped arguments
	 * still compile.
	 */
	public VehicleIdentity(String vin, String registrationNumber){
		this.vin = vin;
		this.registrationNumber = registrationNumber;
	}


	public String getVin() {
		return vin;
	}


	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}


	public void setVin(String vin) {
		this.vin = vin;
	}
	
	public String getRegistrationNumber() {
		return registrationNumber;
	}
	
}
