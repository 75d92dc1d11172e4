/*
 * Describes a vehicle for a report: an id, brand and model strings, and four RangedValue
 * measurements (engine capacity, production year, horse power and horse power per ton). The
 * RangedValue objects are stored by reference, so the getters hand out the same objects, and a
 * change made through one of them is seen by every holder of this spec.
 */
package app.advert.model.report;

import java.io.Serializable;

public class VehicleSpec implements Serializable{

    private static final long serialVersionUID = 1757093091775482107L;
    
    private String brand;
    private String model;
    private RangedValue engineCapacity;
    private RangedValue productionYear;
    private RangedValue horsePower;
    private RangedValue horsePowerPerTon;
    /**
     * vehicleId has a getter but no setter, so it is fixed at construction.
     */
    private long vehicleId;

    /**
     * Takes vehicleId first, then brand and model, then the four measurements. None of the object
     * arguments is checked, so any of them may be null.
     */
    public VehicleSpec(long vehicleId, String brand, String model, RangedValue engineCapacity, RangedValue productionYear,
                        RangedValue horsePower, RangedValue horsePowerPerTon){
        this.vehicleId = vehicleId;
        this.brand = brand;
        this.model = model;
        this.engineCapacity = engineCapacity;
        this.productionYear = productionYear;
        this.horsePower = horsePower;
        this.horsePowerPerTon = horsePowerPerTon;
    }


    public String getBrand() {
        return brand;
    }


    public String getModel() {
        return model;
    }


    public RangedValue getEngineCapacity() {
        return engineCapacity;
    }


    public RangedValue getHorsePower() {
        return horsePower;
    }


    public RangedValue getHorsePowerPerTon() {
        return horsePowerPerTon;
    }


    public RangedValue getProductionYear() {
        return productionYear;
    }


    public long getVehicleId() {
        return vehicleId;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }


    public void setEngineCapacity(RangedValue engineCapacity) {
        this.engineCapacity = engineCapacity;
    }


    public void setHorsePower(RangedValue horsePower) {
        this.horsePower = horsePower;
    }


    public void setHorsePowerPerTon(RangedValue horsePowerPerTon) {
        this.horsePowerPerTon = horsePowerPerTon;
    }


    public void setModel(String model) {
        this.model = model;
    }


    public void setProductionYear(RangedValue productionYear) {
        this.productionYear = productionYear;
    }
    
    
}
