/*
 * Holds a street, postcode and city as a mutable serializable bean. Gson reads and writes each
 * field under the JSON key named in its annotation, and the @Expose marks keep all three fields in
 * play when Gson is built to skip unannotated fields.
 */
package app.charging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address2 implements Serializable {

	@Expose
	@SerializedName("street")
	private String street;

	@Expose
	@SerializedName("postcode")
	private String postcode;

	@Expose
	@SerializedName("city")
	private String city;

	public String getCity() {
		return city;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getStreet() {
		return street;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
