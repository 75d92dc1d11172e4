/*
 * Lists kinds of user place, each with an integer code and a string resource id for its label;
 * valueOf(int) maps a code back to its constant.
 */
package app.home.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.lorletix.libraries.network.R;

public enum UserPlaceType {
	@Expose
	@SerializedName("userDefinedPlaceTypeUnknow")
    UNKOWN_USER_DEFIINED_PLACE(0, 0),
	@Expose
	@SerializedName("userDefinedPlaceTypeHome")
	HOME(1, R.string.widget_favourite_home),
	@Expose
	@SerializedName("userDefinedPlaceTypeWork")
    WORK(2, R.string.widget_favourite_work);

    /**
     * The unknown constant passes 0 as its resource id, which Android never assigns to a real
     * resource, so any label lookup has to treat 0 as no label.
     */
    UserPlaceType(int value, int name) {
        this.value = value;
        this.resourceId = name;
    }

    private int value;

    private int resourceId;
    
    public int getNameResourceId() {
		return resourceId;
	}

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in turn; an unmatched code such as 5 returns the unknown constant
     * instead of null or an exception.
     */
    public static UserPlaceType valueOf(int type) {
        for (UserPlaceType placeType : UserPlaceType.values()) {
            if (placeType.value == type) {
                return placeType;
            }
        }

        return UNKOWN_USER_DEFIINED_PLACE;
    }
}
