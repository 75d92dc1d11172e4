/*
 * Gson-mapped holder for two vehicle dates stored as longs, ocDate and carReviewDate. Each date
 * has a boolean telling whether it is present.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleDates implements Serializable {

    private static final long serialVersionUID = 3526376361077900922L;

    @Expose
    @SerializedName(value = "ocDate")
    private long ocDate;

    @Expose
    @SerializedName(value = "carReviewDate")
    private long carReviewDate;

    /**
     * When this flag is false, ocDate keeps its default of 0 and should not be read as a real
     * date.
     */
    @Expose
    @SerializedName(value = "hasOcDate")
    private boolean hasOcDate;

    /**
     * When this flag is false, carReviewDate keeps its default of 0 and should not be read as a
     * real date.
     */
    @Expose
    @SerializedName(value = "hasCarReviewDate")
    private boolean hasCarReviewDate;

    public long getOcDate() {
        return ocDate;
    }

    public void setOcDate(long ocDate) {
        this.ocDate = ocDate;
    }

    public long getCarReviewDate() {
        return carReviewDate;
    }

    public void setCarReviewDate(long carReviewDate) {
        this.carReviewDate = carReviewDate;
    }

    public boolean hasOcDate() {
        return hasOcDate;
    }

    public void setHasOcDate(boolean hasOcDate) {
        this.hasOcDate = hasOcDate;
    }

    public boolean hasCarReviewDate() {
        return hasCarReviewDate;
    }

    public void setHasCarReviewDate(boolean hasCarReviewDate) {
        this.hasCarReviewDate = hasCarReviewDate;
    }
}
