/*
 * Holds three vehicle dates (OC, review and policy expiry) as longs, each paired with a boolean
 * flag, and is mapped to JSON by Gson through @Expose and @SerializedName, whose keys match the
 * field names. Each flag and its date are set by separate setters, and nothing ties one to the
 * other. An unset date reads as 0, so the flag is the only sign that a date was actually given.
 */
package app.model.task.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Dane dotyczące terminów OC, przeglądu i ważności polisy samochodu
 */
public class CarDates implements Serializable {

    /**
     * Fixed so Java-serialized instances do not depend on a computed class hash.
     */
    private static final long serialVersionUID = 3526376361077900922L;
    /** Data ważności polisy ubezpieczeniowej OC */
	@Expose  @SerializedName("ocDate")  private long ocDate;
	@Expose @SerializedName("carReviewDate") private long carReviewDate;
	@Expose @SerializedName("carPolicyExpirationDate") private long carPolicyExpirationDate;
	public long getCarPolicyExpirationDate() {
		return carPolicyExpirationDate;
	}

	public long getCarReviewDate() {
		return carReviewDate;
	}

	public long getOcDate() {
		return ocDate;
	}
	public boolean hasCarReviewDate() {
		return hasCarReviewDate;
	}

	public boolean hasOcDate() {
		return hasOcDate;
	}

	public boolean hasPolicyExpirationDate() {
		return hasPolicyExpirationDate;
	}

	public void setCarPolicyExpirationDate( long carPolicyExpirationDate) {
		this.carPolicyExpirationDate = carPolicyExpirationDate;
	}
	public void setCarReviewDate( long carReviewDate) {
		this.carReviewDate = carReviewDate;
	}

	public void setHasCarReviewDate(boolean hasCarReviewDate) {
		this.hasCarReviewDate = hasCarReviewDate;
	}

	public void setHasOcDate(boolean hasOcDate) {
		this.hasOcDate = hasOcDate;
	}

	public void setHasPolicyExpirationDate(boolean hasPolicyExpirationDate) {
		this.hasPolicyExpirationDate = hasPolicyExpirationDate;
	}
	public void setOcDate( long ocDate) {
		this.ocDate = ocDate;
	}

	/**
	 * The flags are declared after the accessors, and Gson writes them under these exact keys next
	 * to the three dates.
	 */
	@Expose @SerializedName("hasOcDate") private boolean hasOcDate;
	@Expose @SerializedName("hasCarReviewDate") private boolean hasCarReviewDate;
	@Expose @SerializedName("hasPolicyExpirationDate") private boolean hasPolicyExpirationDate;

}
