/*
 * Holds one risk variant's pricing: its name as a RiskVariant2 enum constant, an amount, a sum, a
 * promotional amount, per-month amount lists with promotional counterparts, two oc sums for
 * personal injury and property damage, and the monthly payment dates. Values are set through the
 * constructor and setters. The object passes between Android components as a Parcel, written by
 * writeToParcel and read back in the same field order by the Parcel constructor through CREATOR,
 * and it also implements Serializable.
 */
package pl.lorletix.libraries.network.model.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.insurance.model.form.RiskVariant2;

public class RiskVariant implements Parcelable, Serializable {

    private static final long serialVersionUID = 683634229691705713L;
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

    private RiskVariant2 riskVariantName;
    private int amount;
    private int sum;
    private int promotionalAmount;
    private List<Integer> monthlyAmounts;
    private List<Integer> promotionalMonthlyAmounts;
    private int ocPersonalInjurySum;
    private int ocPropertyDamageSum;
    /**
     * Final and without a setter, so only a constructor sets it, although the list object itself
     * can still be changed through what the getter returns.
     */
    private final List<Integer> monthlyPaymentDates;

    /**
     * Keeps the caller's list references without copying them.
     */
    public RiskVariant(RiskVariant2 riskVariantName, int amount, int sum, int promotionalAmount, List<Integer> monthlyAmounts, List<Integer> promotionalMonthlyAmounts, int ocPersonalInjurySum, int ocPropertyDamageSum, List<Integer> monthlyPaymentDates) {
        this.riskVariantName = riskVariantName;
        this.amount = amount;
        this.sum = sum;
        this.promotionalAmount = promotionalAmount;
        this.monthlyAmounts = monthlyAmounts;
        this.promotionalMonthlyAmounts = promotionalMonthlyAmounts;
        this.ocPersonalInjurySum = ocPersonalInjurySum;
        this.ocPropertyDamageSum = ocPropertyDamageSum;
        this.monthlyPaymentDates = monthlyPaymentDates;
    }

    public void setPromotionalAmount(int promotionalAmount) {
        this.promotionalAmount = promotionalAmount;
    }

    public void setPromotionalMonthlyAmounts(List<Integer> promotionalMonthlyAmounts) {
        this.promotionalMonthlyAmounts = promotionalMonthlyAmounts;
    }

    public void setRiskVariantName(RiskVariant2 riskVariantName) {
        this.riskVariantName = riskVariantName;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getAmount() {
        return amount;
    }

    public List<Integer> getMonthlyAmounts() {
        return monthlyAmounts;
    }

    public List<Integer> getMonthlyPaymentDates() {
        return monthlyPaymentDates;
    }

    public int getOcPersonalInjurySum() {
        return ocPersonalInjurySum;
    }

    public int getOcPropertyDamageSum() {
        return ocPropertyDamageSum;
    }

    public int getPromotionalAmount() {
        return promotionalAmount;
    }

    public List<Integer> getPromotionalMonthlyAmounts() {
        return promotionalMonthlyAmounts;
    }

    public RiskVariant2 getRiskVariantName() {
        return riskVariantName;
    }

    public int getSum() {
        return sum;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMonthlyAmounts(List<Integer> monthlyAmounts) {
        this.monthlyAmounts = monthlyAmounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor read for read: the name, three ints, two
     * lists, two ints, then the dates list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The variant name is stored as its ordinal, -1 when absent
        dest.writeInt(this.riskVariantName == null ? -1 : this.riskVariantName.ordinal());
        dest.writeInt(this.amount);
        dest.writeInt(this.sum);
        dest.writeInt(this.promotionalAmount);
        // The Integer lists are written with writeList and come back in the reader as new
        // ArrayLists.
        dest.writeList(this.monthlyAmounts);
        dest.writeList(this.promotionalMonthlyAmounts);
        dest.writeInt(this.ocPersonalInjurySum);
        dest.writeInt(this.ocPropertyDamageSum);
        dest.writeList(this.monthlyPaymentDates);
    }

    public void setOcPersonalInjurySum(int ocPersonalInjurySum) {
        this.ocPersonalInjurySum = ocPersonalInjurySum;
    }

    public void setOcPropertyDamageSum(int ocPropertyDamageSum) {
        this.ocPropertyDamageSum = ocPropertyDamageSum;
    }

    public RiskVariant(Parcel in) {
        int tmpRiskVariantName = in.readInt();
        // Maps the stored ordinal back through RiskVariant2.values(): 2 gives the third declared
        // constant, and -1 gives null. This works only while the writer and the reader share the
        // same constant order; an index beyond the constants throws
        // ArrayIndexOutOfBoundsException.
        this.riskVariantName = tmpRiskVariantName == -1 ? null : RiskVariant2.values()[tmpRiskVariantName];
        this.amount = in.readInt();
        this.sum = in.readInt();
        this.promotionalAmount = in.readInt();
        // Each list is created fresh before readList fills it, so the lists here are ArrayLists
        // owned by this object.
        this.monthlyAmounts = new ArrayList<Integer>();
        in.readList(this.monthlyAmounts, Integer.class.getClassLoader());
        this.promotionalMonthlyAmounts = new ArrayList<Integer>();
        in.readList(this.promotionalMonthlyAmounts, Integer.class.getClassLoader());
        this.ocPersonalInjurySum = in.readInt();
        this.ocPropertyDamageSum = in.readInt();
        // The final dates list must be assigned here too, just as it is in the other constructor.
        this.monthlyPaymentDates = new ArrayList<Integer>();
        in.readList(this.monthlyPaymentDates, Integer.class.getClassLoader());
    }
}
