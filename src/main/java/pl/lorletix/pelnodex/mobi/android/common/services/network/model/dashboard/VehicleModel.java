/*
 * Serializable vehicle description holding identifiers, brand and model text, owner and
 * registration strings, door count, a numeric body code, an equipment label, and four VehicleData
 * measurements that each pair a value with a ranking place. Fields are set through the all-args
 * constructor and then only read through getters; no method in the class changes them. A static
 * table turns body codes into display labels through getBodyString. equals and hashCode cover all
 * thirteen instance fields, with null-safe handling for the object fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class VehicleModel implements Serializable {

    private static final long serialVersionUID = -1246163599556934744L;

    private long vehicleId;
    private String brand;
    private String model;
    /**
     * Each measurement is a VehicleData, so model equality depends on VehicleData.equals matching
     * both the value and the ranking place.
     */
    private VehicleData engineCapacity;
    private VehicleData productionYear;
    private VehicleData horsepower;
    private VehicleData horsepowerPerTon;
    private String registration_number;
    private String vin_number;
    private String owner_name;
    private int doors_count;
    /**
     * Codes with a label are 1 to 10, declared below; any other value, including the default 0
     * from the no-arg constructor, has no label.
     */
    private int bodyVersion;
    private String equipmentVersion;

    /**
     * Codes run from 1 to 10 without gaps, and the static block below gives each one exactly one
     * label.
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
     * Filled by the static block during class initialisation, which completes before getBodyString
     * can run.
     */
    static Map<Integer, String> bodyVersions = new HashMap<>();

    static {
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
     * Leaves every object field null and every number 0, so callers of the getters must handle
     * nulls, and bodyVersion 0 has no label.
     */
    public VehicleModel() {
    }

    /**
     * Stores each argument as given, with no null checks, and keeps the passed VehicleData
     * references rather than copies.
     */
    public VehicleModel(long vehicleId, String brand, String model, VehicleData engineCapacity, VehicleData productionYear, VehicleData horsepower, VehicleData horsepowerPerTon, String registration_number, String vin_number, String owner_name, int doors_count, int bodyVersion, String equipmentVersion) {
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

    public int getBodyVersion() {
        return bodyVersion;
    }

    public String getEquipmentVersion() {
        return equipmentVersion;
    }

    /**
     * Looks the code up in bodyVersions; for example 4 returns "Kombi", while a code outside 1 to
     * 10 returns null because HashMap.get finds no entry.
     */
    public static String getBodyString(@bodyVersion int body) {
        return bodyVersions.get(body);
    }

    /**
     * Source-only marker, discarded by the compiler, so it tags getBodyString's parameter but
     * enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface bodyVersion {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleModel that = (VehicleModel) o;

        if (vehicleId != that.vehicleId) return false;
        if (doors_count != that.doors_count) return false;
        if (bodyVersion != that.bodyVersion) return false;
        // Each object field follows the same pattern: equal when both sides are null, or when the
        // non-null side's equals accepts the other.
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (engineCapacity != null ? !engineCapacity.equals(that.engineCapacity) : that.engineCapacity != null)
            return false;
        if (productionYear != null ? !productionYear.equals(that.productionYear) : that.productionYear != null)
            return false;
        if (horsepower != null ? !horsepower.equals(that.horsepower) : that.horsepower != null)
            return false;
        if (horsepowerPerTon != null ? !horsepowerPerTon.equals(that.horsepowerPerTon) : that.horsepowerPerTon != null)
            return false;
        if (registration_number != null ? !registration_number.equals(that.registration_number) : that.registration_number != null)
            return false;
        if (vin_number != null ? !vin_number.equals(that.vin_number) : that.vin_number != null)
            return false;
        if (owner_name != null ? !owner_name.equals(that.owner_name) : that.owner_name != null)
            return false;
        return equipmentVersion != null ? equipmentVersion.equals(that.equipmentVersion) : that.equipmentVersion == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its halves; for example id 0x100000002 gives
        // 0x100000003, whose low int is 3.
        int result = (int) (vehicleId ^ (vehicleId >>> 32));
        // Each later field is mixed in with factor 31, over the same fields equals checks, so
        // equal models get equal hashes; null fields add 0.
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (engineCapacity != null ? engineCapacity.hashCode() : 0);
        result = 31 * result + (productionYear != null ? productionYear.hashCode() : 0);
        result = 31 * result + (horsepower != null ? horsepower.hashCode() : 0);
        result = 31 * result + (horsepowerPerTon != null ? horsepowerPerTon.hashCode() : 0);
        result = 31 * result + (registration_number != null ? registration_number.hashCode() : 0);
        result = 31 * result + (vin_number != null ? vin_number.hashCode() : 0);
        result = 31 * result + (owner_name != null ? owner_name.hashCode() : 0);
        result = 31 * result + doors_count;
        result = 31 * result + bodyVersion;
        result = 31 * result + (equipmentVersion != null ? equipmentVersion.hashCode() : 0);
        return result;
    }
}
