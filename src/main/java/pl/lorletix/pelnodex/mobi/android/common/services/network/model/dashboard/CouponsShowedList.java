/*
 * A Serializable, Gson-mapped holder of a map from Integer keys to lists of Long ids, stored under
 * the JSON name showedCoupons. Because the field carries @Expose, it is still included when Gson
 * is configured to skip fields without that annotation.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CouponsShowedList implements Serializable {

    @Expose
    @SerializedName("showedCoupons")
    private HashMap<Integer, ArrayList<Long>> couponsShowed;

    public CouponsShowedList(HashMap<Integer, ArrayList<Long>> couponsShowed) {
        this.couponsShowed = couponsShowed;
    }

    /**
     * The no-argument constructor starts with an empty map, while the other constructor and the
     * setter store whatever map they are given, null included.
     */
    public CouponsShowedList() {
        this.couponsShowed = new HashMap<>();
    }

    public HashMap<Integer, ArrayList<Long>> getCouponsShowed() {
        return couponsShowed;
    }

    public void setCouponsShowed(HashMap<Integer, ArrayList<Long>> couponsShowed) {
        this.couponsShowed = couponsShowed;
    }
}
