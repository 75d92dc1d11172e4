/*
 * Mutable holder for a report's title, text, address, the user's address, address type and photo
 * URIs, all of which may be null. The constructors fill different subsets of these fields, and the
 * setters can change any of them afterwards.
 */
package x.c.e.b0.message;

import android.net.Uri;

import app.home.types.AddressType;

import androidx.annotation.Nullable;

import java.util.List;

public class ReportContent {
    @Nullable
    private String title;
    @Nullable
    private String text;
    @Nullable
    private String address;
    @Nullable
    private String userAddress;
    @Nullable
    private AddressType addressType;
    @Nullable
    private List<Uri> photos;

    /**
     * All other fields stay null, including addressType, unlike the four-argument constructor.
     */
    public ReportContent(@Nullable String text) {
        this.text = text;
    }

    /**
     * Title, text, both addresses and photos stay null.
     */
    public ReportContent(@Nullable AddressType addressType) {
        this.addressType = addressType;
    }

    /**
     * Delegates with AddressType.DEFAULT_ADDRESS_TYPE, so this form never leaves the type null.
     */
    public ReportContent(@Nullable String title, @Nullable String text, @Nullable String address, @Nullable List<Uri> photos) {
        this(title, text, address, AddressType.DEFAULT_ADDRESS_TYPE, photos);
    }

    public ReportContent(@Nullable String title, @Nullable String text, @Nullable String address, @Nullable AddressType addressType, @Nullable List<Uri> photos) {
        this.title = title;
        this.text = text;
        this.address = address;
        this.addressType = addressType;
        this.photos = photos;
    }

    /**
     * Every field starts null.
     */
    public ReportContent() {
    }

    public String getAddress() {
        return this.address;
    }

    public AddressType getAddressType() {
        return this.addressType;
    }

    @Nullable
    public List<Uri> getPhotos() {
        return this.photos;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * No constructor sets userAddress; it is non-null only after setUserAddress.
     */
    public String getUserAddress() {
        return this.userAddress;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    public void setAddressType(@Nullable AddressType addressType) {
        this.addressType = addressType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen through getPhotos.
     */
    public void setPhotos(@Nullable List<Uri> photos) {
        this.photos = photos;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setUserAddress(@Nullable String userAddress) {
        this.userAddress = userAddress;
    }
}
