package pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu;

import java.io.Serializable;
import app.advert.model.report.RangedValue;

/**
 * The fixed id keeps Java-serialized instances compatible across builds. Serialization throws if
 * any non-null RangedValue field is not itself Serializable.
 */
public class YuVehicle implements Serializable {
    private static final long serialVersionUID = 1757093091775482107L;

    private long vehicleId;

    private String brand;

    private String model;

    private RangedValue engineCapacity;

    private RangedValue productionYear;

    private RangedValue horsePower;

    private RangedValue horsePowerPerTon;

    /**
     * vehicleId is assigned only here and has no setter, so it stays fixed after construction. The
     * four RangedValue arguments share a type, so passing them in the wrong order still
     * compiles.
     */
    public YuVehicle(long vehicleId, String brand, String model, RangedValue engineCapacity, RangedValue productionYear,
                     RangedValue horsePower, RangedValue horsePowerPerTon) {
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
    public RangedValue getEngineCapacity() {
        return engineCapacity;
    }

    /**
     * @param engineCapacity the engineCapacity to set
     */
    public void setEngineCapacity(RangedValue engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    /**
     * @return the productionYear
     */
    public RangedValue getProductionYear() {
        return productionYear;
    }

    /**
     * @param productionYear the productionYear to set
     */
    public void setProductionYear(RangedValue productionYear) {
        this.productionYear = productionYear;
    }

    /**
     * @return the horsePower
     */
    public RangedValue getHorsePower() {
        return horsePower;
    }

    /**
     * @param horsePower the horsePower to set
     */
    public void setHorsePower(RangedValue horsePower) {
        this.horsePower = horsePower;
    }

    /**
     * @return the horsePowerPerTon
     */
    public RangedValue getHorsePowerPerTon() {
        return horsePowerPerTon;
    }

    /**
     * @param horsePowerPerTon the horsePowerPerTon to set
     */
    public void setHorsePowerPerTon(RangedValue horsePowerPerTon) {
        this.horsePowerPerTon = horsePowerPerTon;
    }

    /**
     * @return the vehicleId
     */
    public long getVehicleId() {
        return vehicleId;
    }


}
