/*
 * Carries a pass count, a code and a used flag, built from a protobuf attribute message, a Parcel
 * or setters, and passed between components as Parcelable or Serializable. The Parcel constructor
 * reads the count, then the code, then the flag, which is the order writeToParcel writes them.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.proto.messages2.Messages12;

public class CoffeeData implements Serializable, Parcelable {
    public static final String COFFEE_TAG = "evlanor_coffee";
    public static final String COFFEE_CP_TAG = "evlanor_coffee_cp";
    public static final String COFFEE_CA_TAG = "evlanor_coffee_ca";
    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CoffeeData> CREATOR = new Parcelable.Creator<CoffeeData>() {
        @Override
        public CoffeeData createFromParcel(Parcel in) {
            return new CoffeeData(in);
        }

        @Override
        public CoffeeData[] newArray(int size) {
            return new CoffeeData[size];
        }
    };
    /**
     * Number of passes, copied from the message index or a Parcel. No range is enforced.
     */
    private int passes;
    private String code;
    private boolean used;

    public CoffeeData() {
    }

    public CoffeeData(Messages12.Attribute coffeeData) {
        this.passes = coffeeData.index;
        this.code = coffeeData.getLabel();
        this.used = coffeeData.getSelected();
    }

    public CoffeeData(Parcel in) {
        this.passes = in.readInt();
        this.code = in.readString();
        // Any nonzero byte reads as used.
        this.used = (in.readByte() != 0);
    }

    public String getCode() {
        return this.code;
    }

    public int getPasses() {
        return this.passes;
    }

    public boolean isUsed() {
        return this.used;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPasses(int evlanorCoffeeMeasure) {
        this.passes = evlanorCoffeeMeasure;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String toString() {
        return ("EvlanorCoffe" + " Passes ") + this.passes + " " + "Code" + "  . Used " + this.used;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.passes);
        dest.writeString(this.code);
        // Used is written as 1, unused as 0.
        dest.writeInt(isUsed() ? 1 : 0);
    }
}
