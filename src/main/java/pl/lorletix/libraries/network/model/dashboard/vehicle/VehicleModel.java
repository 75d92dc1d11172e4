/*
 * Models one vehicle: identity and registration strings, owner details, body and equipment codes,
 * enum vehicle and fuel types, an Invoice, and four VehicleData statistics. Gson annotations map
 * each field to a JSON key. writeToParcel and the Parcel constructor carry the object between
 * Android components field by field, in one fixed order that both must share. A static map, shared
 * by all instances, turns numeric body type ids into display labels. equals covers only some of
 * the fields.
 */
package pl.lorletix.libraries.network.model.dashboard.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import app.model.task.invoice.FuelType2;
import app.model.task.invoice.Invoice;
import app.model.task.invoice.VehicleType2;

public class VehicleModel implements Serializable, Parcelable
{
    /**
     * Has SOURCE retention and no members, so the compiler discards it and nothing at run time can
     * see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker
    {
    }

    /**
     * These body type ids, 1 to 10, key the default label map; they are private, so callers pass
     * raw ints to getBodyTypeName.
     */
    private static final int BODY_UNKNOWN = 1;

    private static final int BODY_SEDAN = 2;

    private static final int BODY_HATCHBACK = 3;

    private static final int BODY_ESTATE = 4;

    private static final int BODY_PICKUP = 5;

    private static final int BODY_CONVERTIBLE = 6;

    private static final int BODY_MINIVAN = 7;

    private static final int BODY_SUV = 8;

    private static final int BODY_COUPE = 9;

    private static final int BODY_VAN = 10;

    /**
     * A fixed UID stops Java deserialization from rejecting streams after compatible class
     * changes, since the default UID is computed from the class shape.
     */
    private static final long serialVersionUID = -1246163599556934744L;


    /**
     * The map is shared by every instance and publicly writable; setBodyTypes swaps the whole map,
     * so every later getBodyTypeName call reads the replacement.
     */
    public static Map<Integer, String> bodyTypes;

    public static void setBodyTypes(Map<Integer, String> bodyTypes)
    {
        VehicleModel.bodyTypes = bodyTypes;
    }

    public static String getBodyTypeName(int id)
    {
        // Returns null for an id with no entry, for example 0 or 11 with the default map; the int
        // id is autoboxed to the Integer key.
        return bodyTypes.get(id);
    }

    public static Map<Integer, String> getBodyTypes()
    {
        // Returns the live map rather than a copy, so changes made through it affect every later
        // lookup.
        return bodyTypes;
    }

    /**
     * Runs once at class initialisation and fills the default labels before any static accessor
     * can read the map.
     */
    static
    {
        bodyTypes = new HashMap<Integer, String>();
        bodyTypes.put(BODY_UNKNOWN, "Nieznany");
        bodyTypes.put(BODY_SEDAN, "Sedan");
        bodyTypes.put(BODY_HATCHBACK, "Hatchback");
        bodyTypes.put(BODY_ESTATE, "Kombi");
        bodyTypes.put(BODY_PICKUP, "Pickup");
        bodyTypes.put(BODY_CONVERTIBLE, "Kabrioler");
        bodyTypes.put(BODY_MINIVAN, "Minivan");
        bodyTypes.put(BODY_SUV, "Suv");
        bodyTypes.put(BODY_COUPE, "Coupe");
        bodyTypes.put(BODY_VAN, "Van");
    }

    @SerializedName("vehicleId")
    @Expose
    private long vehicleId;

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("engineCapacity")
    @Expose
    private VehicleData engineCapacity;

    @SerializedName("productionYear")
    @Expose
    private VehicleData productionYear;

    @SerializedName("horsepower")
    @Expose
    private VehicleData horsepower;

    @SerializedName("horsepowerPerTon")
    @Expose
    private VehicleData horsepowerPerTon;

    /**
     * This JSON key, the next two and recently_added are snake_case while the field names are
     * camelCase, so renaming a field leaves its key unchanged, but editing an annotation changes
     * which JSON key is read.
     */
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;

    @SerializedName("vin_number")
    @Expose
    private String vinNumber;

    @SerializedName("owner_name")
    @Expose
    private String ownerName;

    @SerializedName("doors_count")
    @Expose
    private int doorsCount;

    @SerializedName("bodyVersion")
    @Expose
    private int bodyVersion;

    @SerializedName("equipmentVersion")
    @Expose
    private String equipmentVersion;

    @SerializedName("firstRegistrationDate")
    @Expose
    private long firstRegistrationDate;

    @SerializedName("isMyVehicle")
    @Expose
    private boolean myVehicle;

    @SerializedName("capacityCubic")
    @Expose
    private int capacityCubic;

    /**
     * The explicit false matches the Java default. The flag goes through the Parcel but plays no
     * part in equals or hashCode.
     */
    @SerializedName("recently_added")
    @Expose
    private boolean recentlyAdded = false;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("surname")
    @Expose
    private String surname;

    /**
     * Parcelled as its ordinal, so this field and vehicleFuelType must be non-null when
     * writeToParcel runs.
     */
    @SerializedName("vehicleType")
    @Expose
    private VehicleType2 vehicleType;

    @SerializedName("vehicleFuelType")
    @Expose
    private FuelType2 vehicleFuelType;

    /**
     * Written with writeSerializable and cast back on read, so Invoice must stay Serializable.
     */
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;

    @SerializedName("isVisibleInsurance")
    @Expose
    private boolean visibleInsurance;

    @SerializedName("isVisiblePelnodex")
    @Expose
    private boolean visiblePelnodex;

    public String getRegistrationNumber()
    {
        return registrationNumber;
    }

    public String getSurname()
    {
        return surname;
    }

    public String getBrand()
    {
        return brand;
    }

    public FuelType2 getVehicleFuelType()
    {
        return vehicleFuelType;
    }

    public VehicleType2 getVehicleType()
    {
        return vehicleType;
    }

    public String getVinNumber()
    {
        return vinNumber;
    }

    public boolean isMyVehicle()
    {
        return myVehicle;
    }

    public boolean isRecentlyAdded()
    {
        return recentlyAdded;
    }

    public boolean isVisibleInsurance()
    {
        return visibleInsurance;
    }

    public boolean isVisiblePelnodex()
    {
        return visiblePelnodex;
    }

    public void setBodyVersion(int bodyVersion)
    {
        this.bodyVersion = bodyVersion;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public void setCapacityCubic(int capacityCubic)
    {
        this.capacityCubic = capacityCubic;
    }

    public void setDoorsCount(int doors_count)
    {
        this.doorsCount = doors_count;
    }

    public String getModel()
    {
        return model;
    }

    public void setEngineCapacity(VehicleData engineCapacity)
    {
        this.engineCapacity = engineCapacity;
    }

    public void setEquipmentVersion(String equipmentVersion)
    {
        this.equipmentVersion = equipmentVersion;
    }

    public void setFirstRegistrationDate(long firstRegistrationDate)
    {
        this.firstRegistrationDate = firstRegistrationDate;
    }

    public void setHorsepower(VehicleData horsepower)
    {
        this.horsepower = horsepower;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setHorsepowerPerTon(VehicleData horsepowerPerTon)
    {
        this.horsepowerPerTon = horsepowerPerTon;
    }

    public int getBodyVersion()
    {
        return this.bodyVersion;
    }

    public void setInvoice(Invoice invoice)
    {
        this.invoice = invoice;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public int getCapacityCubic()
    {
        return this.capacityCubic;
    }

    public void setMyVehicle(boolean myVehicle)
    {
        this.myVehicle = myVehicle;
    }

    /**
     * Two models that differ only in firstRegistrationDate, capacityCubic, recentlyAdded, name,
     * surname, vehicleType, vehicleFuelType, invoice or either visibility flag still compare
     * equal.
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
            return true;

        if (object == null || getClass() != object.getClass())
            return false;

        // This local named model shadows the model field, which is why the field is reached
        // through this.model below.
        VehicleModel model = (VehicleModel) object;

        if (vehicleId != model.vehicleId)
            return false;

        if (doorsCount != model.doorsCount)
            return false;

        if (bodyVersion != model.bodyVersion)
            return false;

        if (myVehicle != model.myVehicle)
            return false;

        // Each null-aware test treats two nulls as equal and a null against a non-null as
        // different.
        if (brand != null ? !brand.equals(model.brand) : model.brand != null)
            return false;

        if (this.model != null ? !this.model.equals(model.model) : model.model != null)
            return false;

        // Delegates to VehicleData.equals, so the statistics match only when both value and
        // rankingPlace match.
        if (engineCapacity != null ? !engineCapacity.equals(model.engineCapacity)
            : model.engineCapacity != null)
            return false;

        if (productionYear != null ? !productionYear.equals(model.productionYear)
            : model.productionYear != null)
            return false;

        if (horsepower != null ? !horsepower.equals(model.horsepower) : model.horsepower != null)
            return false;

        if (horsepowerPerTon != null ? !horsepowerPerTon.equals(model.horsepowerPerTon)
            : model.horsepowerPerTon != null)
            return false;

        if (registrationNumber != null ? !registrationNumber.equals(model.registrationNumber)
            : model.registrationNumber != null)
            return false;

        if (vinNumber != null ? !vinNumber.equals(model.vinNumber)
            : model.vinNumber != null)
            return false;

        if (ownerName != null ? !ownerName.equals(model.ownerName)
            : model.ownerName != null)
            return false;

        return equipmentVersion != null ? equipmentVersion.equals(model.equipmentVersion)
            : model.equipmentVersion == null;
    }

    /**
     * Built from the identity fields compared in equals, except the four VehicleData values.
     */
    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XOR of its halves, as Long.hashCode does: vehicleId
        // 5 gives 5, while 4294967297 (high word 1, low word 1) gives 0.
        int result = (int) (vehicleId ^ (vehicleId >>> 32));
        // Each step multiplies by 31 and adds, letting int overflow wrap. Leaving fields out still
        // keeps the contract, because models that are equal under equals produce equal hashes.
        result = 31 * result + doorsCount;
        result = 31 * result + bodyVersion;
        result = 31 * result + (myVehicle ? 1 : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (registrationNumber != null ? registrationNumber.hashCode() : 0);
        result = 31 * result + (vinNumber != null ? vinNumber.hashCode() : 0);
        result = 31 * result + (ownerName != null ? ownerName.hashCode() : 0);
        result = 31 * result + (equipmentVersion != null ? equipmentVersion.hashCode() : 0);
        return result;
    }

    public long getVehicleId()
    {
        return vehicleId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The write order here is the Parcel layout. Each write needs a matching read at the same
        // position in the Parcel constructor, so a new field must be added at the same spot in
        // both.
        out.writeLong(firstRegistrationDate);
        out.writeLong(vehicleId);
        // writeString accepts null and the matching readString returns null, so null strings
        // survive the round trip.
        out.writeString(brand);
        out.writeString(model);
        out.writeString(registrationNumber);
        out.writeString(vinNumber);
        out.writeString(ownerName);
        out.writeInt(doorsCount);
        out.writeInt(bodyVersion);
        out.writeString(equipmentVersion);
        // A boolean is written as one byte, 1 or 0, and the reader maps any non-zero byte back to
        // true.
        out.writeByte((byte) (myVehicle ? 1 : 0));
        out.writeInt(capacityCubic);
        out.writeByte((byte) (recentlyAdded ? 1 : 0));
        out.writeString(name);
        out.writeString(surname);
        // Writes the constant's position in its enum; reordering the VehicleType2 or FuelType2
        // constants changes which constant these ints decode to.
        out.writeInt(vehicleType.ordinal());
        out.writeInt(vehicleFuelType.ordinal());
        out.writeSerializable(invoice);
        // writeParcelable records the class name before the data and writes a null marker for a
        // null value, so a missing statistic decodes as null.
        out.writeParcelable(engineCapacity, flags);
        out.writeParcelable(productionYear, flags);
        out.writeParcelable(horsepower, flags);
        out.writeParcelable(horsepowerPerTon, flags);
        out.writeByte((byte) (visibleInsurance ? 1 : 0));
        out.writeByte((byte) (visiblePelnodex ? 1 : 0));
    }

    public void setOwnerName(String owner_name)
    {
        this.ownerName = owner_name;
    }

    public String getName()
    {
        return name;
    }

    public int getDoorsCount()
    {
        return doorsCount;
    }

    public void setProductionYear(VehicleData productionYear)
    {
        this.productionYear = productionYear;
    }

    public void setRecentlyAdded(boolean recentlyAdded)
    {
        this.recentlyAdded = recentlyAdded;
    }

    public void setRegistrationNumber(String registration_number)
    {
        this.registrationNumber = registration_number;
    }

    public VehicleData getEngineCapacity()
    {
        return engineCapacity;
    }

    public void setSurname(String surName)
    {
        this.surname = surName;
    }

    public void setVehicleFuelType(FuelType2 vehicleFuelType)
    {
        this.vehicleFuelType = vehicleFuelType;
    }

    public String getEquipmentVersion()
    {
        return equipmentVersion;
    }

    public void setVehicleId(long vehicleId)
    {
        this.vehicleId = vehicleId;
    }

    public long getFirstRegistrationDate()
    {
        return this.firstRegistrationDate;
    }

    public void setVehicleType(VehicleType2 vehicleType)
    {
        this.vehicleType = vehicleType;
    }

    public void setVinNumber(String vin_number)
    {
        this.vinNumber = vin_number;
    }

    public VehicleData getHorsepower()
    {
        return horsepower;
    }

    public void setVisibleInsurance(boolean visibleInsurance)
    {
        this.visibleInsurance = visibleInsurance;
    }

    public VehicleData getHorsepowerPerTon()
    {
        return horsepowerPerTon;
    }

    public void setVisiblePelnodex(boolean visiblePelnodex)
    {
        this.visiblePelnodex = visiblePelnodex;
    }

    public Invoice getInvoice()
    {
        return invoice;
    }

    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel hands
     * the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<VehicleModel> CREATOR = new Parcelable.Creator<VehicleModel>()
    {
        @Override
        public VehicleModel createFromParcel(Parcel parcel)
        {
            return new VehicleModel(parcel);
        }

        @Override
        public VehicleModel[] newArray(int size)
        {
            return new VehicleModel[size];
        }
    };

    // Read order must match writeToParcel
    public VehicleModel(Parcel parcel)
    {
        this.firstRegistrationDate = parcel.readLong();
        this.vehicleId = parcel.readLong();
        this.brand = parcel.readString();
        this.model = parcel.readString();
        this.registrationNumber = parcel.readString();
        this.vinNumber = parcel.readString();
        this.ownerName = parcel.readString();
        this.doorsCount = parcel.readInt();
        this.bodyVersion = parcel.readInt();
        this.equipmentVersion = parcel.readString();
        this.myVehicle = (parcel.readByte() != 0);
        this.capacityCubic = parcel.readInt();
        this.recentlyAdded = (parcel.readByte() != 0);
        this.name = parcel.readString();
        this.surname = parcel.readString();
        // Turns the stored ordinal back into a constant; an int outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
        this.vehicleType = VehicleType2.values()[parcel.readInt()];
        this.vehicleFuelType = FuelType2.values()[parcel.readInt()];
        // The cast throws ClassCastException if the slot holds some other Serializable type.
        this.invoice = (Invoice) parcel.readSerializable();
        // Passing VehicleData's class loader lets the Parcel resolve the class name that
        // writeParcelable recorded.
        this.engineCapacity = parcel.readParcelable(VehicleData.class.getClassLoader());
        this.productionYear = parcel.readParcelable(VehicleData.class.getClassLoader());
        this.horsepower = parcel.readParcelable(VehicleData.class.getClassLoader());
        this.horsepowerPerTon = parcel.readParcelable(VehicleData.class.getClassLoader());
        this.visibleInsurance = (parcel.readByte() != 0);
        this.visiblePelnodex = (parcel.readByte() != 0);
    }

    public String getOwnerName()
    {
        return ownerName;
    }

    public VehicleData getProductionYear()
    {
        return productionYear;
    }

    /**
     * Leaves every field at its default, so vehicleType and vehicleFuelType stay null until set,
     * and writeToParcel needs both.
     */
    public VehicleModel()
    {

    }

    /**
     * vehicleType and fuelType are enum positions, not ids. recentlyAdded and visiblePelnodex keep
     * their defaults of false.
     */
    public VehicleModel(long vehicleId, String brand, String model, VehicleData engineCapacity,
        VehicleData productionYear, VehicleData horsepower, VehicleData horsepowerPerTon,
        String registration_number, String vin_number,
        String owner_name, int doors_count, int bodyVersion, String equipmentVersion,
        long firstRegistrationDate, boolean isMyVehicle, int engineCapacityCubicCm,
        String ownerPersonName, String ownerPersonSurname, int vehicleType, int fuelType, Invoice invoice,
        boolean isVisibleInsurance)
    {
        this.vehicleId = vehicleId;
        this.brand = brand;
        this.model = model;
        this.engineCapacity = engineCapacity;
        this.productionYear = productionYear;
        this.horsepower = horsepower;
        this.horsepowerPerTon = horsepowerPerTon;
        this.registrationNumber = registration_number;
        this.vinNumber = vin_number;
        this.ownerName = owner_name;
        this.doorsCount = doors_count;
        this.bodyVersion = bodyVersion;
        this.equipmentVersion = equipmentVersion;
        this.firstRegistrationDate = firstRegistrationDate;
        this.myVehicle = isMyVehicle;
        // engineCapacityCubicCm goes into capacityCubic, a plain int kept apart from the
        // engineCapacity statistic.
        this.capacityCubic = engineCapacityCubicCm;
        // ownerPersonName and ownerPersonSurname fill name and surname, while owner_name fills the
        // separate ownerName field used by equals.
        this.name = ownerPersonName;
        this.surname = ownerPersonSurname;
        // A vehicleType of 0 picks the first declared VehicleType2 constant; a negative or too
        // large index throws here, before the last three fields are assigned.
        this.vehicleType = VehicleType2.values()[vehicleType];
        this.vehicleFuelType = FuelType2.values()[fuelType];
        this.invoice = invoice;
        this.visibleInsurance = isVisibleInsurance;
    }
}
