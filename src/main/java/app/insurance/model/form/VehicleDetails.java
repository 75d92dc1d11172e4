/*
 * Describes one vehicle variant: mark, model, type, body type, door and seat counts, engine
 * capacity, gears, a range of years, gearbox type, power in kW and hp, and fuel, plus a checked
 * flag. All values are plain fields that the constructor sets once and individual setters change.
 * Nothing links related fields to each other.
 */
package app.insurance.model.form;

import java.io.Serializable;

public class VehicleDetails implements Serializable{

    private static final long serialVersionUID = 2280051060295398262L;
    /**
     * checked is not a constructor argument, so every new instance starts unchecked and only
     * setChecked changes it.
     */
    private boolean checked;
    private long id;
    private String mark;

    private String model;
    private String type;

    private String bodyType;
    private int doorsCount;
    private int engineCapacity;
    private int gears;
    /**
     * yearStart and yearEnd bound a range of years, but no check keeps yearStart <= yearEnd.
     */
    private int yearStart;

    private int yearEnd;

    private String gearboxType;

    /**
     * Power is stored twice, in kW and in hp, with no conversion between them. A setter call on
     * one leaves the other as it was, so update both to keep them consistent.
     */
    private int powerKw;
    private int powerHp;
    private int seatCount;

    private String fuel;


    /**
     * Takes fifteen arguments in the same order as the fields, leaving out checked. Neighbouring
     * ints such as doorsCount, engineCapacity, gears, yearStart and yearEnd share a type, as do
     * the strings, so a shifted argument compiles and is stored in the wrong field.
     */
    public VehicleDetails(long id, String mark, String model, String type, String bodyType, int doorsCount,
            int engineCapacity, int gears, int yearStart, int yearEnd, String gearboxType, int powerKw,
            int powerHp, int seatCount, String fuel){
        this.checked = false;
        this.id = id;
        this.mark = mark;
        this.model = model;
        this.type = type;
        this.bodyType = bodyType;
        this.doorsCount = doorsCount;
        this.engineCapacity = engineCapacity;
        this.gears = gears;
        this.yearStart = yearStart;
        this.yearEnd = yearEnd;
        this.gearboxType = gearboxType;
        this.powerKw = powerKw;
        this.powerHp = powerHp;
        this.seatCount = seatCount;
        this.fuel = fuel;

    }



    public void setGearboxType(String gearboxType) {
        this.gearboxType = gearboxType;
    }



    public void setGears(int gears) {
        this.gears = gears;
    }



    /**
     * Takes an int, which widens into the long id field, so an id outside the int range can only
     * be given through the constructor.
     */
    public void setId(int id) {
        this.id = id;
    }



    public void setMark(String mark) {
        this.mark = mark;
    }



    public void setModel(String model) {
        this.model = model;
    }



    public void setPowerHp(int powerHp) {
        this.powerHp = powerHp;
    }



    public void setPowerKw(int powerKw) {
        this.powerKw = powerKw;
    }



    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }



    public void setType(String type) {
        this.type = type;
    }



    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }



    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }


    public String getModel() {
        return model;
    }

    public int getSeatCount() {
        return seatCount;
    }


    
    
    public String getBodyType() {
        return bodyType;
    }



    public int getDoorsCount() {
        return doorsCount;
    }



    public String getFuel() {
        return fuel;
    }



    public String getGearboxType() {
        return gearboxType;
    }



    public int getGears() {
        return gears;
    }



    public long getId() {
        return id;
    }



    public String getMark() {
        return mark;
    }



    public int getPowerHp() {
        return powerHp;
    }



    public int getPowerKw() {
        return powerKw;
    }



    public String getType() {
        return type;
    }



    public int getEngineCapacity() {
        return engineCapacity;
    }



    public int getYearEnd() {
        return yearEnd;
    }



    public int getYearStart() {
        return yearStart;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDoorsCount(int doorsCount) {
        this.doorsCount = doorsCount;
    }

    public void setEngineCapacity(int engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

}
