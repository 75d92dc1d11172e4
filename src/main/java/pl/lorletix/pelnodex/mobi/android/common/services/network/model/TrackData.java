/*
 * Holds one sample of vehicle OBD readings at a given offset, with an optional database row id.
 * Instances come from a database cursor, an Android Parcel, a TrackDataMessage or direct values.
 * They go back out through writeToParcel and createProtobufObject. The parcel path carries offset,
 * all sixteen readings and sampleIdInDB. The protobuf path carries only offset and twelve
 * readings, so moduleVoltage, oilTemp, equivalentRatio, consumptionRate and sampleIdInDB don't
 * survive a protobuf round trip.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.api.messages.TrackMessages;
import app.obd.model.ObdParamType;

/**
 * Model class for {@link pl.lorletix.protocol.api.messages.TrackMessages.TrackDataMessage}
 */
public class TrackData implements Parcelable, Serializable {

    /**
     * If this value changes, Java deserialization rejects instances that were serialized with the
     * old value.
     */
    private static final long serialVersionUID = 5933355397931647538L;

    /**
     * This value defines which offset this TrackData is representing.
     */
    private int offset;

    /**
     * Every reading is stored as an int except maf, which is a float; float inputs such as engine
     * load are truncated on the way in.
     */
    private int engineLoad;
    private int engineRpms;
    private int speed;
    private int engineCoolantTemp;
    private int throttlePos;
    private float maf;
    private int imap;
    private int ait;
    private int fuelPressure;
    private int fuelLevel;
    private int barometricPressure;
    private int ambientAirTemp;
    private int moduleVoltage;
    private int oilTemp;
    private int equivalentRatio;
    private int consumptionRate;

    /**
     * field represents unique id of track data value in database
     */
    private long sampleIdInDB = -1;

    /**
     * Only offset is set: every reading is 0 and sampleIdInDB stays -1.
     */
    public TrackData(int offset) {
        this.offset = offset;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first.
     * The readings come from columns named by ObdParamType; offset and the row id come from fixed
     * column names.
     */
    public TrackData(Cursor cursor) {
        offset = cursor.getInt(cursor.getColumnIndex("TRACK_DATA_OFFSET"));
        // Each name is looked up with getColumnIndex on every call. Values are read with getInt,
        // except maf, which uses getFloat so its fraction is kept.
        engineLoad = cursor.getInt(cursor.getColumnIndex(ObdParamType.ENGINE_LOAD.getColumnName()));
        engineRpms = cursor.getInt(cursor.getColumnIndex(ObdParamType.ENGINE_RPM.getColumnName()));
        speed = cursor.getInt(cursor.getColumnIndex(ObdParamType.SPEED.getColumnName()));
        engineCoolantTemp = cursor.getInt(cursor.getColumnIndex(ObdParamType.COOLANT_TEMP.getColumnName()));
        throttlePos = cursor.getInt(cursor.getColumnIndex(ObdParamType.THROTTLE_POSITION.getColumnName()));
        maf = cursor.getFloat(cursor.getColumnIndex(ObdParamType.MAF.getColumnName()));
        imap = cursor.getInt(cursor.getColumnIndex(ObdParamType.IMAP.getColumnName()));
        ait = cursor.getInt(cursor.getColumnIndex(ObdParamType.AIT.getColumnName()));
        fuelPressure = cursor.getInt(cursor.getColumnIndex(ObdParamType.FUEL_PRESSURE.getColumnName()));
        fuelLevel = cursor.getInt(cursor.getColumnIndex(ObdParamType.FUEL_LEVEL.getColumnName()));
        barometricPressure = cursor.getInt(cursor.getColumnIndex(ObdParamType.BAROMETRIC_PRESSURE.getColumnName()));
        ambientAirTemp = cursor.getInt(cursor.getColumnIndex(ObdParamType.AMBIENT_AIR_TEMP.getColumnName()));
        moduleVoltage = cursor.getInt(cursor.getColumnIndex(ObdParamType.MODULE_VOLTAGE.getColumnName()));
        oilTemp = cursor.getInt(cursor.getColumnIndex(ObdParamType.OIL_TEMP.getColumnName()));
        this.equivalentRatio = cursor.getInt(cursor.getColumnIndex(ObdParamType.EQUIVALENT_RATIO.getColumnName()));
        this.consumptionRate = cursor.getInt(cursor.getColumnIndex(ObdParamType.CONSUMPTION_RATE.getColumnName()));
        // The row id is read as a long to match sampleIdInDB, which is -1 for samples that didn't
        // come from a cursor or parcel.
        sampleIdInDB = cursor.getLong(cursor.getColumnIndex("SAMPLE_ID_COL"));
    }

    /**
     * Sets every reading but leaves sampleIdInDB at -1 until setSampleIdInDB is called.
     */
    public TrackData(int offset, int engineLoad, int engineRpms, int speed, int engineCoolantTemp, int throttlePos, float maf, int imap,
                     int ait, int fuelPressure, int fuelLevel, int barometricPressure, int ambientAirTemp, int moduleVoltage,
                     int oilTemp, int equivalentRatio, int consumptionRate) {
        this.offset = offset;
        this.engineLoad = engineLoad;
        this.engineRpms = engineRpms;
        this.speed = speed;
        this.engineCoolantTemp = engineCoolantTemp;
        this.throttlePos = throttlePos;
        this.maf = maf;
        this.imap = imap;
        this.ait = ait;
        this.fuelPressure = fuelPressure;
        this.fuelLevel = fuelLevel;
        this.barometricPressure = barometricPressure;
        this.ambientAirTemp = ambientAirTemp;
        this.moduleVoltage = moduleVoltage;
        this.oilTemp = oilTemp;
        this.equivalentRatio = equivalentRatio;
        this.consumptionRate = consumptionRate;
    }

    /**
     * engineLoad is cast to int, which truncates toward zero (42.9 becomes 42); the readings not
     * passed in stay 0.
     */
    public TrackData(int offset, float engineLoad, int engineRpms, int speed, int engineCoolantTemp) {
        this.offset = offset;
        this.engineLoad = (int) engineLoad;
        this.engineRpms = engineRpms;
        this.speed = speed;
        this.engineCoolantTemp = engineCoolantTemp;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on one
     * side but not the other shifts every later value.
     */
    protected TrackData(Parcel in) {
        offset = in.readInt();
        engineLoad = in.readInt();
        engineRpms = in.readInt();
        speed = in.readInt();
        engineCoolantTemp = in.readInt();
        throttlePos = in.readInt();
        maf = in.readFloat();
        imap = in.readInt();
        ait = in.readInt();
        fuelPressure = in.readInt();
        fuelLevel = in.readInt();
        barometricPressure = in.readInt();
        ambientAirTemp = in.readInt();
        moduleVoltage = in.readInt();
        oilTemp = in.readInt();
        this.equivalentRatio = in.readInt();
        this.consumptionRate = in.readInt();
        // sampleIdInDB comes last and is read as a long, matching the final writeLong.
        sampleIdInDB = in.readLong();
    }

    /**
     * engineLoad, throttlePos and fuelLevel are cast to int from the message's values.
     * moduleVoltage, oilTemp, equivalentRatio and consumptionRate stay 0, and sampleIdInDB stays
     * -1.
     */
    public TrackData(TrackMessages.TrackDataMessage trackMessage) {
        offset = trackMessage.offset;
        engineLoad = (int) trackMessage.getEngineLoad();
        engineRpms = trackMessage.getEngineRpms();
        speed = trackMessage.getSpeed();
        engineCoolantTemp = trackMessage.getEngineCoolantTemp();
        throttlePos = (int) trackMessage.getThrottlePos();
        maf = trackMessage.getMaf();
        imap = trackMessage.getImap();
        ait = trackMessage.getAit();
        fuelPressure = trackMessage.getFuelPressure();
        fuelLevel = (int) trackMessage.getFuelLevel();
        barometricPressure = trackMessage.getBarometricPressure();
        ambientAirTemp = trackMessage.getAmbientAirTemp();
    }

    /**
     * Writes the same thirteen values that the message constructor reads back: offset as a plain
     * field on the message, and each reading through its setter.
     */
    public MessageNano createProtobufObject() {
        TrackMessages.TrackDataMessage trackDataMessage = new TrackMessages.TrackDataMessage();
        trackDataMessage.offset = offset;
        trackDataMessage.setEngineLoad(engineLoad);
        trackDataMessage.setEngineRpms(engineRpms);
        trackDataMessage.setSpeed(speed);
        trackDataMessage.setEngineCoolantTemp(engineCoolantTemp);
        trackDataMessage.setThrottlePos(throttlePos);
        trackDataMessage.setMaf(maf);
        trackDataMessage.setImap(imap);
        trackDataMessage.setAit(ait);
        trackDataMessage.setFuelPressure(fuelPressure);
        trackDataMessage.setFuelLevel(fuelLevel);
        trackDataMessage.setBarometricPressure(barometricPressure);
        trackDataMessage.setAmbientAirTemp(ambientAirTemp);
        return trackDataMessage;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getEngineLoad() {
        return engineLoad;
    }

    public void setEngineLoad(int engineLoad) {
        this.engineLoad = engineLoad;
    }

    public int getEngineRpms() {
        return engineRpms;
    }

    public void setEngineRpms(int engineRpms) {
        this.engineRpms = engineRpms;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getEngineCoolantTemp() {
        return engineCoolantTemp;
    }

    public void setEngineCoolantTemp(int engineCoolantTemp) {
        this.engineCoolantTemp = engineCoolantTemp;
    }

    public int getThrottlePos() {
        return throttlePos;
    }

    public void setThrottlePos(int thottlePos) {
        this.throttlePos = thottlePos;
    }

    public float getMaf() {
        return maf;
    }

    public void setMaf(float maf) {
        this.maf = maf;
    }

    public int getImap() {
        return imap;
    }

    public void setImap(int imap) {
        this.imap = imap;
    }

    public int getAit() {
        return ait;
    }

    public void setAit(int ait) {
        this.ait = ait;
    }

    public int getFuelPressure() {
        return fuelPressure;
    }

    public void setFuelPressure(int fuelPressure) {
        this.fuelPressure = fuelPressure;
    }

    public int getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(int fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public int getBarometricPressure() {
        return barometricPressure;
    }

    public void setBarometricPressure(int barometricPressure) {
        this.barometricPressure = barometricPressure;
    }

    public int getAmbientAirTemp() {
        return ambientAirTemp;
    }

    public void setAmbientAirTemp(int ambientAirTemp) {
        this.ambientAirTemp = ambientAirTemp;
    }

    public int getModuleVoltage() {
        return moduleVoltage;
    }

    public void setModuleVoltage(int moduleVoltage) {
        this.moduleVoltage = moduleVoltage;
    }

    public int getOilTemp() {
        return oilTemp;
    }

    public void setOilTemp(int oilTemp) {
        this.oilTemp = oilTemp;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is offset, then the sixteen readings in field order with maf as a float, then
        // sampleIdInDB as a long. TrackData(Parcel) must read this same sequence.
        dest.writeInt(offset);
        dest.writeInt(engineLoad);
        dest.writeInt(engineRpms);
        dest.writeInt(speed);
        dest.writeInt(engineCoolantTemp);
        dest.writeInt(throttlePos);
        dest.writeFloat(maf);
        dest.writeInt(imap);
        dest.writeInt(ait);
        dest.writeInt(fuelPressure);
        dest.writeInt(fuelLevel);
        dest.writeInt(barometricPressure);
        dest.writeInt(ambientAirTemp);
        dest.writeInt(moduleVoltage);
        dest.writeInt(oilTemp);
        dest.writeInt(this.equivalentRatio);
        dest.writeInt(this.consumptionRate);
        dest.writeLong(sampleIdInDB);
    }

    /**
     * Returns -1 unless the sample came from a cursor or parcel, or setSampleIdInDB was called.
     */
    public long getSampleIdInDB() {
        return sampleIdInDB;
    }

    public void setSampleIdInDB(long sampleIdInDB) {
        this.sampleIdInDB = sampleIdInDB;
    }


    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<TrackData> CREATOR = new Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel in) {
            return new TrackData(in);
        }

        @Override
        public TrackData[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new TrackData[size];
        }
    };
}
