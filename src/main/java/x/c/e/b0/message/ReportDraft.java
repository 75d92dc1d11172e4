/*
 * Mutable draft of a report: image URIs, title, text, address, address type, a reply-to value and
 * a zip URI. The constructor sets only the address type, to the default; images, title, text,
 * address and zipUri hold null until their setters run, so their getters return null before then.
 */
package x.c.e.b0.message;

import android.net.Uri;

import app.home.types.AddressType;

import androidx.annotation.NonNull;

import java.util.List;

public class ReportDraft {

    @NonNull
    private List<Uri> images;
    @NonNull
    private String title;
    @NonNull
    private String text;
    @NonNull
    private String address;
    @NonNull
    private AddressType addressType;

    /**
     * Starts as an empty string rather than null, so getReplyTo returns non-null until setReplyTo
     * is given null.
     */
    private String replyTo = "";
    private Uri zipUri;

    public ReportDraft() {
        this.addressType = AddressType.DEFAULT_ADDRESS_TYPE;
    }

    public String getAddress() {
        return address;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    /**
     * Returns the stored list itself; changes made through it change the draft.
     */
    @NonNull
    public List<Uri> getImages() {
        return images;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Uri getZipUri() {
        return zipUri;
    }

    public void setAddress(@NonNull String address) {
        this.address = address;
    }

    public void setAddressType(@NonNull AddressType addressType) {
        this.addressType = addressType;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setImages(@NonNull List<Uri> images) {
        this.images = images;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setZipUri(Uri zipUri) {
        this.zipUri = zipUri;
    }
}
