package pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu;

import java.io.Serializable;

/**
 * The fixed id keeps Java-serialized instances compatible across builds. Serialization throws if
 * any non-null YuVehicleData field is not itself Serializable.
 */
public class YuVehicle implements Serializable {
    private static final long serialVersionUID = 1757093091775482107L;

    private long vehicleId;

    private String brand;

    private String model;

    private YuVehicleData engineCapacity;

    private YuVehicleData productionYear;

    private YuVehicleData horsePower;

    private YuVehicleData horsePowerPerTon;

    /**
     * vehicleId is assigned only here and has no setter, so it stays fixed after construction. The
     * four YuVehicleData arguments share a type, so passing them in the wrong order still
     * compiles.
     */
    public YuVehicle(long vehicleId, String brand, String model, YuVehicleData engineCapacity, YuVehicleData productionYear,
                     YuVehicleData horsePower, YuVehicleData horsePowerPerTon) {
        this.vehicleId = vehicleId;
        this.brand = brand;
        this.model = model;
        this.engineCapacity = engineCapacity;
        this.productionYear = productionYear;
        this.horsePower = horsePower;
        this.horsePowerPerTon = horsePowerPerTon;
    }

    /**
     * @return the brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * @param brand the brand to set
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @return the engineCapacity
     */
    public YuVehicleData getEngineCapacity() {
        return engineCapacity;
    }

    /**
     * @param engineCapacity the engineCapacity to set
     */
    public void setEngineCapacity(YuVehicleData engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    /**
     * @return the productionYear
     */
    public YuVehicleData getProductionYear() {
        return productionYear;
    }

    /**
     * @param productionYear the productionYear to set
     */
    public void setProductionYear(YuVehicleData productionYear) {
        this.productionYear = productionYear;
    }

    /**
     * @return the horsePower
     */
    public YuVehicleData getHorsePower() {
        return horsePower;
    }

    /**
     * @param horsePower the horsePower to set
     */
    public void setHorsePower(YuVehicleData horsePower) {
        this.horsePower = horsePower;
    }

    /**
     * @return the horsePowerPerTon
     */
    public YuVehicleData getHorsePowerPerTon() {
        return horsePowerPerTon;
    }

    /**
     * @param horsePowerPerTon the horsePowerPerTon to set
     */
    public void setHorsePowerPerTon(YuVehicleData horsePowerPerTon) {
        this.horsePowerPerTon = horsePowerPerTon;
    }

    /**
     * @return the vehicleId
     */
    public long getVehicleId() {
        return vehicleId;
    }


}
