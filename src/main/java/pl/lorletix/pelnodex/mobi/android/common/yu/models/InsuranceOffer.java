/*
 * Holds one insurance offer as a mutable bean that can move between Android components as a Parcel
 * or be stored through Java serialization. Scalar fields, nested objects and six lists are set
 * through the constructor or setters and read through getters, which return the stored references
 * themselves. writeToParcel and the Parcel constructor must visit the fields in exactly the same
 * order, because a Parcel carries no field names. CREATOR is how Android reaches that constructor.
 */
package pl.lorletix.pelnodex.mobi.android.common.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.insurance.model.form.ClauseEntry;
import app.insurance.model.form.ClauseType;
import app.insurance.model.form.PolicyHolder;
import app.insurance.model.form.RiskVariant2;

public class InsuranceOffer implements Parcelable, Serializable {

    /**
     * Java deserialization rejects a stream whose recorded version differs from this value, so
     * changing it stops previously serialized offers from loading.
     */
    private static final long serialVersionUID = -2260992102400865157L;
    private long offerId;
    private long hestiaOfferId;
    private boolean enabled;
    private PolicyHolder offerType;
    private int durationMonths;
    private int priority;
    private int discountPercent;
    private long validUntil;
    private Address address;
    private boolean autoRenew;
    private String title;
    private String description;
    private boolean featured;
    private List<RiskVariant> riskVariants;
    private List<CoOwner> coOwners;
    private List<Coverage> coverages;
    private List<RiskVariant2> riskTypes;
    private List<ClauseType> options;
    private long createdAt;
    private List<ClauseEntry> attachments;
    private long promotionStartTime;
    private long promotionEndTime;

    /**
     * Stores every argument as given, without copying the lists or checking for null, so a caller
     * that later edits a passed list also changes this offer.
     */
    public InsuranceOffer(long offerId, long hestiaOfferId, boolean enabled, PolicyHolder offerType, int durationMonths, int priority, int discountPercent, long validUntil, Address address, boolean autoRenew, String title, String description, boolean featured, List<RiskVariant> riskVariants, List<CoOwner> coOwners, List<Coverage> coverages, List<RiskVariant2> riskTypes, List<ClauseType> options, long createdAt, List<ClauseEntry> attachments, long promotionStartTime, long promotionEndTime) {
        this.offerId = offerId;
        this.hestiaOfferId = hestiaOfferId;
        this.enabled = enabled;
        this.offerType = offerType;
        this.durationMonths = durationMonths;
        this.priority = priority;
        this.discountPercent = discountPercent;
        this.validUntil = validUntil;
        this.address = address;
        this.autoRenew = autoRenew;
        this.title = title;
        this.description = description;
        this.featured = featured;
        this.riskVariants = riskVariants;
        this.coOwners = coOwners;
        this.coverages = coverages;
        this.riskTypes = riskTypes;
        this.options = options;
        this.createdAt = createdAt;
        this.attachments = attachments;
        this.promotionStartTime = promotionStartTime;
        this.promotionEndTime = promotionEndTime;
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getHestiaOfferId() {
        return hestiaOfferId;
    }

    public void setHestiaOfferId(long hestiaOfferId) {
        this.hestiaOfferId = hestiaOfferId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PolicyHolder getOfferType() {
        return offerType;
    }

    public void setOfferType(PolicyHolder offerType) {
        this.offerType = offerType;
    }

    public int getDurationMonths() {
        return durationMonths;
    }

    public void setDurationMonths(int durationMonths) {
        this.durationMonths = durationMonths;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Returns the stored list itself, so edits made through it change this offer; the other list
     * getters behave the same way.
     */
    public List<RiskVariant> getRiskVariants() {
        return riskVariants;
    }

    public void setRiskVariants(List<RiskVariant> riskVariants) {
        this.riskVariants = riskVariants;
    }

    public List<CoOwner> getCoOwners() {
        return coOwners;
    }

    public void setCoOwners(List<CoOwner> coOwners) {
        this.coOwners = coOwners;
    }

    public List<Coverage> getCoverages() {
        return coverages;
    }

    public void setCoverages(List<Coverage> coverages) {
        this.coverages = coverages;
    }

    public List<RiskVariant2> getRiskTypes() {
        return riskTypes;
    }

    public void setRiskTypes(List<RiskVariant2> riskTypes) {
        this.riskTypes = riskTypes;
    }

    public List<ClauseType> getOptions() {
        return options;
    }

    public void setOptions(List<ClauseType> options) {
        this.options = options;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public List<ClauseEntry> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ClauseEntry> attachments) {
        this.attachments = attachments;
    }

    public long getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(long promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public long getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(long promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: offerId, hestiaOfferId, enabled, createdAt, then the
        // rest as below. The Parcel constructor reads in this same order, so swapping or inserting
        // a field on one side only shifts every later read.
        dest.writeLong(this.offerId);
        dest.writeLong(this.hestiaOfferId);
        // Booleans are written as one byte, 1 for true and 0 for false, and are read back as true
        // for any nonzero byte.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // createdAt is written here, out of declaration order, right after enabled, and the reader
        // takes it from this same position.
        dest.writeLong(this.createdAt);
        // offerType and address go through Java serialization inside the Parcel, so their types
        // must stay Serializable. A null written here comes back as null.
        dest.writeSerializable(this.offerType);
        dest.writeInt(this.durationMonths);
        dest.writeInt(this.priority);
        dest.writeInt(this.discountPercent);
        dest.writeLong(this.validUntil);
        dest.writeSerializable(this.address);
        dest.writeByte(this.autoRenew ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString returns it, so title and description may be
        // absent after unparceling.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
        // writeList stores a size and then each element through writeValue, so the elements must
        // be a type Parcel can write, such as Parcelable or Serializable.
        dest.writeList(this.riskVariants);
        dest.writeList(this.coOwners);
        dest.writeList(this.coverages);
        dest.writeList(this.riskTypes);
        dest.writeList(this.options);
        dest.writeList(this.attachments);
        // The promotion times are written last, so a field appended after them must also be read
        // at the end of the constructor.
        dest.writeLong(this.promotionStartTime);
        dest.writeLong(this.promotionEndTime);
    }

    /**
     * Rebuilds an offer from a Parcel produced by writeToParcel, reading each value in the
     * identical order. It is reached through CREATOR.
     */
    protected InsuranceOffer(Parcel in) {
        this.offerId = in.readLong();
        this.hestiaOfferId = in.readLong();
        this.enabled = in.readByte() != 0;
        this.createdAt = in.readLong();
        this.offerType = (PolicyHolder) in.readSerializable();
        this.durationMonths = in.readInt();
        this.priority = in.readInt();
        this.discountPercent = in.readInt();
        this.validUntil = in.readLong();
        this.address = (Address) in.readSerializable();
        this.autoRenew = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
        this.featured = in.readByte() != 0;
        // Each list starts as a new empty ArrayList that readList then fills, so the unparceled
        // offer never shares list instances with the sender. The class loader lets Parcel find the
        // element class when it unpacks Parcelable or Serializable entries.
        this.riskVariants = new ArrayList<>();
        in.readList(this.riskVariants, RiskVariant.class.getClassLoader());
        this.coOwners = new ArrayList<>();
        in.readList(this.coOwners, CoOwner.class.getClassLoader());
        this.coverages = new ArrayList<>();
        in.readList(this.coverages, Coverage.class.getClassLoader());
        this.riskTypes = new ArrayList<>();
        in.readList(this.riskTypes, RiskVariant2.class.getClassLoader());
        this.options = new ArrayList<>();
        in.readList(this.options, ClauseType.class.getClassLoader());
        this.attachments = new ArrayList<>();
        in.readList(this.attachments, ClauseEntry.class.getClassLoader());
        this.promotionStartTime = in.readLong();
        this.promotionEndTime = in.readLong();
    }

    /**
     * Android uses CREATOR to build offers from a Parcel and to allocate typed arrays. newArray
     * returns slots that are all null, so size 3 gives three empty entries.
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
}
