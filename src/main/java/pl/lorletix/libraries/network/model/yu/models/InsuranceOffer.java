/*
 * Carries the state of one insurance offer through a purchase flow: ids, the policy holder and
 * co-owners, insurance and promotion dates, risk variants with their prices, clauses, statements,
 * summary documents and payment choices. Setters let callers record choices such as selected
 * statements, clauses and payment mode on the same object. The agent info, monthly-payment texts,
 * summary documents, available statements, summary price and minimum monthly amount are final and
 * are set only by a constructor. The object moves between Android components as a Parcel, written
 * by writeToParcel and rebuilt by the Parcel constructor through CREATOR, and it also implements
 * Serializable.
 */
package pl.lorletix.libraries.network.model.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.messages.fentador.model.Document;
import pl.lorletix.libraries.network.messages.yu.model.Statement;

import app.insurance.model.form.ClauseEntry;
import app.insurance.model.form.ClauseType;
import app.insurance.model.form.VehicleDetails;
import app.insurance.model.form.PolicyHolder;
import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;

public class InsuranceOffer implements Serializable, Parcelable {

    /**
     * The Android framework uses this to rebuild offers from a Parcel; newArray returns an array
     * whose slots are all null until they are filled.
     */
    public static final Creator<InsuranceOffer> CREATOR = new Creator<InsuranceOffer>() {
        @Override
        public InsuranceOffer createFromParcel(Parcel source) {
            return new InsuranceOffer(source);
        }

        @Override
        public InsuranceOffer[] newArray(int size) {
            return new InsuranceOffer[size];
        }
    };
    /**
     * Kept fixed so that Java serialization can read instances written with the same class shape.
     */
    private static final long serialVersionUID = -2260992102400865157L;
    private final String agentInfo;
    private final String monthlyPaymentInfoTitle;
    private final String monthlyPaymentInfoContent;
    /**
     * The reference is final, but the list itself stays mutable, because the getter hands out this
     * same list object.
     */
    private final List<Document> summaryDocuments;
    private final List<Statement> availableStatements;

    public List<Statement> getAvailableStatements() {
        return availableStatements;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to it show up in this
     * offer and in any Parcel written afterwards.
     */
    public void setSelectedStatements(List<String> selectedStatements) {
        this.selectedStatements = selectedStatements;
    }

    /**
     * Not final, unlike availableStatements: setSelectedStatements replaces it, while the
     * available list can only be set by a constructor.
     */
    private List<String> selectedStatements;

    private final SummaryPrice summaryPrice;
    /**
     * Only stored and exposed through getMinAmountForMonthlyPayment; this class makes no
     * comparison with it.
     */
    private final int minAmountForMonthlyPayment;

    /**
     * A value of 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getMonthlyPaymentInfoContent() {
        return monthlyPaymentInfoContent;
    }

    /**
     * Records the monthly-payment choice only; it does not consult isMonthlyAvailable or
     * minAmountForMonthlyPayment.
     */
    public void setSelectedMonthlyPayment(boolean selectedMonthlyPayment) {
        this.selectedMonthlyPayment = selectedMonthlyPayment;
    }

    public String getMonthlyPaymentInfoTitle() {
        return monthlyPaymentInfoTitle;
    }

    public long getOfferId() {
        return offerId;
    }

    /**
     * Replaces the list of variant names as a whole; the name held inside each RiskVariant is
     * separate and is left untouched.
     */
    public void setRiskVariantName(List<RiskVariant2> riskVariantName) {
        this.riskVariantName = riskVariantName;
    }

    /**
     * Writes every field in one fixed sequence that the Parcel constructor mirrors line for line.
     * Adding a field means adding its write and its read at the same position in both methods, or
     * every later read returns the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.offerId);
        dest.writeLong(this.hestiaOfferId);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.continuation ? (byte) 1 : (byte) 0);
        dest.writeLong(this.vehicleRegistrationId);
        // The owner and the mail address are written as Java-serialized values, so their classes
        // must be Serializable; the same holds for the summary price further down.
        dest.writeSerializable(this.insuranceOfferOwner);
        dest.writeInt(this.insuranceStartDate);
        dest.writeInt(this.insuranceEndDate);
        dest.writeInt(this.currentInsuranceEndDate);
        dest.writeLong(this.selectedEurotaxVehicle);
        dest.writeSerializable(this.mailAddress);
        dest.writeByte(this.selectedMonthlyPayment ? (byte) 1 : (byte) 0);
        dest.writeString(this.cessionBankName);
        dest.writeString(this.lastVisitedScreen);
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        // Each list is written with writeList, which stores the size and then each element as a
        // typed value. The reader therefore needs a class loader that can find the element class.
        dest.writeList(this.riskVariant);
        dest.writeList(this.coOwners);
        dest.writeList(this.eurotaxVehicle);
        dest.writeList(this.riskVariantName);
        dest.writeList(this.selectedClauses);
        dest.writeList(this.availableClauses);
        // Promotion times are longs and pass through the Parcel unchanged; this class fixes no
        // unit for them.
        dest.writeLong(this.promotionStartTime);
        dest.writeLong(this.promotionEndTime);
        dest.writeByte(this.hasPaymentValidation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.steeringWheelRight ? (byte) 1 : (byte) 0);
        dest.writeString(this.agentInfo);
        dest.writeString(this.monthlyPaymentInfoTitle);
        dest.writeString(this.monthlyPaymentInfoContent);
        dest.writeList(this.summaryDocuments);
        dest.writeList(this.selectedStatements);
        dest.writeList(this.availableStatements);
        dest.writeSerializable(this.summaryPrice);
        dest.writeInt(this.minAmountForMonthlyPayment);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. It also assigns the final
     * fields here, since Java requires each final field to be assigned once on every constructor
     * path.
     */
    public InsuranceOffer(Parcel in) {
        this.offerId = in.readLong();
        this.hestiaOfferId = in.readLong();
        this.continuation = in.readByte() != 0;
        this.vehicleRegistrationId = in.readLong();
        this.insuranceOfferOwner = (PolicyHolder) in.readSerializable();
        this.insuranceStartDate = in.readInt();
        this.insuranceEndDate = in.readInt();
        this.currentInsuranceEndDate = in.readInt();
        this.selectedEurotaxVehicle = in.readLong();
        this.mailAddress = (Address) in.readSerializable();
        this.selectedMonthlyPayment = in.readByte() != 0;
        this.cessionBankName = in.readString();
        this.lastVisitedScreen = in.readString();
        this.purchased = in.readByte() != 0;
        // Each list is rebuilt as a new ArrayList that readList fills, so after unparcelling every
        // list field holds an ArrayList, whatever list type was stored before.
        this.riskVariant = new ArrayList<RiskVariant>();
        // The element class's loader lets readList resolve Parcelable or Serializable element
        // types, such as RiskVariant here and CoOwner next.
        in.readList(this.riskVariant, RiskVariant.class.getClassLoader());
        this.coOwners = new ArrayList<CoOwner>();
        in.readList(this.coOwners, CoOwner.class.getClassLoader());
        this.eurotaxVehicle = new ArrayList<VehicleDetails>();
        in.readList(this.eurotaxVehicle, VehicleDetails.class.getClassLoader());
        this.riskVariantName = new ArrayList<RiskVariant2>();
        in.readList(this.riskVariantName, RiskVariant2.class.getClassLoader());
        this.selectedClauses = new ArrayList<ClauseType>();
        in.readList(this.selectedClauses, ClauseType.class.getClassLoader());
        this.availableClauses = new ArrayList<ClauseEntry>();
        in.readList(this.availableClauses, ClauseEntry.class.getClassLoader());
        this.promotionStartTime = in.readLong();
        this.promotionEndTime = in.readLong();
        this.hasPaymentValidation = in.readByte() != 0;
        this.steeringWheelRight = in.readByte() != 0;
        this.agentInfo = in.readString();
        this.monthlyPaymentInfoTitle = in.readString();
        this.monthlyPaymentInfoContent = in.readString();
        this.summaryDocuments = new ArrayList<Document>();
        in.readList(this.summaryDocuments, Document.class.getClassLoader());
        this.selectedStatements = new ArrayList<String>();
        // String elements need no custom class, but readList still takes a loader argument, so
        // String's own loader is passed.
        in.readList(this.selectedStatements, String.class.getClassLoader());
        this.availableStatements = new ArrayList<Statement>();
        in.readList(this.availableStatements, Statement.class.getClassLoader());
        // Cast back from the serialized value; a value of another type at this position would
        // throw ClassCastException, which is why the write order matters.
        this.summaryPrice = (SummaryPrice) in.readSerializable();
        this.minAmountForMonthlyPayment = in.readInt();
    }

    /**
     * Returns the stored list itself, not a copy, as the other list getters do, so edits made
     * through it change this offer.
     */
    public List<RiskVariant> getRiskVariant() {
        return riskVariant;
    }

    public long getHestiaOfferId() {
        return hestiaOfferId;
    }

    public List<ClauseType> getSelectedClauses() {
        return selectedClauses;
    }

    public void setSteeringWheelRight(boolean steeringWheelRight) {
        this.steeringWheelRight = steeringWheelRight;
    }

    public long getSelectedEurotaxVehicle() {
        return selectedEurotaxVehicle;
    }

    public long getPromotionStartTime() {
        return promotionStartTime;
    }

    public List<RiskVariant2> getRiskVariantName() {
        return riskVariantName;
    }

    public void setVehicleRegistrationId(long vehicleRegistrationId) {
        this.vehicleRegistrationId = vehicleRegistrationId;
    }

    public List<String> getSelectedStatements() {
        return selectedStatements;
    }

    public List<Document> getSummaryDocuments() {
        return summaryDocuments;
    }

    public SummaryPrice getSummaryPrice() {
        return summaryPrice;
    }

    public long getVehicleRegistrationId() {
        return vehicleRegistrationId;
    }

    /**
     * Named like the field, without an is prefix. There is no setter, so the value comes only from
     * a constructor or a Parcel.
     */
    public boolean hasPaymentValidation() {
        return hasPaymentValidation;
    }

    public long getPromotionEndTime() {
        return promotionEndTime;
    }

    public boolean isContinuation() {
        return continuation;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isSelectedMonthlyPayment() {
        return selectedMonthlyPayment;
    }

    public boolean isSteeringWheelRight() {
        return steeringWheelRight;
    }

    public void setAvailableClauses(List<ClauseEntry> availableClauses) {
        this.availableClauses = availableClauses;
    }

    public void setCessionBankName(String cessionBankName) {
        this.cessionBankName = cessionBankName;
    }

    public String getAgentInfo() {
        return agentInfo;
    }

    public void setCoOwners(List<CoOwner> coOwners) {
        this.coOwners = coOwners;
    }

    public List<ClauseEntry> getAvailableClauses() {
        return availableClauses;
    }

    public void setContinuation(boolean continuation) {
        this.continuation = continuation;
    }

    public void setCurrentInsuranceEndDate(int currentInsuranceEndDate) {
        this.currentInsuranceEndDate = currentInsuranceEndDate;
    }

    public String getCessionBankName() {
        return cessionBankName;
    }

    public void setEurotaxVehicle(List<VehicleDetails> eurotaxVehicle) {
        this.eurotaxVehicle = eurotaxVehicle;
    }

    public void setHestiaOfferId(long hestiaOfferId) {
        this.hestiaOfferId = hestiaOfferId;
    }

    public List<CoOwner> getCoOwners() {
        return coOwners;
    }

    public void setInsuranceEndDate(int insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public void setInsuranceOfferOwner(PolicyHolder insuranceOfferOwner) {
        this.insuranceOfferOwner = insuranceOfferOwner;
    }

    public void setInsuranceStartDate(int insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }

    public int getCurrentInsuranceEndDate() {
        return currentInsuranceEndDate;
    }

    public void setLastVisitedScreen(String lastVisitedScreen) {
        this.lastVisitedScreen = lastVisitedScreen;
    }

    public void setMailAddress(Address mailAddress) {
        this.mailAddress = mailAddress;
    }

    public Address getMailAddress() {
        return mailAddress;
    }

    public List<VehicleDetails> getEurotaxVehicle() {
        return eurotaxVehicle;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public int getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public void setPromotionEndTime(long promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setPromotionStartTime(long promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public PolicyHolder getInsuranceOfferOwner() {
        return insuranceOfferOwner;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public int getInsuranceStartDate() {
        return insuranceStartDate;
    }

    public void setRiskVariant(List<RiskVariant> riskVariant) {
        this.riskVariant = riskVariant;
    }

    public void setSelectedClauses(List<ClauseType> selectedClauses) {
        this.selectedClauses = selectedClauses;
    }

    public String getLastVisitedScreen() {
        return lastVisitedScreen;
    }

    /**
     * Non-final state. Every field from here on has a setter except hasPaymentValidation, which
     * only a constructor sets.
     */
    private long offerId;
    private String cessionBankName;
    private List<CoOwner> coOwners;
    private long selectedEurotaxVehicle;
    private Address mailAddress;
    private PolicyHolder insuranceOfferOwner;
    private boolean purchased;
    private long vehicleRegistrationId;
    private long promotionStartTime;
    private long promotionEndTime;
    private List<RiskVariant> riskVariant;
    private List<RiskVariant2> riskVariantName;
    private List<ClauseType> selectedClauses;
    /**
     * The insurance dates are plain ints, copied through the Parcel unchanged with writeInt and
     * readInt; this class does no date arithmetic on them.
     */
    private int currentInsuranceEndDate;
    private boolean continuation;
    private long hestiaOfferId;
    private List<ClauseEntry> availableClauses;
    private List<VehicleDetails> eurotaxVehicle;
    private String lastVisitedScreen;
    private boolean selectedMonthlyPayment;
    private boolean hasPaymentValidation;
    private int insuranceStartDate;
    private int insuranceEndDate;
    private boolean steeringWheelRight;


    /**
     * Stores every argument by reference without copying, so lists passed in stay shared with the
     * caller. The argument order differs from the Parcel order: vehicleRegistrationId, for
     * example, is the nineteenth argument but the fourth value in the Parcel, so the two orders
     * cannot be matched by position.
     */
    public InsuranceOffer(long offerId, long hestiaOfferId,
                          boolean continuation, PolicyHolder insuranceOfferOwner,
                          int insuranceStartDate, int insuranceEndDate,
                          int currentInsuranceEndDate,
                          long selectedEurotaxVehicle, Address mailAddress,
                          boolean selectedMonthlyPayment, String cessionBankName,
                          String lastVisitedScreen, boolean purchased,
                          List<RiskVariant> riskVariant, List<CoOwner> coOwners,
                          List<VehicleDetails> eurotaxVehicle,
                          List<RiskVariant2> riskVariantName,
                          List<ClauseType> selectedClauses,
                          long vehicleRegistrationId,
                          List<ClauseEntry> availableClauses, long promotionStartTime,
                          long promotionEndTime, boolean hasPaymentValidation,
                          boolean steeringWheelRight, String agentInfo, String monthlyPaymentInfoTitle, String monthlyPaymentInfoContent, List<Document> summaryDocuments, List<String> selectedStatements, List<Statement> availableStatements, SummaryPrice summaryPrice, int minAmountForMonthlyPayment) {
        this.offerId = offerId;
        this.hestiaOfferId = hestiaOfferId;
        this.continuation = continuation;
        this.insuranceOfferOwner = insuranceOfferOwner;

        this.insuranceStartDate = insuranceStartDate;
        this.insuranceEndDate = insuranceEndDate;

        this.currentInsuranceEndDate = currentInsuranceEndDate;
        this.selectedEurotaxVehicle = selectedEurotaxVehicle;
        this.mailAddress = mailAddress;

        this.selectedMonthlyPayment = selectedMonthlyPayment;
        this.cessionBankName = cessionBankName;
        this.lastVisitedScreen = lastVisitedScreen;

        this.purchased = purchased;
        this.riskVariant = riskVariant;
        this.coOwners = coOwners;

        this.eurotaxVehicle = eurotaxVehicle;
        this.riskVariantName = riskVariantName;
        this.selectedClauses = selectedClauses;
        this.vehicleRegistrationId = vehicleRegistrationId;
        this.availableClauses = availableClauses;
        this.promotionStartTime = promotionStartTime;
        this.promotionEndTime = promotionEndTime;
        this.hasPaymentValidation = hasPaymentValidation;
        this.steeringWheelRight = steeringWheelRight;
        this.agentInfo = agentInfo;
        this.monthlyPaymentInfoTitle = monthlyPaymentInfoTitle;
        this.monthlyPaymentInfoContent = monthlyPaymentInfoContent;
        this.summaryDocuments = summaryDocuments;
        this.selectedStatements = selectedStatements;
        this.availableStatements = availableStatements;
        this.summaryPrice = summaryPrice;
        this.minAmountForMonthlyPayment = minAmountForMonthlyPayment;
    }

    public void setSelectedEurotaxVehicle(long selectedEurotaxVehicle) {
        this.selectedEurotaxVehicle = selectedEurotaxVehicle;
    }

    /**
     * Returns the value fixed at construction or read from a Parcel; the field is final and has no
     * setter.
     */
    public int getMinAmountForMonthlyPayment() {
        return minAmountForMonthlyPayment;
    }

    /**
     * The offer message carries no separate monthly-offer product, so none is available: the buy
     * flow always shows the payment-method step, which checks the monthly amount itself.
     */
    public boolean isMonthlyAvailable() {
        return false;
    }

    /**
     * Same rule as isMonthlyAvailable: the payment-method step is never skipped.
     */
    public boolean isValid() {
        // Only delegates, so any change to isMonthlyAvailable changes this result as well.
        return isMonthlyAvailable();
    }

}
