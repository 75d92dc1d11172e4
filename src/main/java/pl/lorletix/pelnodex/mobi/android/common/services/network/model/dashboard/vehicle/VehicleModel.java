/*
 * Holds one user's vehicle record and moves it between layers in three ways. Gson maps the
 * annotated fields to and from JSON keys. Android's Parcel mechanism flattens it in writeToParcel
 * and rebuilds it through CREATOR and the Parcel constructor. Java serialization covers it through
 * Serializable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel carries no field names. A static map, shared by all instances and filled
 * once when the class loads, turns the integer body-version codes into display names, and equality
 * and hashing use only a subset of the fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import app.model.task.invoice.Invoice;
import app.model.task.invoice.VehicleType2;
import app.model.task.invoice.FuelType2;

/**
 * Dane pojazdu użytkownika - Rejestracja pojazdu
 */

public class VehicleModel implements Parcelable, Serializable {

    /**
     * Shared by every instance and every thread, and filled by the static block with keys 1 to 10.
     * Being static, it is left out of Gson output, the Parcel and Java serialization.
     * setBodyVersions replaces it wholesale, after which getBodyString reads the new map.
     */
    static Map<Integer, String> bodyVersions = new HashMap<>();

    /**
     * Android calls createFromParcel when unmarshalling, and it delegates to the Parcel
     * constructor, so the read order there decides correctness. newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<VehicleModel> CREATOR = new Parcelable.Creator<VehicleModel>() {

        @Override
        public VehicleModel createFromParcel(Parcel parcel) {
            return new VehicleModel(parcel);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };

    /**
     * Body-version codes kept in bodyVersion start at 1, so 0 has no entry in bodyVersions. 0 is
     * the int default that the no-arg constructor leaves in place.
     */
    private static final int UNKNOWN_BODY = 1;
    private static final int SEDAN = 2;
    private static final int HATCH_BACK = 3;
    private static final int KOMBI = 4;
    private static final int PICK_UP = 5;
    private static final int KABRIOLET = 6;
    private static final int MINIVAN = 7;
    private static final int SUV = 8;
    private static final int COUPE = 9;
    private static final int VAN = 10;

    /**
     * Fixed so that Java serialization keeps accepting streams written before compatible changes
     * to the class; changing it makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1246163599556934744L;

    @Expose
    @SerializedName(value = "vehicleId")
    private long vehicleId;
    @Expose
    @SerializedName(value = "brand")
    private String brand;
    @Expose
    @SerializedName(value = "model")
    private String model;
    @Expose
    @SerializedName(value = "engineCapacity")
    private VehicleData engineCapacity;
    @Expose
    @SerializedName(value = "productionYear")
    private VehicleData productionYear;
    @Expose
    @SerializedName(value = "horsepower")
    private VehicleData horsepower;
    @Expose
    @SerializedName(value = "horsepowerPerTon")
    private VehicleData horsepowerPerTon;
    /**
     * This key and the next two are snake_case while most others are camelCase; Gson reads and
     * writes the SerializedName value, not the field name.
     */
    @Expose
    @SerializedName(value = "registration_number")
    private String registration_number;
    @Expose
    @SerializedName(value = "vin_number")
    private String vin_number;
    @Expose
    @SerializedName(value = "owner_name")
    private String owner_name;
    @Expose
    @SerializedName(value = "doors_count")
    private int doors_count;
    @Expose
    @SerializedName(value = "bodyVersion")
    private int bodyVersion;
    @Expose
    @SerializedName(value = "equipmentVersion")
    private String equipmentVersion;
    @Expose
    @SerializedName(value = "firstRegistrationDate")
    private long firstRegistrationDate;
    @Expose
    @SerializedName(value = "isMyVehicle")
    private boolean isMyVehicle;
    @Expose
    @SerializedName(value = "capacityCubic")
    private int capacityCubic;
    @Expose
    @SerializedName(value = "name")
    private String name;
    /**
     * The field name and the JSON key differ in case: Gson reads and writes the key surname.
     */
    @Expose
    @SerializedName(value = "surname")
    private String surName;
    /**
     * Gson maps these enum fields by constant name, or by a SerializedName on the constant, while
     * writeToParcel stores ordinals instead.
     */
    @Expose
    @SerializedName(value = "vehicleType")
    private VehicleType2 vehicleType;
    @Expose
    @SerializedName(value = "vehicleFuelType")
    private FuelType2 vehicleFuelType;

    @Expose
    @SerializedName(value = "invoice")
    private Invoice invoice;

    /**
     * This initializer runs in every constructor, so the flag stays false unless it is set; the
     * Parcel constructor then overwrites it from the stream.
     */
    @Expose
    @SerializedName(value = "recently_added")
    private boolean recentlyAdded = false;

    /**
     * Leaves vehicleType and vehicleFuelType null until they are set; writeToParcel writes a null
     * as -1.
     */
    public VehicleModel() {

    }

    /**
     * Takes vehicleType and vehicleFuelType as enum ordinals and looks them up with values(). For
     * example, 0 selects each enum's first constant. Unlike the Parcel constructor, this one does
     * not read -1 as null, so any negative or too-large ordinal throws
     * ArrayIndexOutOfBoundsException. recentlyAdded is not a parameter and stays false.
     */
    public VehicleModel(long vehicleId, String brand, String model, VehicleData engineCapacity, VehicleData productionYear, VehicleData horsepower,
                        VehicleData horsepowerPerTon, String registration_number, String vin_number, String owner_name, int doors_count,
                        int bodyVersion, String equipmentVersion, long firstRegistrationDate, boolean isMyVehicle, int capacityCubic,
                        String name, String surName, int vehicleType, int vehicleFuelType, Invoice invoice) {
        this.vehicleId = vehicleId;
        this.brand = brand;
        this.model = model;
        this.engineCapacity = engineCapacity;
        this.productionYear = productionYear;
        this.horsepower = horsepower;
        this.horsepowerPerTon = horsepowerPerTon;
        this.registration_number = registration_number;
        this.vin_number = vin_number;
        this.owner_name = owner_name;
        this.doors_count = doors_count;
        this.bodyVersion = bodyVersion;
        this.equipmentVersion = equipmentVersion;
        this.firstRegistrationDate = firstRegistrationDate;
        this.isMyVehicle = isMyVehicle;
        this.capacityCubic = capacityCubic;
        this.name = name;
        this.surName = surName;
        this.vehicleType = VehicleType2.values()[vehicleType];
        this.vehicleFuelType = FuelType2.values()[vehicleFuelType];
        this.invoice = invoice;
    }

    /**
     * Mirrors writeToParcel field for field: two longs, five strings, two ints, and so on.
     * Inserting, removing or reordering a read here without the same change there shifts every
     * later value, so that, for example, a string would be read from bytes written as an int.
     */
    protected VehicleModel(Parcel in) {
        firstRegistrationDate = in.readLong();
        vehicleId = in.readLong();
        brand = in.readString();
        model = in.readString();
        registration_number = in.readString();
        vin_number = in.readString();
        owner_name = in.readString();
        doors_count = in.readInt();
        bodyVersion = in.readInt();
        equipmentVersion = in.readString();
        // Booleans travel as one byte, and any non-zero value reads as true.
        isMyVehicle = in.readByte() != 0;
        capacityCubic = in.readInt();
        recentlyAdded = in.readByte() != 0;
        name = in.readString();
        surName = in.readString();

        // -1 stands for null. Any other ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException here.
        int vehicleTypeOrdinal = in.readInt();
        vehicleType = vehicleTypeOrdinal == -1 ? null : VehicleType2.values()[vehicleTypeOrdinal];
        int vehicleFuelTypeOrdinal = in.readInt();
        vehicleFuelType = vehicleFuelTypeOrdinal == -1 ? null : FuelType2.values()[vehicleFuelTypeOrdinal];
        // Invoice goes through Java serialization inside the Parcel, so it must stay Serializable;
        // a null written by writeSerializable reads back as null.
        invoice = (Invoice) in.readSerializable();
        // VehicleData's own class loader is passed so the Parcel can resolve that class when
        // rebuilding it; readParcelable returns null wherever null was written.
        engineCapacity = (VehicleData) in.readParcelable(VehicleData.class.getClassLoader());
        productionYear = (VehicleData) in.readParcelable(VehicleData.class.getClassLoader());
        horsepower = (VehicleData) in.readParcelable(VehicleData.class.getClassLoader());
        horsepowerPerTon = (VehicleData) in.readParcelable(VehicleData.class.getClassLoader());
    }

    static {
        // Runs once at class load, after the field initializer has created the map, so
        // getBodyString works before any instance exists.
        bodyVersions.put(UNKNOWN_BODY, "Nieznany");
        bodyVersions.put(SEDAN, "Sedan");
        bodyVersions.put(HATCH_BACK, "Hatchback");
        bodyVersions.put(KOMBI, "Kombi");
        bodyVersions.put(PICK_UP, "Pickup");
        bodyVersions.put(KABRIOLET, "Kabrioler");
        bodyVersions.put(MINIVAN, "Minivan");
        bodyVersions.put(SUV, "Suv");
        bodyVersions.put(COUPE, "Coupe");
        bodyVersions.put(VAN, "Van");
    }

    /**
     * Returns 0 because no value written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, ahead of vehicleId, although declared later; only the match with the
        // Parcel constructor's order matters.
        dest.writeLong(firstRegistrationDate);
        dest.writeLong(vehicleId);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(registration_number);
        dest.writeString(vin_number);
        dest.writeString(owner_name);
        dest.writeInt(doors_count);
        dest.writeInt(bodyVersion);
        dest.writeString(equipmentVersion);
        dest.writeByte((byte) (isMyVehicle ? 1 : 0));
        dest.writeInt(capacityCubic);
        dest.writeByte((byte) (recentlyAdded ? 1 : 0));
        dest.writeString(name);
        dest.writeString(surName);

        // Enums travel as ordinals, with -1 for a null vehicleType or vehicleFuelType.
        // Reordering either enum's constants also changes what an already parcelled value decodes
        // to.
        dest.writeInt(vehicleType != null ? vehicleType.ordinal() : -1);
        dest.writeInt(vehicleFuelType != null ? vehicleFuelType.ordinal() : -1);
        // Written after the enum ordinals and before the four VehicleData values, matching the
        // read order in the Parcel constructor.
        dest.writeSerializable(invoice);
        dest.writeParcelable(engineCapacity, flags);
        dest.writeParcelable(productionYear, flags);
        dest.writeParcelable(horsepower, flags);
        dest.writeParcelable(horsepowerPerTon, flags);

    }

    /**
     * SOURCE retention drops this annotation at compile time, so it never appears in the class
     * file or at runtime; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface bodyVersion {
    }

    public long getFirstRegistrationDate() {
        return firstRegistrationDate;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public VehicleData getEngineCapacity() {
        return engineCapacity;
    }

    public VehicleData getProductionYear() {
        return productionYear;
    }

    public VehicleData getHorsepower() {
        return horsepower;
    }

    public VehicleData getHorsepowerPerTon() {
        return horsepowerPerTon;
    }

    public String getRegistration_number() {
        return registration_number;
    }

    public String getVin_number() {
        return vin_number;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getDoors_count() {
        return doors_count;
    }

    /**
     * Zwraca wersję nadwozia pojazdu <br/> {@link VehicleModel.bodyVersion}<br/>
     * np. SEDAN, HATCHBACK<br/>
     * Pełną nazwę zwraca getBodyString(int)<br>
     */
    public int getBodyVersion() {
        return bodyVersion;
    }

    /**
     * Zwraca wersję equipmentu pojazdu <br/>
     * np. EXCLUSIVE<br/>
     */
    public String getEquipmentVersion() {
        return equipmentVersion;
    }

    public boolean isMyVehicle() {
        return isMyVehicle;
    }

    public void setFirstRegistrationDate(long firstRegistrationDate) {
        this.firstRegistrationDate = firstRegistrationDate;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin_number(String vin_number) {
        this.vin_number = vin_number;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setDoors_count(int doors_count) {
        this.doors_count = doors_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    /**
     * Accepts null, which writeToParcel sends as -1 and the Parcel constructor turns back into
     * null.
     */
    public void setVehicleType(VehicleType2 vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleFuelType(FuelType2 vehicleFuelType) {
        this.vehicleFuelType = vehicleFuelType;
    }

    public int getCapacityCubic() {
        return capacityCubic;
    }

    public void setCapacityCubic(int capacityCubic) {
        this.capacityCubic = capacityCubic;
    }

    /**
     * Looks the code up in the shared map. For example, getBodyString(2) returns "Sedan", while a
     * code with no entry, such as 0 or 11, yields null rather than a fallback name.
     */
    public static String getBodyString(int bodyVersion) {
        return bodyVersions.get(bodyVersion);
    }

    /**
     * Compares vehicleId, doors_count, bodyVersion, isMyVehicle, brand, model, the four
     * VehicleData values, registration number, VIN, owner name and equipmentVersion. It ignores
     * firstRegistrationDate, capacityCubic, name, surName, vehicleType, vehicleFuelType, invoice
     * and recentlyAdded, so two records that differ only in invoice are equal. Using getClass()
     * rather than instanceof makes a subclass instance unequal to a plain VehicleModel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        VehicleModel model1 = (VehicleModel) o;

        if (vehicleId != model1.vehicleId) return false;

        if (doors_count != model1.doors_count) return false;

        if (bodyVersion != model1.bodyVersion) return false;

        if (isMyVehicle != model1.isMyVehicle) return false;

        // Each reference comparison treats two nulls as equal and null against non-null as
        // unequal; otherwise it delegates to the field's own equals.
        if (brand != null ? !brand.equals(model1.brand) : model1.brand != null) return false;

        if (model != null ? !model.equals(model1.model) : model1.model != null) return false;

        if (engineCapacity != null ? !engineCapacity.equals(model1.engineCapacity) : model1.engineCapacity != null)
            return false;

        if (productionYear != null ? !productionYear.equals(model1.productionYear) : model1.productionYear != null)
            return false;

        if (horsepower != null ? !horsepower.equals(model1.horsepower) : model1.horsepower != null)
            return false;

        if (horsepowerPerTon != null ? !horsepowerPerTon.equals(model1.horsepowerPerTon) : model1.horsepowerPerTon != null)
            return false;

        if (registration_number != null ? !registration_number.equals(model1.registration_number) : model1.registration_number != null)
            return false;

        if (vin_number != null ? !vin_number.equals(model1.vin_number) : model1.vin_number != null)
            return false;

        if (owner_name != null ? !owner_name.equals(model1.owner_name) : model1.owner_name != null)
            return false;

        return equipmentVersion != null ? equipmentVersion.equals(model1.equipmentVersion) : model1.equipmentVersion == null;

    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes. Changing
     * one method's set of fields without the other breaks HashMap and HashSet lookups. Null fields
     * contribute 0.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, vehicleId 5 gives 5, and 2^32 gives 1, because the shifted high half is 1 and
        // the cast to int keeps only the low 32 bits.
        int result = (int) (vehicleId ^ (vehicleId >>> 32));
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (engineCapacity != null ? engineCapacity.hashCode() : 0);
        result = 31 * result + (productionYear != null ? productionYear.hashCode() : 0);
        result = 31 * result + (horsepower != null ? horsepower.hashCode() : 0);
        result = 31 * result + (horsepowerPerTon != null ? horsepowerPerTon.hashCode() : 0);
        result = 31 * result + (registration_number != null ? registration_number.hashCode() : 0);
        result = 31 * result + (vin_number != null ? vin_number.hashCode() : 0);
        result = 31 * result + (owner_name != null ? owner_name.hashCode() : 0);
        // Ints are added directly, and the boolean below becomes 1 or 0. Overflow in the 31 *
        // result steps simply wraps around.
        result = 31 * result + doors_count;
        result = 31 * result + bodyVersion;
        result = 31 * result + (equipmentVersion != null ? equipmentVersion.hashCode() : 0);
        result = 31 * result + (isMyVehicle ? 1 : 0);
        return result;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setEngineCapacity(VehicleData engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setProductionYear(VehicleData productionYear) {
        this.productionYear = productionYear;
    }

    public void setHorsepower(VehicleData horsepower) {
        this.horsepower = horsepower;
    }

    public void setHorsepowerPerTon(VehicleData horsepowerPerTon) {
        this.horsepowerPerTon = horsepowerPerTon;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
    }

    public boolean isRecentlyAdded() {
        return recentlyAdded;
    }

    public void setRecentlyAdded(boolean recentlyAdded) {
        this.recentlyAdded = recentlyAdded;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public VehicleType2 getVehicleType() {
        return vehicleType;
    }

    public FuelType2 getVehicleFuelType() {
        return vehicleFuelType;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setBodyVersion(int bodyVersion) {
        this.bodyVersion = bodyVersion;
    }

    public void setEquipmentVersion(String equipmentVersion) {
        this.equipmentVersion = equipmentVersion;
    }

    public void setMyVehicle(boolean myVehicle) {
        isMyVehicle = myVehicle;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the live shared map, not a copy, so a caller's put or remove changes what
     * getBodyString returns everywhere.
     */
    public static Map<Integer, String> getBodyVersions() {
        return bodyVersions;
    }

    /**
     * Replaces the map for all instances and for every later getBodyString call; passing null
     * makes getBodyString throw NullPointerException.
     */
    public static void setBodyVersions(Map<Integer, String> bodyVersions) {
        VehicleModel.bodyVersions = bodyVersions;
    }


}
