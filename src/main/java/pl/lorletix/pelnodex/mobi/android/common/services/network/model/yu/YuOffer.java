/*
 * Serializable insurance offer with a status code, monthly and yearly prices for third-party and
 * for fully comprehensive cover, and an end date. Each value is paired with a boolean flag that
 * tells whether it was supplied. Every field carries @Expose and a @SerializedName equal to its
 * own name, so Gson maps it to a JSON key of the same name. Each flag is reachable through two
 * accessor pairs, has-named overloads and bean-style isHas/setHas methods, all on the same field.
 * Value setters never touch the flags, so a caller keeps each value and its flag in step.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YuOffer implements Serializable {

    /**
     * Gson can call this no-arg constructor when deserializing; every int and the long start at 0
     * and every flag false, so only a flag separates a real zero from an absent value.
     */
    public YuOffer() {

    }

    /**
     * Takes six values and then six flags in the same order, so the first value pairs with the
     * first flag and so on; no check ties a flag to its value, and swapping two int prices or two
     * booleans still compiles.
     */
    public YuOffer(int yuOfferStatus, int thirdPartyInsuranceOfferPriceMonthly, int thirdPartyInsuranceOfferPriceYearly,
                   int fullyComprehensiveInsuranceOfferPriceMonthly, int fullyComprehensiveInsuranceOfferPriceYearly,
                   long insuranceEndDate, boolean hasYuOfferStatus, boolean hasThirdPartyInsuranceOfferPriceMonthly,
                   boolean hasThirdPartyInsuranceOfferPriceYearly, boolean hasFullyComprehensiveInsuranceOfferPriceMonthly,
                   boolean hasFullyComprehensiveInsuranceOfferPriceYearly, boolean hasInsuranceEndDate) {
        this.yuOfferStatus = yuOfferStatus;
        this.thirdPartyInsuranceOfferPriceMonthly = thirdPartyInsuranceOfferPriceMonthly;
        this.thirdPartyInsuranceOfferPriceYearly = thirdPartyInsuranceOfferPriceYearly;
        this.fullyComprehensiveInsuranceOfferPriceMonthly = fullyComprehensiveInsuranceOfferPriceMonthly;
        this.fullyComprehensiveInsuranceOfferPriceYearly = fullyComprehensiveInsuranceOfferPriceYearly;
        this.insuranceEndDate = insuranceEndDate;
        this.hasYuOfferStatus = hasYuOfferStatus;
        this.hasThirdPartyInsuranceOfferPriceMonthly = hasThirdPartyInsuranceOfferPriceMonthly;
        this.hasThirdPartyInsuranceOfferPriceYearly = hasThirdPartyInsuranceOfferPriceYearly;
        this.hasFullyComprehensiveInsuranceOfferPriceMonthly = hasFullyComprehensiveInsuranceOfferPriceMonthly;
        this.hasFullyComprehensiveInsuranceOfferPriceYearly = hasFullyComprehensiveInsuranceOfferPriceYearly;
        this.hasInsuranceEndDate = hasInsuranceEndDate;
    }

    /**
     * The fixed id lets Java deserialization accept data written by other builds of this class;
     * with the id unchanged, fields added later stay at their defaults when older data is read.
     */
    private static final long serialVersionUID = -7529180450141874982L;

    /**
     * Raw status code; this class gives it no meaning and keeps it whether or not hasYuOfferStatus
     * is set.
     */
    @Expose
    @SerializedName("yuOfferStatus")
    private int yuOfferStatus;

    /**
     * Prices are plain ints with no unit or scale recorded here.
     */
    @Expose
    @SerializedName("thirdPartyInsuranceOfferPriceMonthly")
    private int thirdPartyInsuranceOfferPriceMonthly;

    @Expose
    @SerializedName("thirdPartyInsuranceOfferPriceYearly")
    private int thirdPartyInsuranceOfferPriceYearly;

    @Expose
    @SerializedName("fullyComprehensiveInsuranceOfferPriceMonthly")
    private int fullyComprehensiveInsuranceOfferPriceMonthly;

    @Expose
    @SerializedName("fullyComprehensiveInsuranceOfferPriceYearly")
    private int fullyComprehensiveInsuranceOfferPriceYearly;

    /**
     * Stored as a long, unlike the int prices; this class fixes no unit or epoch for it.
     */
    @Expose
    @SerializedName("insuranceEndDate")
    private long insuranceEndDate;


    /**
     * These flags mirror the six values above one-to-one; a JSON payload that omits a flag leaves
     * it as the instance was created, which is false after the no-arg constructor.
     */
    @Expose
    @SerializedName("hasYuOfferStatus")
    private boolean hasYuOfferStatus;

    @Expose
    @SerializedName("hasThirdPartyInsuranceOfferPriceMonthly")
    private boolean hasThirdPartyInsuranceOfferPriceMonthly;

    @Expose
    @SerializedName("hasThirdPartyInsuranceOfferPriceYearly")
    private boolean hasThirdPartyInsuranceOfferPriceYearly;

    @Expose
    @SerializedName("hasFullyComprehensiveInsuranceOfferPriceMonthly")
    private boolean hasFullyComprehensiveInsuranceOfferPriceMonthly;

    @Expose
    @SerializedName("hasFullyComprehensiveInsuranceOfferPriceYearly")
    private boolean hasFullyComprehensiveInsuranceOfferPriceYearly;

    @Expose
    @SerializedName("hasInsuranceEndDate")
    private boolean hasInsuranceEndDate;



    /**
     * @return the yuOfferStatus
     */
    public int getYuOfferStatus() {
        // Returns the stored code even when hasYuOfferStatus is false, so 0 may mean either a real
        // code or nothing supplied.
        return yuOfferStatus;
    }

    /**
     * @param yuOfferStatus the yuOfferStatus to set
     */
    public void setYuOfferStatus(int yuOfferStatus) {
        // Leaves hasYuOfferStatus unchanged; marking the status present takes a separate flag
        // setter call.
        this.yuOfferStatus = yuOfferStatus;
    }

    /**
     * @return the thirdPartyInsuranceOfferPriceMonthly
     */
    public int getThirdPartyInsuranceOfferPriceMonthly() {
        // Monthly and yearly prices are independent fields; no total, ratio or conversion between
        // them is computed here.
        return thirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @param thirdPartyInsuranceOfferPriceMonthly the thirdPartyInsuranceOfferPriceMonthly to set
     */
    public void setThirdPartyInsuranceOfferPriceMonthly(int thirdPartyInsuranceOfferPriceMonthly) {
        // Changes only the price; hasThirdPartyInsuranceOfferPriceMonthly keeps its previous
        // value.
        this.thirdPartyInsuranceOfferPriceMonthly = thirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @return the thirdPartyInsuranceOfferPriceYearly
     */
    public int getThirdPartyInsuranceOfferPriceYearly() {
        return thirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @param thirdPartyInsuranceOfferPriceYearly the thirdPartyInsuranceOfferPriceYearly to set
     */
    public void setThirdPartyInsuranceOfferPriceYearly(int thirdPartyInsuranceOfferPriceYearly) {
        // The flag hasThirdPartyInsuranceOfferPriceYearly is not touched.
        this.thirdPartyInsuranceOfferPriceYearly = thirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @return the fullyComprehensiveInsuranceOfferPriceMonthly
     */
    public int getFullyComprehensiveInsuranceOfferPriceMonthly() {
        // Fully comprehensive prices are kept apart from the third-party ones; nothing here
        // compares or combines them.
        return fullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @param fullyComprehensiveInsuranceOfferPriceMonthly the fullyComprehensiveInsuranceOfferPriceMonthly to set
     */
    public void setFullyComprehensiveInsuranceOfferPriceMonthly(int fullyComprehensiveInsuranceOfferPriceMonthly) {
        // Changes only the price; its presence flag stays as it was.
        this.fullyComprehensiveInsuranceOfferPriceMonthly = fullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @return the fullyComprehensiveInsuranceOfferPriceYearly
     */
    public int getFullyComprehensiveInsuranceOfferPriceYearly() {
        return fullyComprehensiveInsuranceOfferPriceYearly;
    }

    /**
     * @param fullyComprehensiveInsuranceOfferPriceYearly the fullyComprehensiveInsuranceOfferPriceYearly to set
     */
    public void setFullyComprehensiveInsuranceOfferPriceYearly(int fullyComprehensiveInsuranceOfferPriceYearly) {
        // As with the other value setters, the matching flag is left alone.
        this.fullyComprehensiveInsuranceOfferPriceYearly = fullyComprehensiveInsuranceOfferPriceYearly;
    }

    /**
     * @return the insuranceEndDate
     */
    public long getInsuranceEndDate() {
        // Returns the long as stored, with no conversion; 0 when it was never set.
        return insuranceEndDate;
    }

    /**
     * @param insuranceEndDate the insuranceEndDate to set
     */
    public void setInsuranceEndDate(long insuranceEndDate) {
        // Setting a date does not mark it present; hasInsuranceEndDate still decides that.
        this.insuranceEndDate = insuranceEndDate;
    }

    /**
     * @return the hasYuOfferStatus
     */
    public boolean hasYuOfferStatus() {
        // Reads the same field as isHasYuOfferStatus; the has-named method with no argument reads,
        // and its overload with a boolean writes.
        return hasYuOfferStatus;
    }

    /**
     * @return the hasThirdPartyInsuranceOfferPriceMonthly
     */
    public boolean hasThirdPartyInsuranceOfferPriceMonthly() {
        // Same field as isHasThirdPartyInsuranceOfferPriceMonthly.
        return hasThirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @return the hasThirdPartyInsuranceOfferPriceYearly
     */
    public boolean hasThirdPartyInsuranceOfferPriceYearly() {
        return hasThirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @return the hasFullyComprehensiveInsuranceOfferPriceMonthly
     */
    public boolean hasFullyComprehensiveInsuranceOfferPriceMonthly() {
        // Same field as isHasFullyComprehensiveInsuranceOfferPriceMonthly.
        return hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @return the hasFullyComprehensiveInsuranceOfferPriceYearly
     */
    public boolean hasFullyComprehensiveInsuranceOfferPriceYearly() {
        return hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    /**
     * @return the hasInsuranceEndDate
     */
    public boolean hasInsuranceEndDate() {
        // Same field as isHasInsuranceEndDate, so both getters always agree.
        return hasInsuranceEndDate;
    }

    /**
     * @param hasYuOfferStatus the hasYuOfferStatus to set
     */
    public void hasYuOfferStatus(boolean hasYuOfferStatus) {
        // Writes the flag under the getter's name, with the same effect as setHasYuOfferStatus;
        // calling it without the argument only reads.
        this.hasYuOfferStatus = hasYuOfferStatus;
    }

    /**
     * @param hasThirdPartyInsuranceOfferPriceMonthly the hasThirdPartyInsuranceOfferPriceMonthly to set
     */
    public void hasThirdPartyInsuranceOfferPriceMonthly(boolean hasThirdPartyInsuranceOfferPriceMonthly) {
        // Same effect as setHasThirdPartyInsuranceOfferPriceMonthly; whichever setter runs last
        // decides the flag.
        this.hasThirdPartyInsuranceOfferPriceMonthly = hasThirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @param hasThirdPartyInsuranceOfferPriceYearly the hasThirdPartyInsuranceOfferPriceYearly to set
     */
    public void hasThirdPartyInsuranceOfferPriceYearly(boolean hasThirdPartyInsuranceOfferPriceYearly) {
        this.hasThirdPartyInsuranceOfferPriceYearly = hasThirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @param hasFullyComprehensiveInsuranceOfferPriceMonthly the hasFullyComprehensiveInsuranceOfferPriceMonthly to set
     */
    public void hasFullyComprehensiveInsuranceOfferPriceMonthly(boolean hasFullyComprehensiveInsuranceOfferPriceMonthly) {
        // Same effect as setHasFullyComprehensiveInsuranceOfferPriceMonthly.
        this.hasFullyComprehensiveInsuranceOfferPriceMonthly = hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @param hasFullyComprehensiveInsuranceOfferPriceYearly the hasFullyComprehensiveInsuranceOfferPriceYearly to set
     */
    public void hasFullyComprehensiveInsuranceOfferPriceYearly(boolean hasFullyComprehensiveInsuranceOfferPriceYearly) {
        this.hasFullyComprehensiveInsuranceOfferPriceYearly = hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    /**
     * @param hasInsuranceEndDate the hasInsuranceEndDate to set
     */
    public void hasInsuranceEndDate(boolean hasInsuranceEndDate) {
        // Same effect as setHasInsuranceEndDate.
        this.hasInsuranceEndDate = hasInsuranceEndDate;
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialVersionUID() {
        // Static, so it returns the class constant, the same for every instance.
        return serialVersionUID;
    }

    /**
     * @return the hasYuOfferStatus
     */
    public boolean isHasYuOfferStatus() {
        // Bean-style pair over the same field, so tools that find properties by is/set names see
        // the flag; Gson itself reads the field, not these methods.
        return hasYuOfferStatus;
    }

    /**
     * @param hasYuOfferStatus the hasYuOfferStatus to set
     */
    public void setHasYuOfferStatus(boolean hasYuOfferStatus) {
        this.hasYuOfferStatus = hasYuOfferStatus;
    }

    /**
     * @return the hasThirdPartyInsuranceOfferPriceMonthly
     */
    public boolean isHasThirdPartyInsuranceOfferPriceMonthly() {
        return hasThirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @param hasThirdPartyInsuranceOfferPriceMonthly the hasThirdPartyInsuranceOfferPriceMonthly to set
     */
    public void setHasThirdPartyInsuranceOfferPriceMonthly(boolean hasThirdPartyInsuranceOfferPriceMonthly) {
        // Equivalent to hasThirdPartyInsuranceOfferPriceMonthly(boolean).
        this.hasThirdPartyInsuranceOfferPriceMonthly = hasThirdPartyInsuranceOfferPriceMonthly;
    }

    /**
     * @return the hasThirdPartyInsuranceOfferPriceYearly
     */
    public boolean isHasThirdPartyInsuranceOfferPriceYearly() {
        return hasThirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @param hasThirdPartyInsuranceOfferPriceYearly the hasThirdPartyInsuranceOfferPriceYearly to set
     */
    public void setHasThirdPartyInsuranceOfferPriceYearly(boolean hasThirdPartyInsuranceOfferPriceYearly) {
        this.hasThirdPartyInsuranceOfferPriceYearly = hasThirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * @return the hasFullyComprehensiveInsuranceOfferPriceMonthly
     */
    public boolean isHasFullyComprehensiveInsuranceOfferPriceMonthly() {
        return hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @param hasFullyComprehensiveInsuranceOfferPriceMonthly the hasFullyComprehensiveInsuranceOfferPriceMonthly to set
     */
    public void setHasFullyComprehensiveInsuranceOfferPriceMonthly(boolean hasFullyComprehensiveInsuranceOfferPriceMonthly) {
        this.hasFullyComprehensiveInsuranceOfferPriceMonthly = hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    /**
     * @return the hasFullyComprehensiveInsuranceOfferPriceYearly
     */
    public boolean isHasFullyComprehensiveInsuranceOfferPriceYearly() {
        // Returns the same field as hasFullyComprehensiveInsuranceOfferPriceYearly().
        return hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    /**
     * @param hasFullyComprehensiveInsuranceOfferPriceYearly the hasFullyComprehensiveInsuranceOfferPriceYearly to set
     */
    public void setHasFullyComprehensiveInsuranceOfferPriceYearly(boolean hasFullyComprehensiveInsuranceOfferPriceYearly) {
        // Writes the same field as hasFullyComprehensiveInsuranceOfferPriceYearly(boolean).
        this.hasFullyComprehensiveInsuranceOfferPriceYearly = hasFullyComprehensiveInsuranceOfferPriceYearly;
    }


    /**
     * @return the hasInsuranceEndDate
     */
    public boolean isHasInsuranceEndDate() {
        return hasInsuranceEndDate;
    }

    /**
     * @param hasInsuranceEndDate the hasInsuranceEndDate to set
     */
    public void setHasInsuranceEndDate(boolean hasInsuranceEndDate) {
        // Equivalent to hasInsuranceEndDate(boolean); either setter may be used, and the later
        // call wins.
        this.hasInsuranceEndDate = hasInsuranceEndDate;
    }
}
