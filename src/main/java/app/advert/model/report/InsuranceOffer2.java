/*
 * Carries an insurance offer as five values (an offer status, monthly and yearly prices for fully
 * comprehensive and third-party cover, and an end date as a long), each with a companion boolean.
 * All twelve fields carry Gson @Expose and @SerializedName with names equal to the field names, so
 * the JSON keys match the Java names and the fields are still included when Gson is built to
 * honour @Expose only. Values and their booleans are independent fields, and no setter updates the
 * other one. Several boolean accessors are aliases that read or write the same field.
 */
package app.advert.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceOffer2 implements Serializable {

    /**
     * Prices are whole ints, and the class does no scaling or rounding of them.
     */
    @Expose
    @SerializedName("yuOfferStatus")
    private int yuOfferStatus;
    @Expose
    @SerializedName("fullyComprehensiveInsuranceOfferPriceMonthly")
    private int fullyComprehensiveInsuranceOfferPriceMonthly;
    @Expose
    @SerializedName("fullyComprehensiveInsuranceOfferPriceYearly")
    private int fullyComprehensiveInsuranceOfferPriceYearly;
    @Expose
    @SerializedName("thirdPartyInsuranceOfferPriceMonthly")
    private int thirdPartyInsuranceOfferPriceMonthly;
    @Expose
    @SerializedName("thirdPartyInsuranceOfferPriceYearly")
    private int thirdPartyInsuranceOfferPriceYearly;
    @Expose
    @SerializedName("insuranceEndDate")
    private long insuranceEndDate;
    /**
     * Each companion boolean goes with the value whose name follows "has", and nothing here
     * derives it from that value, so a price of 0 with its boolean false and a price of 0 with its
     * boolean true stay distinguishable.
     */
    @Expose
    @SerializedName("hasYuOfferStatus")
    private boolean hasYuOfferStatus;
    @Expose
    @SerializedName("hasFullyComprehensiveInsuranceOfferPriceMonthly")
    private boolean hasFullyComprehensiveInsuranceOfferPriceMonthly;
    @Expose
    @SerializedName("hasFullyComprehensiveInsuranceOfferPriceYearly")
    private boolean hasFullyComprehensiveInsuranceOfferPriceYearly;
    @Expose
    @SerializedName("hasThirdPartyInsuranceOfferPriceMonthly")
    private boolean hasThirdPartyInsuranceOfferPriceMonthly;
    @Expose
    @SerializedName("hasThirdPartyInsuranceOfferPriceYearly")
    private boolean hasThirdPartyInsuranceOfferPriceYearly;
    @Expose
    @SerializedName("hasInsuranceEndDate")
    private boolean hasInsuranceEndDate;

    private static final long serialVersionUID = -7529180450141874982L;

    /**
     * The argument order differs from the field order above: both third-party prices come before
     * both fully comprehensive prices, and the booleans follow the same order. A positional
     * mistake here compiles and silently swaps prices.
     */
    public InsuranceOffer2(int yuOfferStatus, int thirdPartyInsuranceOfferPriceMonthly,
                           int thirdPartyInsuranceOfferPriceYearly, int fullyComprehensiveInsuranceOfferPriceMonthly,
                           int fullyComprehensiveInsuranceOfferPriceYearly, long insuranceEndDate,
                           boolean hasYuOfferStatus, boolean hasThirdPartyInsuranceOfferPriceMonthly,
                           boolean hasThirdPartyInsuranceOfferPriceYearly,
                           boolean hasFullyComprehensiveInsuranceOfferPriceMonthly,
                           boolean hasFullyComprehensiveInsuranceOfferPriceYearly, boolean hasInsuranceEndDate){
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
     * Leaves every number at 0 and every boolean false, so Gson, or a caller using the setters,
     * must fill the fields afterwards.
     */
    public InsuranceOffer2(){

    }


    /**
     * For a given value, the hasX() getter, the isX() or isXPresent() getter further down, and
     * isFullyComprehensiveInsuranceOfferPriceMonthlyFlag all return the same boolean field. Any of
     * them therefore reflects a change made through either setHasX or setXFlag.
     */
    public boolean hasFullyComprehensiveInsuranceOfferPriceYearly() {
        return hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    public boolean hasInsuranceEndDate() {
        return hasInsuranceEndDate;
    }

    public boolean hasThirdPartyInsuranceOfferPriceMonthly() {
        return hasThirdPartyInsuranceOfferPriceMonthly;
    }

    public long getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public boolean hasThirdPartyInsuranceOfferPriceYearly() {
        return hasThirdPartyInsuranceOfferPriceYearly;
    }

    public boolean hasYuOfferStatus() {
        return hasYuOfferStatus;
    }

    /**
     * Setting a price leaves its companion boolean unchanged, so also call the matching setHas or
     * Flag setter when the price becomes present or absent.
     */
    public void setFullyComprehensiveInsuranceOfferPriceMonthly(
            int fullyComprehensiveInsuranceOfferPriceMonthly) {
        this.fullyComprehensiveInsuranceOfferPriceMonthly = fullyComprehensiveInsuranceOfferPriceMonthly;
    }

    public void setFullyComprehensiveInsuranceOfferPriceYearly(int fullyComprehensiveInsuranceOfferPriceYearly) {
        this.fullyComprehensiveInsuranceOfferPriceYearly = fullyComprehensiveInsuranceOfferPriceYearly;
    }

    public void setHasFullyComprehensiveInsuranceOfferPriceMonthly(
            boolean hasFullyComprehensiveInsuranceOfferPriceMonthly) {
        this.hasFullyComprehensiveInsuranceOfferPriceMonthly = hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    public void setHasFullyComprehensiveInsuranceOfferPriceYearly(
            boolean hasFullyComprehensiveInsuranceOfferPriceYearly) {
        this.hasFullyComprehensiveInsuranceOfferPriceYearly = hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    public void setHasInsuranceEndDate(boolean hasInsuranceEndDate) {
        this.hasInsuranceEndDate = hasInsuranceEndDate;
    }

    public void setHasThirdPartyInsuranceOfferPriceMonthly(
            boolean hasThirdPartyInsuranceOfferPriceMonthly) {
        this.hasThirdPartyInsuranceOfferPriceMonthly = hasThirdPartyInsuranceOfferPriceMonthly;
    }

    public void setHasThirdPartyInsuranceOfferPriceYearly(
            boolean hasThirdPartyInsuranceOfferPriceYearly) {
        this.hasThirdPartyInsuranceOfferPriceYearly = hasThirdPartyInsuranceOfferPriceYearly;
    }

    public void setHasYuOfferStatus(boolean hasYuOfferStatus) {
        this.hasYuOfferStatus = hasYuOfferStatus;
    }

    public void setInsuranceEndDate(long insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public void setThirdPartyInsuranceOfferPriceMonthly(int thirdPartyInsuranceOfferPriceMonthly) {
        this.thirdPartyInsuranceOfferPriceMonthly = thirdPartyInsuranceOfferPriceMonthly;
    }

    public void setThirdPartyInsuranceOfferPriceYearly(int thirdPartyInsuranceOfferPriceYearly) {
        this.thirdPartyInsuranceOfferPriceYearly = thirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * Static accessor that returns the serialization version constant above and does not depend on
     * any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getYuOfferStatus() {
        return yuOfferStatus;
    }

    public void setYuOfferStatus(int yuOfferStatus) {
        this.yuOfferStatus = yuOfferStatus;
    }

    public int getFullyComprehensiveInsuranceOfferPriceMonthly() {
        return fullyComprehensiveInsuranceOfferPriceMonthly;
    }

    public int getFullyComprehensiveInsuranceOfferPriceYearly() {
        return fullyComprehensiveInsuranceOfferPriceYearly;
    }
    public int getThirdPartyInsuranceOfferPriceMonthly() {
        return thirdPartyInsuranceOfferPriceMonthly;
    }

    public int getThirdPartyInsuranceOfferPriceYearly() {
        return thirdPartyInsuranceOfferPriceYearly;
    }

    /**
     * Each setXFlag writes the same field as the setHasX setter for that value, so the two are
     * interchangeable and the last call wins.
     */
    public void setFullyComprehensiveInsuranceOfferPriceMonthlyFlag(boolean status){
        this.hasFullyComprehensiveInsuranceOfferPriceMonthly = status;
    }

    public boolean isFullyComprehensiveInsuranceOfferPriceMonthly(){
        return this.hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }

    public void setFullyComprehensiveInsuranceOfferPriceYearlyFlag(boolean status){
        this.hasFullyComprehensiveInsuranceOfferPriceYearly = status;
    }

    public boolean isFullyComprehensiveInsuranceOfferPriceYearly(){
        return this.hasFullyComprehensiveInsuranceOfferPriceYearly;
    }

    public void setInsuranceEndDateFlag(boolean status){
        this.hasInsuranceEndDate = status;
    }

    public boolean isInsuranceEndDatePresent(){
        return this.hasInsuranceEndDate;
    }

    public void setThirdPartyInsuranceOfferPriceMonthlyFlag(boolean status){
        this.hasThirdPartyInsuranceOfferPriceMonthly = status;
    }

    public boolean isThirdPartyInsuranceOfferPriceMonthly(){
        return this.hasThirdPartyInsuranceOfferPriceMonthly;
    }

    public void setThirdPartyInsuranceOfferPriceYearlyFlag(boolean status){
        this.hasThirdPartyInsuranceOfferPriceYearly = status;
    }

    public boolean isThirdPartyInsuranceOfferPriceYearly(){
        return this.hasThirdPartyInsuranceOfferPriceYearly;
    }

    public void setYuOfferStatusFlag(boolean status){
        this.hasYuOfferStatus = status;
    }

    public boolean isYuOfferStatusPresent(){
        return this.hasYuOfferStatus;
    }

    /**
     * Reads the same field as isFullyComprehensiveInsuranceOfferPriceMonthly, which is the monthly
     * fully comprehensive boolean.
     */
    public boolean isFullyComprehensiveInsuranceOfferPriceMonthlyFlag() {
        return hasFullyComprehensiveInsuranceOfferPriceMonthly;
    }
}
