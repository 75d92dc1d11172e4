/*
 * Stores a person's name, last name, identity number and Address as plain mutable fields.
 */
package app.insurance.model.form;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;

public class Person implements Serializable {

	private static final long serialVersionUID = 7388469109595632154L;

	private String name;
	
	private String lastName;
	
	private String idNumber;
	/**
	 * The Address is held by reference, and its class must also be Serializable for a Person with
	 * a non-null address to go through Java serialization.
	 */
	private Address address;
	
	public Person(String name, String lastName, String idNumber, Address address){
		this.name = name;
		this.lastName = lastName;
		this.idNumber = idNumber;
		this.address = address;
	}


	public Address getAddress() {
		return address;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getLastName() {
		return lastName;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getName() {
		return name;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setName(String name) {
		this.name = name;
	}

	
}
