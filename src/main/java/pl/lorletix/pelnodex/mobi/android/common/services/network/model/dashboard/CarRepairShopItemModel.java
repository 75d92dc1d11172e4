/*
 * Holds one labelled item attached to a repair shop: an icon URL, a name and a name font colour.
 * Such items fill the shop's amenity, repair and payment lists. Equality covers all three fields,
 * and the item is passed between components as a Parcel.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class CarRepairShopItemModel implements Parcelable {

    private String iconUrl;
    private String name;
    private long nameFontColor;

    public CarRepairShopItemModel(String iconUrl, String name, long nameFontColor) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.nameFontColor = nameFontColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public long getNameFontColor() {
        return nameFontColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarRepairShopItemModel that = (CarRepairShopItemModel) o;

        // Checks the cheap primitive first, then compares the strings null-safely, where two nulls
        // count as equal.
        if (nameFontColor != that.nameFontColor) return false;
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        int result = iconUrl != null ? iconUrl.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit colour into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (nameFontColor ^ (nameFontColor >>> 32));
        return result;
    }

    @SuppressWarnings("unused")
    protected CarRepairShopItemModel(Parcel in) {
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.nameFontColor = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeLong(this.nameFontColor);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CarRepairShopItemModel> CREATOR = new Parcelable.Creator<CarRepairShopItemModel>() {
        @Override
        public CarRepairShopItemModel createFromParcel(Parcel source) {
            return new CarRepairShopItemModel(source);
        }

        @Override
        public CarRepairShopItemModel[] newArray(int size) {
            return new CarRepairShopItemModel[size];
        }
    };
}
