/*
 * Describes one repair shop: id, header label, address, rating, coordinates, three lists of
 * CarRepairShopItemModel entries, a CarRepairShopTimeRangeModel and a phone number. Instances
 * travel as a Parcelable: the coordinates and time range are written as nested Parcelables, and
 * the three lists go through writeList, so each element is parcelled by its own writeToParcel.
 * equals and hashCode take every field, comparing lists element by element, so two shops with the
 * same id but different amenities are not equal. The write and read sides must list the thirteen
 * fields in the same order.
 */
package pl.lorletix.libraries.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;

public class CarRepairShopModel implements Parcelable {
    private long id;
    private String iconUrl;
    private String name;
    private long nameFontColor;
    private String cityName;
    private String streetName;
    private int rating;
    private Coordinates coordinates;
    private List<CarRepairShopItemModel> amenityTypes;
    private List<CarRepairShopItemModel> repairTypes;
    private List<CarRepairShopItemModel> paymentTypes;
    private CarRepairShopTimeRangeModel timeRange;
    private String phoneNumber;

    /**
     * Lists are stored by reference, not copied, so later changes to the caller's lists show
     * through the getters, equals and hashCode.
     */
    public CarRepairShopModel(long id, String iconUrl, String name, long nameFontColor, String cityName, String streetName, int rating, Coordinates coordinates, List<CarRepairShopItemModel> amenityTypes, List<CarRepairShopItemModel> repairTypes, List<CarRepairShopItemModel> paymentTypes, CarRepairShopTimeRangeModel timeRange, String phoneNumber) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.name = name;
        this.nameFontColor = nameFontColor;
        this.cityName = cityName;
        this.streetName = streetName;
        this.rating = rating;
        this.coordinates = coordinates;
        this.amenityTypes = amenityTypes;
        this.repairTypes = repairTypes;
        this.paymentTypes = paymentTypes;
        this.timeRange = timeRange;
        this.phoneNumber = phoneNumber;

    }

    /**
     * Returns the stored list itself; modifying it changes this model and its hash code.
     */
    public List<CarRepairShopItemModel> getAmenityTypes() {
        return amenityTypes;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    public long getNameFontColor() {
        return nameFontColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CarRepairShopModel that = (CarRepairShopModel) o;

        // Primitives are checked before the object fields; the first mismatch returns false
        // without looking at the rest.
        if (id != that.id) {
            return false;
        }
        if (nameFontColor != that.nameFontColor) {
            return false;
        }
        if (rating != that.rating) {
            return false;
        }
        // Each nullable field counts as equal only when both sides are null or equals() holds, so
        // null and an empty string differ.
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (cityName != null ? !cityName.equals(that.cityName) : that.cityName != null) {
            return false;
        }
        if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null) {
            return false;
        }
        if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null) {
            return false;
        }
        if (amenityTypes != null ? !amenityTypes.equals(that.amenityTypes) : that.amenityTypes != null) {
            return false;
        }
        if (repairTypes != null ? !repairTypes.equals(that.repairTypes) : that.repairTypes != null) {
            return false;
        }
        if (paymentTypes != null ? !paymentTypes.equals(that.paymentTypes) : that.paymentTypes != null) {
            return false;
        }
        if (timeRange != null ? !timeRange.equals(that.timeRange) : that.timeRange != null) {
            return false;
        }
        return phoneNumber != null ? phoneNumber.equals(that.phoneNumber) : that.phoneNumber == null;

    }

    public List<CarRepairShopItemModel> getPaymentTypes() {
        return paymentTypes;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int hashCode() {
        // Starts from the id folded to an int (high 32 bits XOR low 32 bits) and mixes in each
        // field with the multiply-by-31 step, in the same field order as equals; a null field
        // contributes 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (nameFontColor ^ (nameFontColor >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
        result = 31 * result + rating;
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (amenityTypes != null ? amenityTypes.hashCode() : 0);
        result = 31 * result + (repairTypes != null ? repairTypes.hashCode() : 0);
        result = 31 * result + (paymentTypes != null ? paymentTypes.hashCode() : 0);
        result = 31 * result + (timeRange != null ? timeRange.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        return result;
    }

    public int getRating() {
        return rating;
    }

    public List<CarRepairShopItemModel> getRepairTypes() {
        return repairTypes;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public CarRepairShopTimeRangeModel getTimeRange() {
        return timeRange;
    }

    /**
     * Static field that Android reads to rebuild CarRepairShopModel objects and arrays from a
     * Parcel.
     */
    public static final Creator<CarRepairShopModel> CREATOR = new Creator<CarRepairShopModel>() {
        @Override
        public CarRepairShopModel createFromParcel(Parcel source) {
            return new CarRepairShopModel(source);
        }

        @Override
        public CarRepairShopModel[] newArray(int size) {
            return new CarRepairShopModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeLong(this.nameFontColor);
        dest.writeString(this.cityName);
        dest.writeString(this.streetName);
        dest.writeInt(this.rating);
        // writeParcelable stores the nested object's class name with its data, so the read side
        // can recreate it using the class loader it passes.
        dest.writeParcelable(this.coordinates, flags);
        // writeList writes the size followed by each element with a type tag; the
        // CarRepairShopItemModel elements go through their own writeToParcel.
        dest.writeList(this.amenityTypes);
        dest.writeList(this.repairTypes);
        dest.writeList(this.paymentTypes);
        dest.writeParcelable(this.timeRange, flags);
        dest.writeString(this.phoneNumber);
    }

    /**
     * Reads the thirteen fields in the order writeToParcel wrote them; a mismatch would shift
     * every later read.
     */
    public CarRepairShopModel(Parcel in) {
        this.id = in.readLong();
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.nameFontColor = in.readLong();
        this.cityName = in.readString();
        this.streetName = in.readString();
        this.rating = in.readInt();
        // The class loader of the expected type is passed so the framework can resolve the class
        // name written for the nested Parcelable.
        this.coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        // readList appends to the list it is given, so a fresh ArrayList is created before each
        // call; the resulting lists are always ArrayLists, whatever List type was parcelled.
        this.amenityTypes = new ArrayList<>();
        in.readList(this.amenityTypes, CarRepairShopItemModel.class.getClassLoader());
        this.repairTypes = new ArrayList<>();
        in.readList(this.repairTypes, CarRepairShopItemModel.class.getClassLoader());
        this.paymentTypes = new ArrayList<>();
        in.readList(this.paymentTypes, CarRepairShopItemModel.class.getClassLoader());
        this.timeRange = in.readParcelable(CarRepairShopTimeRangeModel.class.getClassLoader());
        this.phoneNumber = in.readString();
    }
}
