/*
 * Wraps a map from an int key to a list of long values, stored by Gson under showedCoupons. The
 * one-argument constructor and the setter keep the caller's map itself, so later changes the
 * caller makes show up here. The no-argument constructor starts with an empty map.
 */
package app.backup.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ShownCoupons implements Serializable {

    @Expose
    @SerializedName("showedCoupons")
    private HashMap<Integer, ArrayList<Long>> showedCoupons;

    public ShownCoupons(HashMap<Integer, ArrayList<Long>> couponsShowed) {
        showedCoupons = couponsShowed;
    }

    public HashMap<Integer, ArrayList<Long>> getShowedCoupons() {
        return showedCoupons;
    }

    public void setShowedCoupons(HashMap<Integer, ArrayList<Long>> couponsShowed) {
        showedCoupons = couponsShowed;
    }

    public ShownCoupons() {
        showedCoupons = new HashMap<>();
    }
}
