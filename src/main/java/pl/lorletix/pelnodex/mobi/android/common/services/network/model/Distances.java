/*
 * Immutable pair of today's and total distance, read and written by Gson under the JSON names
 * todayDistance and totalDistance, and also Java-serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Distances implements Serializable {
    @SerializedName("todayDistance")
    @Expose
    private int todayDistance;

    @SerializedName("totalDistance")
    @Expose
    private int totalDistance;
    private static final long serialVersionUID = -9194054519871999407L;

    public Distances(int todayDistance, int totalDistance) {
	this.todayDistance = todayDistance;
	this.totalDistance = totalDistance;
    }

    public int getTodayDistance() {
	return todayDistance;
    }

    public int getTotalDistance() {
	return totalDistance;
    }

}
