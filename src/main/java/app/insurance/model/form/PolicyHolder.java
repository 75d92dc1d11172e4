/*
 * Groups a Person, a VehicleIdentity, an email and a phone number into one serializable object,
 * keeping the two nested objects by reference.
 */
package app.insurance.model.form;

import java.io.Serializable;

public class PolicyHolder implements Serializable {

	private static final long serialVersionUID = -2100256213093749552L;

	private String email;
	private String phoneNumber;
	private Person person;
	private VehicleIdentity vehicle;
	
	/**
	 * The argument order is person, vehicle, email, phone number. The two strings share a type, so
	 * swapping them still compiles.
	 */
	public PolicyHolder(Person person, VehicleIdentity vehicle, String email, String phoneNumber){
		this.person = person;
		this.vehicle = vehicle;
		this.email = email;
		this.phoneNumber = phoneNumber;
	}
	
	public String getEmail() {
		return email;
	}
	public Person getPerson() {
		return person;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public VehicleIdentity getVehicle() {
		return vehicle;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setPerson(Person person) {
		this.person = person;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setVehicle(VehicleIdentity vehicle) {
		this.vehicle = vehicle;
	}
	
}
