/*
 * Describes a notification icon that comes either from a ShortcutType resource or from a web URL.
 * The type field records which constructor was used (TYPE_RESOURCE or TYPE_WEB); only the matching
 * field is set, and the other stays null. The icon can be both parcelled and Java-serialized. In a
 * parcel it is written as type, resource (serialized), then url.
 */
package pl.lorletix.libraries.network.model.dashboard.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import app.dashboard.profile.notification.ShortcutType;

public class NotificationIcon implements Parcelable, Serializable {


    private int type;
    private ShortcutType resource;
    private String url;

    public NotificationIcon(ShortcutType iconResource) {
        this.resource = iconResource;
        type = TYPE_RESOURCE;
    }

    public NotificationIcon(String iconURL) {
        this.url = iconURL;
        type = TYPE_WEB;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface IconSource {
    }

    public static final int TYPE_RESOURCE = 0;
    public static final int TYPE_WEB = 1;

    public int getType() {
        return type;
    }

    /**
     * Throws IllegalStateException unless the icon was built from a URL.
     */
    public String getUrl() {
        if (type != TYPE_WEB) {
            throw new IllegalStateException("Icon was declared as from web");
        }
        return url;
    }

    /**
     * Returns the ordinal() of the stored ShortcutType; an icon built from a URL has no resource
     * set.
     */
    public int getResourceOrdinal() {
        return resource.ordinal();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationIcon)) return false;
        NotificationIcon that = (NotificationIcon) o;
        // resource is compared by reference and url with Objects.equals, so two null URLs match.
        if (type != that.type) return false;
        if (resource != that.resource) return false;
        return Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The resource goes through Java serialization inside the parcel, so ShortcutType must
        // stay Serializable.
        dest.writeSerializable(this.resource);
        dest.writeString(this.url);
    }

    public NotificationIcon(Parcel in) {
        this.type = in.readInt();
        this.resource = (ShortcutType) in.readSerializable();
        this.url = in.readString();
    }

    public static final Creator<NotificationIcon> CREATOR = new Creator<NotificationIcon>() {
        @Override
        public NotificationIcon createFromParcel(Parcel source) {
            return new NotificationIcon(source);
        }

        @Override
        public NotificationIcon[] newArray(int size) {
            return new NotificationIcon[size];
        }
    };
}
