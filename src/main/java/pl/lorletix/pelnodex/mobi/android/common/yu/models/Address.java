/*
 * Holds a postal address as six strings. It can be passed through a Parcel and can also be written
 * by Java serialization, which CoOwner uses when it writes its address into a parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * platform rebuilds instances through CREATOR.
 */
package pl.lorletix.pelnodex.mobi.android.common.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Address implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID keeps serialized data readable while the fields stay compatible.
     * Changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4952074981301262896L;
    private String postCode;
    private String city;
    private String houseNumber;
    private String apartmentNumber;
    private String street;
    private String streetPrefix;


    public Address(String postCode, String city, String houseNumber, String apartmentNumber, String street, String streetPrefix) {
        this.postCode = postCode;
        this.city = city;
        this.houseNumber = houseNumber;
        this.apartmentNumber = apartmentNumber;
        this.street = street;
        this.streetPrefix = streetPrefix;
    }

    /**
     * The read order has to match writeToParcel: postCode, city, houseNumber, apartmentNumber,
     * street, streetPrefix. Any of them may be null, because writeString and readString carry
     * null.
     */
    protected Address(Parcel in) {
        postCode = in.readString();
        city = in.readString();
        houseNumber = in.readString();
        apartmentNumber = in.readString();
        street = in.readString();
        streetPrefix = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR. newArray gives correctly typed
     * arrays when addresses are read as arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetPrefix() {
        return streetPrefix;
    }

    public void setStreetPrefix(String streetPrefix) {
        this.streetPrefix = streetPrefix;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read in the Parcel constructor at the same
        // position, or every later field is read shifted.
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(houseNumber);
        dest.writeString(apartmentNumber);
        dest.writeString(street);
        dest.writeString(streetPrefix);
    }
}
