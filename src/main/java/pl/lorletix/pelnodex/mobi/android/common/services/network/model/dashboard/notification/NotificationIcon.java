/*
 * Describes a notification icon that comes either from a drawable resource id or from a web URL;
 * the constructor chosen fixes which kind it is. Each getter checks the stored type and throws if
 * asked for the other source, so callers read getIconType first. The icon travels by Parcel or
 * Java serialization, and equality covers the type and both sources.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationIcon implements Parcelable, Serializable {

	/**
	 * Source retention only: lint can flag wrong ints, but nothing checks the field's value at
	 * runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface IconType {
	}

	/**
	 * Type code for an icon backed by iconResId.
	 */
	public static final int DRAWABLE_ICON = 0;

	/**
	 * Type code for an icon backed by iconURL.
	 */
	public static final int LINKED_ICON = 1;

	private
	@IconType
	int iconType;

	private int iconResId;

	private String iconURL;

	/**
	 * Leaves iconURL null, which equals and hashCode treat as part of the value.
	 */
	public NotificationIcon(int iconResId) {
		this.iconResId = iconResId;
		iconType = DRAWABLE_ICON;
	}

	/**
	 * Leaves iconResId at 0.
	 */
	public NotificationIcon(String iconURL) {
		this.iconURL = iconURL;
		iconType = LINKED_ICON;
	}

	public int getIconResId() {
		// Throws IllegalStateException when the icon was built with a URL.
		if (iconType != DRAWABLE_ICON) {
			throw new IllegalStateException("Icon was declared as from resources");
		}
		return iconResId;
	}

	public String getIconURL() {
		// Throws IllegalStateException when the icon was built with a resource id.
		if (iconType != LINKED_ICON) {
			throw new IllegalStateException("Icon was declared as from web");
		}
		return iconURL;
	}

	public
	@IconType
	int getIconType() {
		return iconType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NotificationIcon)) return false;

		NotificationIcon that = (NotificationIcon) o;

		// All three fields take part, so two URL icons with the same URL are equal, since both
		// keep resource id 0.
		if (iconType != that.iconType) return false;
		if (iconResId != that.iconResId) return false;
		return iconURL != null ? iconURL.equals(that.iconURL) : that.iconURL == null;

	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, so equal icons hash alike.
		int result = iconType;
		result = 31 * result + iconResId;
		result = 31 * result + (iconURL != null ? iconURL.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order of type, resource id and URL must match the reads in the Parcel
		// constructor.
		dest.writeInt(this.iconType);
		dest.writeInt(this.iconResId);
		dest.writeString(this.iconURL);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; a change to one needs the same
	 * change to the other.
	 */
	protected NotificationIcon(Parcel in) {
		this.iconType = in.readInt();
		this.iconResId = in.readInt();
		this.iconURL = in.readString();
	}

	public static final Parcelable.Creator<NotificationIcon> CREATOR = new Parcelable.Creator<NotificationIcon>() {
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
