/*
 * Holds a user-defined place as coordinates, a place type and a name, serializable by Java and by
 * Gson under the JSON keys set in SerializedName. Every field has a setter. The copy constructor
 * shares the same Coordinates object with its source instead of cloning it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums.UserDefinedPlaceType;

public class UserDefinedPlace implements Serializable {
    private static final long serialVersionUID = 4680337636715330195L;

    @Expose
    @SerializedName("userDefinedPlaceCoordinates")
    private Coordinates coordinates;

    @Expose
    @SerializedName("userDefinedPlaceType")
    private UserDefinedPlaceType userDefinedPlaceType;

    @Expose
    @SerializedName("userDefinedPlaceName")
    private String name;

    public UserDefinedPlace() {
    }

    /**
     * Sets the type to UNKOWN_USER_DEFIINED_PLACE and leaves the name null.
     */
    public UserDefinedPlace(Coordinates coordinates) {
        this.coordinates = coordinates;
        this.userDefinedPlaceType = UserDefinedPlaceType.UNKOWN_USER_DEFIINED_PLACE;
    }

    public UserDefinedPlace(Coordinates coordinates, UserDefinedPlaceType userDefinedPlaceType, String name) {
        this.coordinates = coordinates;
        this.userDefinedPlaceType = userDefinedPlaceType;
        this.name = name;
    }

    /**
     * place must not be null. Its Coordinates reference is shared, so changing that object through
     * one place also changes it for the other.
     */
    public UserDefinedPlace(UserDefinedPlace place) {
        this.coordinates = place.getCoordinates();
        this.userDefinedPlaceType = place.getUserDefinedPlaceType();
        this.name = place.getName();
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public UserDefinedPlaceType getUserDefinedPlaceType() {
        return userDefinedPlaceType;
    }

    public void setUserDefinedPlaceType(UserDefinedPlaceType userDefinedPlaceType) {
        this.userDefinedPlaceType = userDefinedPlaceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
