/*
 * Maps integer place-type codes to constants that also carry a string resource id for a display
 * name, with a Gson name on each constant; a code with no match falls back to the unknown
 * constant.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.lorletix.pelnodex.mobi.android.app.R;

public enum UserDefinedPlaceType {
    @Expose
    @SerializedName("userDefinedPlaceTypeUnknow")
    UNKOWN_USER_DEFIINED_PLACE(0,0),
    @Expose
    @SerializedName("userDefinedPlaceTypeHome")
    HOME(1,R.string.widget_favourite_home),
    @Expose
    @SerializedName("userDefinedPlaceTypeWork")
    WORK(2,R.string.widget_favourite_work);

    private int value;
    /**
     * Set to 0 for the unknown constant, which is not a valid Android resource id.
     */
    private int resourceId;

    UserDefinedPlaceType(int value, int nameResourceId) {
        this.value = value;
        this.resourceId = nameResourceId;
    }

    /**
     * Linear scan by code; for example 2 yields WORK, and any code outside 0 to 2 yields the
     * unknown constant.
     */
    public static UserDefinedPlaceType valueOf(int value) {
        for (UserDefinedPlaceType v : UserDefinedPlaceType.values()) {
            if (v.value == value) {
                return v;
            }
        }
        return UNKOWN_USER_DEFIINED_PLACE;
    }

    public int getValue() {
        return value;
    }

    public int getNameResourceId() {
        return resourceId;
    }
}
