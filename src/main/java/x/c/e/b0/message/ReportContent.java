package x.c.e.b0.message;

import android.net.Uri;

import app.home.types.AddressType;

import d.b.o0;

import java.util.List;

/**
 * Plain holder for one report. No constructor sets every field, and userAddress is only ever set
 * through setUserAddress, so getters can return null.
 */
public class ReportContent {
    @o0
    private String title;
    @o0
    private String text;
    @o0
    private String address;
    @o0
    private String userAddress;
    @o0
    private AddressType addressType;
    @o0
    private List<Uri> photos;

    public ReportContent(@o0 String text) {
        this.text = text;
    }

    /**
     * Only addressType is set here; title, text, address and photos stay null.
     */
    public ReportContent(@o0 AddressType addressType) {
        this.addressType = addressType;
    }

    /**
     * Same as the five-argument form, with the address type fixed to
     * AddressType.DEFAULT_ADDRESS_TYPE.
     */
    public ReportContent(@o0 String title, @o0 String text, @o0 String address, @o0 List<Uri> photos) {
        this(title, text, address, AddressType.DEFAULT_ADDRESS_TYPE, photos);
    }

    public ReportContent(@o0 String title, @o0 String text, @o0 String address, @o0 AddressType addressType, @o0 List<Uri> photos) {
        this.title = title;
        this.text = text;
        this.address = address;
        this.addressType = addressType;
        this.photos = photos;
    }

    /**
     * Leaves every field null, including addressType.
     */
    public ReportContent() {
    }

    public String getAddress() {
        return this.address;
    }

    public AddressType getAddressType() {
        return this.addressType;
    }

    /**
     * Returns the stored list itself, so changes to it show in this object.
     */
    @o0
    public List<Uri> getPhotos() {
        return this.photos;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserAddress() {
        return this.userAddress;
    }

    public void setAddress(@o0 String address) {
        this.address = address;
    }

    public void setAddressType(@o0 AddressType addressType) {
        this.addressType = addressType;
    }

    public void setPhotos(@o0 List<Uri> photos) {
        this.photos = photos;
    }

    public void setText(@o0 String text) {
        this.text = text;
    }

    public void setTitle(@o0 String title) {
        this.title = title;
    }

    public void setUserAddress(@o0 String userAddress) {
        this.userAddress = userAddress;
    }
}
