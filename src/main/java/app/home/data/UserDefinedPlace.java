/*
 * Stores a named, typed place at given coordinates. Gson maps its three fields to the prefixed
 * JSON keys in the annotations, and Java serialization relies on the fixed serialVersionUID.
 */
package app.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.home.types.UserPlaceType;
import pl.lorletix.libraries.network.model.Coordinates;

public class UserDefinedPlace implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 4680337636715330195L;
	
	/**
	 * Leaves coordinates, type and name all null.
	 */
	public UserDefinedPlace() {
	}

	@Expose
	@SerializedName("userDefinedPlaceCoordinates")
	private Coordinates coordinates;

	@Expose
	@SerializedName("userDefinedPlaceType")
	private UserPlaceType type;
	
	@Expose
	@SerializedName("userDefinedPlaceName")
	private String name;

	
	public Coordinates getCoordinates() {
		return coordinates;
	}

	public UserPlaceType getType() {
		return type;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(UserPlaceType userDefinedPlaceType) {
		this.type = userDefinedPlaceType;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name stays null and the type is set to the unknown place constant rather than left null.
	 */
	public UserDefinedPlace(Coordinates coordinates){
		this.coordinates = coordinates;
		this.type = UserPlaceType.UNKOWN_USER_DEFIINED_PLACE;
	}


	public UserDefinedPlace(Coordinates coordinates, UserPlaceType userDefinedPlaceType, String name){
		this.coordinates = coordinates;
		this.type = userDefinedPlaceType;
		this.name = name;
	}
	
	/**
	 * Shallow copy: the same Coordinates object is shared with the source, so changing it through
	 * one place shows in the other. A null argument throws NullPointerException.
	 */
	public UserDefinedPlace(UserDefinedPlace userDefinedPlace) {
		this.coordinates = userDefinedPlace.getCoordinates();
		this.type = userDefinedPlace.getType();
		this.name = userDefinedPlace.getName();
	}

}
