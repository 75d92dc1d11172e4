/*
 * Holds one labelled entry (an icon URL, a display name and a name color stored as a long) and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: string, string, long. equals and hashCode cover all three
 * fields, so two entries with the same values match in lists and hash sets.
 */
package pl.lorletix.libraries.network.model.dashboard;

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

    public long getNameFontColor() {
        return nameFontColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CarRepairShopItemModel that = (CarRepairShopItemModel) o;

        if (nameFontColor != that.nameFontColor) {
            return false;
        }
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;

    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int result = iconUrl != null ? iconUrl.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // The long color is folded into an int by XOR-ing its high and low 32-bit halves; e.g.
        // 0x0000000100000001L gives 1 ^ 1 = 0.
        result = 31 * result + (int) (nameFontColor ^ (nameFontColor >>> 32));
        return result;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays; it
     * delegates to the Parcel constructor.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeLong(this.nameFontColor);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later read.
     */
    public CarRepairShopItemModel(Parcel in) {
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.nameFontColor = in.readLong();
    }
}
