/*
 * Immutable pair of today's and total distance, fixed in the constructor and mapped by Gson to the
 * JSON keys todayDistance and totalDistance.
 */
package app.gps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistanceSummary implements Serializable {
  private static final long serialVersionUID = -9194054519871999407L;

  @SerializedName("totalDistance")
  @Expose
  private int totalDistance;
  @SerializedName("todayDistance")
  @Expose
  private int todayDistance;

  /**
   * Takes today's distance first, then the total, which is the reverse of the field order.
   */
  public DistanceSummary(int todayDistance, int totalDistance) {
    super();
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
