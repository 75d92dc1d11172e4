/*
 * Describes one car repair shop for display: its id, name styling, address, rating, map position,
 * opening hours and phone number. It also holds three lists of CarRepairShopItemModel for
 * amenities, repair kinds and payment methods. Every field is set once through the constructor and
 * read through getters. Equality covers all thirteen fields, and the lists are compared element by
 * element through CarRepairShopItemModel.equals. The whole object, including the nested lists and
 * parcelables, travels as a Parcel whose field order writeToParcel sets and the Parcel constructor
 * mirrors.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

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
     * The lists and nested objects are stored by reference, so a caller who later changes them
     * also changes what the getters, equals and hashCode see.
     */
    public CarRepairShopModel(long id, String iconUrl, String name, long nameFontColor, String cityName, String streetName, int rating, Coordinates coordinates,
                              List<CarRepairShopItemModel> amenityTypes, List<CarRepairShopItemModel> repairTypes, List<CarRepairShopItemModel> paymentTypes,
                              CarRepairShopTimeRangeModel timeRange, String phoneNumber) {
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

    public long getId() {
        return id;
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

    public String getCityName() {
        return cityName;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getRating() {
        return rating;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public List<CarRepairShopItemModel> getAmenityTypes() {
        return amenityTypes;
    }

    public List<CarRepairShopItemModel> getRepairTypes() {
        return repairTypes;
    }

    public List<CarRepairShopItemModel> getPaymentTypes() {
        return paymentTypes;
    }

    public CarRepairShopTimeRangeModel getTimeRange() {
        return timeRange;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarRepairShopModel model = (CarRepairShopModel) o;

        // Compares the primitives first for an early exit; after that, each reference field is
        // compared null-safely, so two nulls are equal and a null against a value is not.
        if (id != model.id) return false;
        if (nameFontColor != model.nameFontColor) return false;
        if (rating != model.rating) return false;
        if (iconUrl != null ? !iconUrl.equals(model.iconUrl) : model.iconUrl != null) return false;
        if (name != null ? !name.equals(model.name) : model.name != null) return false;
        if (cityName != null ? !cityName.equals(model.cityName) : model.cityName != null)
            return false;
        if (streetName != null ? !streetName.equals(model.streetName) : model.streetName != null)
            return false;
        if (coordinates != null ? !coordinates.equals(model.coordinates) : model.coordinates != null)
            return false;
        // List.equals needs the same size and equal elements in the same order, so two shops with
        // the same amenities listed in a different order are not equal.
        if (amenityTypes != null ? !amenityTypes.equals(model.amenityTypes) : model.amenityTypes != null)
            return false;
        if (repairTypes != null ? !repairTypes.equals(model.repairTypes) : model.repairTypes != null)
            return false;
        if (paymentTypes != null ? !paymentTypes.equals(model.paymentTypes) : model.paymentTypes != null)
            return false;
        if (timeRange != null ? !timeRange.equals(model.timeRange) : model.timeRange != null)
            return false;
        return phoneNumber != null ? phoneNumber.equals(model.phoneNumber) : model.phoneNumber == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; nameFontColor below
        // is folded the same way.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (nameFontColor ^ (nameFontColor >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
        // The rating is added as it is, since it is already an int.
        result = 31 * result + rating;
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (amenityTypes != null ? amenityTypes.hashCode() : 0);
        result = 31 * result + (repairTypes != null ? repairTypes.hashCode() : 0);
        result = 31 * result + (paymentTypes != null ? paymentTypes.hashCode() : 0);
        result = 31 * result + (timeRange != null ? timeRange.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    protected CarRepairShopModel(Parcel in) {
        this.id = in.readLong();
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.nameFontColor = in.readLong();
        this.cityName = in.readString();
        this.streetName = in.readString();
        this.rating = in.readInt();
        // Passes the Coordinates class loader so the Parcel can create the concrete class whose
        // name writeParcelable stored with the data.
        this.coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        // Each list is read into a fresh ArrayList, so after unparceling every list is an
        // ArrayList whatever its original type; the three reads must keep the amenity, repair,
        // payment order used by writeToParcel.
        this.amenityTypes = new ArrayList<>();
        in.readList(this.amenityTypes, CarRepairShopItemModel.class.getClassLoader());
        this.repairTypes = new ArrayList<>();
        in.readList(this.repairTypes, CarRepairShopItemModel.class.getClassLoader());
        this.paymentTypes = new ArrayList<>();
        in.readList(this.paymentTypes, CarRepairShopItemModel.class.getClassLoader());
        this.timeRange = in.readParcelable(CarRepairShopTimeRangeModel.class.getClassLoader());
        this.phoneNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeLong(this.nameFontColor);
        dest.writeString(this.cityName);
        dest.writeString(this.streetName);
        dest.writeInt(this.rating);
        // writeParcelable stores the object's class with its contents, which readParcelable later
        // uses together with the supplied loader.
        dest.writeParcelable(this.coordinates, flags);
        // writeList writes each element with a type tag; CarRepairShopItemModel elements are
        // written as Parcelables and rebuilt through its CREATOR on reading.
        dest.writeList(this.amenityTypes);
        dest.writeList(this.repairTypes);
        dest.writeList(this.paymentTypes);
        dest.writeParcelable(this.timeRange, flags);
        // The phone number comes last, so a new field added after it must also be read after
        // phoneNumber in the Parcel constructor.
        dest.writeString(this.phoneNumber);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CarRepairShopModel> CREATOR = new Parcelable.Creator<CarRepairShopModel>() {
        @Override
        public CarRepairShopModel createFromParcel(Parcel source) {
            return new CarRepairShopModel(source);
        }

        @Override
        public CarRepairShopModel[] newArray(int size) {
            return new CarRepairShopModel[size];
        }
    };
}
