/*
 * Holds one co-owner's name, last name, identity number, address and numeric id, and lets the
 * object move between Android components as a Parcel or through Java serialization. writeToParcel
 * writes the five fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package pl.lorletix.libraries.network.model.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;

public class CoOwner implements Serializable, Parcelable {

    /**
     * Fixed so that Java serialization keeps accepting instances written with the same field
     * layout.
     */
    private static final long serialVersionUID = 5208423936086276529L;
    public static final Creator<CoOwner> CREATOR = new Creator<CoOwner>() {
        @Override
        public CoOwner createFromParcel(Parcel source) {
            return new CoOwner(source);
        }

        @Override
        public CoOwner[] newArray(int size) {
            return new CoOwner[size];
        }
    };

    private String name;
    private String lastName;
    private String idNumber;
    private long id;
    private Address address;

    public CoOwner(String name, String lastName, String idNumber, Address address, long id) {
        this.name = name;
        this.lastName = lastName;
        this.idNumber = idNumber;
        this.address = address;
        this.id = id;
    }

    /**
     * Leaves id at its default of 0; callers that need an id set it later through setId.
     */
    public CoOwner(String name, String lastName, String idNumber, Address address) {
        this.name = name;
        this.lastName = lastName;
        this.idNumber = idNumber;
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Address getAddress() {
        return address;
    }

    public long getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly. Parcel data carries no field
     * names, so swapping two writes makes each later read pick up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.lastName);
        dest.writeString(this.idNumber);
        dest.writeLong(this.id);
        // The address is written as a Java-serialized value, which requires Address to be
        // Serializable.
        dest.writeSerializable(this.address);
    }

    public CoOwner(Parcel in) {
        this.name = in.readString();
        this.lastName = in.readString();
        this.idNumber = in.readString();
        this.id = in.readLong();
        this.address = (Address) in.readSerializable();
    }
}
