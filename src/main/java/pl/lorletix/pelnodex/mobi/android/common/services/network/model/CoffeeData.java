/*
 * Holds a pass count, a code and a used flag read from ProtocolMessages.CoffeeMessage. It passes
 * them between Android components as a Parcelable or through Java serialization. The public string
 * constants are keys kept beside the class for callers; nothing in this class reads them.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pl.lorletix.proto.generated.messages.ProtocolMessages;

public class CoffeeData implements Parcelable, Serializable {

    public static final String CAFFEE = "evlanor_coffee";
    public static final String COUPON = "evlanor_coffee_cp";
    public static final String IS_SOME_COUPON_AVAILABLE_ = "evlanor_coffee_ca";

    private int passes;

    private String code;

    private boolean used;

    public CoffeeData(){
    }

    public CoffeeData(ProtocolMessages.CoffeeMessage coffeeData){
        passes = coffeeData.passes;
        code = coffeeData.getCode();
        used = coffeeData.isUsed();
    }

    public int getPasses() {
        return passes;
    }

    public String getCode() {
        return code;
    }

    public boolean isUsed() {
        return used;
    }

    public void setPasses(int passes) {
        this.passes = passes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this exact order (passes, code, then the
        // used flag), so the two must change together.
        dest.writeInt(passes);
        dest.writeString(code);
        dest.writeInt(used?1:0);
    }

    protected CoffeeData(Parcel in){
        this.passes = in.readInt();
        this.code = in.readString();
        this.used = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // The code value itself is left out of the text.
        return "EvlanorCoffe Passes " + passes + " Code  . Used " + used;
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, which the Parcelable
     * contract requires.
     */
    public static final Creator<CoffeeData> CREATOR = new Creator<CoffeeData>() {

        @Override
        public CoffeeData createFromParcel(Parcel source) {
            return new CoffeeData(source);
        }

        @Override
        public CoffeeData[] newArray(int size) {
            return new CoffeeData[size];
        }
    };
}
