/*
 * Data holder for an offer of insurance valuations. Gson maps it to and from JSON through the
 * @Expose and @SerializedName annotations, and it is Serializable for Java serialization. Each
 * object field has a paired boolean has* flag. A flag changes only through its own setter or
 * through deserialization, never when the matching field is set, so the full constructor leaves
 * every flag false.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public class CukOffer implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized CukOffer instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 9143176211583726959L;

    @Expose
    @SerializedName("cukOfferStatus")
    private CukOfferStatus cukOfferStatus;

    /**
     * The count is stored apart from the list, and nothing here checks it against the size of
     * cukValuation.
     */
    @Expose
    @SerializedName("valuationsAmount")
    private int valuationsAmount;

    @Expose
    @SerializedName("cukValuation")
    private List<CukValuation> cukValuation;

    @Expose
    @SerializedName("cukOfferId")
    private String cukOfferId;

    @Expose
    @SerializedName("vehicleModel")
    private VehicleModel vehicleModel;

    /**
     * This is a primitive, so it is 0 until set and can never be null.
     */
    @Expose
    @SerializedName("offerId")
    private long offerId;

    @Expose
    @SerializedName("hasCukOfferStatus")
    private boolean hasCukOfferStatus;

    @Expose
    @SerializedName("hasCukOfferId")
    private boolean hasCukOfferId;

    @Expose
    @SerializedName("hasVehicleModel")
    private boolean hasVehicleModel;

    @Expose
    @SerializedName("hasOfferId")
    private boolean hasOfferId;

    /**
     * Leaves every reference null and every number zero; Gson can use this no-argument constructor
     * when it builds instances from JSON.
     */
    public CukOffer() {}

    /**
     * Sets only the count and the list, so the status, the ids and the vehicle stay null or 0.
     */
    public CukOffer(int valuationsAmount, List<CukValuation> cukValuation) {
        this.valuationsAmount = valuationsAmount;
        this.cukValuation = cukValuation;
    }

    public CukOffer(CukOfferStatus cukOfferStatus, int valuationsAmount,
                    List<CukValuation> cukValuation, String cukOfferId,
                    VehicleModel vehicleModel, long offerId) {
        this.cukOfferStatus = cukOfferStatus;
        this.valuationsAmount = valuationsAmount;
        this.cukValuation = cukValuation;
        this.cukOfferId = cukOfferId;
        this.vehicleModel = vehicleModel;
        this.offerId = offerId;

    }

    public CukOfferStatus getCukOfferStatus() {
        return cukOfferStatus;
    }

    public void setCukOfferStatus(CukOfferStatus cukOfferStatus) {
        this.cukOfferStatus = cukOfferStatus;
    }

    public int getValuationsAmount() {
        return valuationsAmount;
    }

    public void setValuationsAmount(int valuationsAmount) {
        this.valuationsAmount = valuationsAmount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this offer.
     */
    public List<CukValuation> getCukValuation() {
        return cukValuation;
    }

    public void setCukValuation(List<CukValuation> cukValuation) {
        this.cukValuation = cukValuation;
    }

    public String getCukOfferId() {
        return cukOfferId;
    }

    public void setCukOfferId(String cukOfferId) {
        this.cukOfferId = cukOfferId;
    }

    public VehicleModel getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(VehicleModel vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public boolean isHasCukOfferStatus() {
        return hasCukOfferStatus;
    }

    public void setHasCukOfferStatus(boolean hasCukOfferStatus) {
        this.hasCukOfferStatus = hasCukOfferStatus;
    }

    public boolean isHasCukOfferId() {
        return hasCukOfferId;
    }

    public void setHasCukOfferId(boolean hasCukOfferId) {
        this.hasCukOfferId = hasCukOfferId;
    }

    public boolean isHasVehicleModel() {
        return hasVehicleModel;
    }

    public void setHasVehicleModel(boolean hasVehicleModel) {
        this.hasVehicleModel = hasVehicleModel;
    }

    public boolean isHasOfferId() {
        return hasOfferId;
    }

    public void setHasOfferId(boolean hasOfferId) {
        this.hasOfferId = hasOfferId;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
