/*
 * Holds a co-owner's name, last name, document number, address and numeric id. It can be parcelled
 * and can also be written by Java serialization. In parcel form the three strings come first, then
 * the id, then the Address, which is written with Java serialization rather than with its own
 * parcel methods. Its serialVersionUID therefore matters here as well.
 */
package pl.lorletix.pelnodex.mobi.android.common.yu.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CoOwner implements Parcelable, Serializable {
    /**
     * Fixed so that serialized co-owners stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 5208423936086276529L;
    private long id;
    private String name;
    private String lastName;
    private String documentNumber;
    private Address address;
    public CoOwner(String name, String lastName, String documentNumber, Address address, long id) {
        this.name = name;
        this.lastName = lastName;
        this.documentNumber = documentNumber;
        this.address = address;
        this.id = id;
    }

    /**
     * This constructor leaves id at the long default of 0.
     */
    public CoOwner(String name, String lastName, String documentNumber, Address address) {
        this.name = name;
        this.lastName = lastName;
        this.documentNumber = documentNumber;
        this.address = address;
    }

    /**
     * Reads in the same order writeToParcel writes: name, lastName, documentNumber, id, then
     * address. readSerializable returns an Object, which is cast back to Address.
     */
    protected CoOwner(Parcel in) {
        name = in.readString();
        lastName = in.readString();
        documentNumber = in.readString();
        id = in.readLong();
        address = (Address) in.readSerializable();
    }

    public static final Creator<CoOwner> CREATOR = new Creator<CoOwner>() {
        @Override
        public CoOwner createFromParcel(Parcel in) {
            return new CoOwner(in);
        }

        @Override
        public CoOwner[] newArray(int size) {
            return new CoOwner[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(documentNumber);
        dest.writeLong(id);
        // The address goes through Serializable rather than Address.writeToParcel. The reader must
        // therefore use readSerializable in this same last position.
        dest.writeSerializable(address);
    }
}
