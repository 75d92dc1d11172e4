/*
 * Describes one risk variant: an enum type, three integer amounts, two lists of integer ids and
 * two ordering values, with getters, setters and a Parcelable form that InsuranceOffer carries in
 * its riskVariants list. The parcel layout is type, amount, count, limit, excludedIds,
 * includedIds, rank and sortOrder, and the Parcel constructor must read that same sequence.
 */
package pl.lorletix.pelnodex.mobi.android.common.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.insurance.model.form.RiskVariant2;

public class RiskVariant implements Parcelable, Serializable {

    private static final long serialVersionUID = 683634229691705713L;
    private RiskVariant2 type;
    private int amount;
    private int count;
    private int limit;
    private List<Integer> excludedIds;
    private List<Integer> includedIds;
    private int rank;
    private int sortOrder;

    /**
     * Keeps the id lists exactly as passed, without copying them, so the caller shares those lists
     * with this object.
     */
    public RiskVariant(RiskVariant2 type, int amount, int count, int limit, List<Integer> excludedIds, List<Integer> includedIds, int rank, int sortOrder) {
        this.type = type;
        this.amount = amount;
        this.count = count;
        this.limit = limit;
        this.excludedIds = excludedIds;
        this.includedIds = includedIds;
        this.rank = rank;
        this.sortOrder = sortOrder;
    }

    public RiskVariant2 getType() {
        return type;
    }

    public void setType(RiskVariant2 type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Integer> getExcludedIds() {
        return excludedIds;
    }

    public void setExcludedIds(List<Integer> excludedIds) {
        this.excludedIds = excludedIds;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIncludedIds(List<Integer> includedIds) {
        this.includedIds = includedIds;
    }

    public List<Integer> getIncludedIds() {
        return includedIds;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is sent as its ordinal, with -1 standing for null; for example, the constant at
        // ordinal 2 is written as 2. Sender and receiver must agree on the constant order of
        // RiskVariant2, because reordering its constants maps the same number to a different
        // value.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.amount);
        dest.writeInt(this.count);
        dest.writeInt(this.limit);
        // The Integer lists are written element by element, and the reader refills newly created
        // ArrayLists.
        dest.writeList(this.excludedIds);
        dest.writeList(this.includedIds);
        dest.writeInt(this.rank);
        dest.writeInt(this.sortOrder);
    }

    protected RiskVariant(Parcel in) {
        int tmpType = in.readInt();
        // -1 restores null, and any other value indexes values(), so 2 yields the third constant.
        // A number outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : RiskVariant2.values()[tmpType];
        this.amount = in.readInt();
        this.count = in.readInt();
        this.limit = in.readInt();
        this.excludedIds = new ArrayList<>();
        in.readList(this.excludedIds, Integer.class.getClassLoader());
        this.includedIds = new ArrayList<>();
        in.readList(this.includedIds, Integer.class.getClassLoader());
        this.rank = in.readInt();
        this.sortOrder = in.readInt();
    }

    /**
     * This is how Android rebuilds RiskVariant objects, including those nested in an offer's list.
     */
    public static final Creator<RiskVariant> CREATOR = new Creator<RiskVariant>() {
        @Override
        public RiskVariant createFromParcel(Parcel source) {
            return new RiskVariant(source);
        }

        @Override
        public RiskVariant[] newArray(int size) {
            return new RiskVariant[size];
        }
    };
}
