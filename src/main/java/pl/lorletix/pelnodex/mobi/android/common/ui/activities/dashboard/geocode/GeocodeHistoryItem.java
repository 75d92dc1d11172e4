/*
 * A parcelable entry for a geocode history list, marked by ItemType as either a header or an item,
 * carrying a GeocodeDescription and two int values. writeToParcel and the Parcel constructor must
 * use the same field order: type ordinal, icon, header, description. CREATOR lets Android rebuild
 * instances through that constructor.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public class GeocodeHistoryItem implements Parcelable {
    private GeocodeDescription description;
    private int header;
    private int icon;
    private ItemType type;

    public GeocodeHistoryItem() {
    }

    public GeocodeDescription getDescription() {
        return description;
    }

    public int getHeader() {
        return header;
    }

    public int getIcon() {
        return icon;
    }

    public ItemType getType() {
        return type;
    }

    public void setDescription(GeocodeDescription geocode) {
        description = geocode;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, and the constructor turns it back into null. Any other
        // value is the enum ordinal, so the ItemType constants must be in the same order on both
        // sides of the round trip.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.icon);
        dest.writeInt(this.header);
        dest.writeParcelable(this.description, flags);
    }

    public GeocodeHistoryItem(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : ItemType.values()[tmpType];
        this.icon = in.readInt();
        this.header = in.readInt();
        // Uses GeocodeDescription's class loader so the nested parcelable can be created during
        // unparcelling.
        this.description = in.readParcelable(GeocodeDescription.class.getClassLoader());
    }

    public static final Parcelable.Creator<GeocodeHistoryItem> CREATOR = new Parcelable.Creator<GeocodeHistoryItem>() {
        @Override public GeocodeHistoryItem createFromParcel(Parcel source) {
            return new GeocodeHistoryItem(source);
        }

        @Override public GeocodeHistoryItem[] newArray(int size) {
            return new GeocodeHistoryItem[size];
        }
    };

    public enum ItemType {
        HEADER, ITEM
    }
}
