/*
 * Holds one vehicle telemetry sample at an offset, with engine, fuel, air and pressure readings. A
 * sample moves between three forms: a ProtoMessages2.Sample (via toProto and the Sample
 * constructor), an Android Parcel, and Java serialization. The Parcel form carries every field,
 * including sampleIdInDB. The proto form carries only offset and the twelve readings from
 * engineLoad through ambientAirTemp. moduleVoltage, oilTemp, equivalentRatio, consumptionRate and
 * sampleIdInDB are therefore lost on a proto round trip and come back as 0, or as -1 for the id.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.proto.messages2.ProtoMessages2;

public class TrackData implements Parcelable, Serializable {

	/**
	 * Fixed value so serialized samples still load after the class changes. Changing it makes
	 * previously serialized forms unreadable.
	 */
	private static final long serialVersionUID = 5933355397931647538L;

	/**
	 * Stays -1 until setSampleIdInDB or the full constructor assigns an id. All other constructors
	 * leave it at -1.
	 */
	private long sampleIdInDB = -1;
	private int offset;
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
	 * Only the offset is set here. Every reading starts at 0 and is filled in through the setters.
	 */
	public TrackData(int offset) {
		this.offset = offset;
	}

	public long getSampleIdInDB() {
		return sampleIdInDB;
	}

	public int getSpeed() {
		return speed;
	}

	public int getThrottlePos() {
		return throttlePos;
	}

	public MessageNano toProto() {
		// index is assigned directly as a field, while the rest go through setters named after the
		// Sample message, e.g. speed goes to setOffset and engineCoolantTemp to setSlot. The
		// Sample constructor reads the same getters back in the same pairing, so both sides must
		// change together.
		ProtoMessages2.Sample td = new ProtoMessages2.Sample();
		td.index = offset;
		td.setWeight(engineLoad);
		td.setCount(engineRpms);
		td.setOffset(speed);
		td.setSlot(engineCoolantTemp);
		td.setScale(throttlePos);
		td.setBias(maf);
		td.setWidth(imap);
		td.setHeight(ait);
		td.setDepth(fuelPressure);
		td.setOpacity(fuelLevel);
		td.setRank(barometricPressure);
		td.setOrder(ambientAirTemp);
		return td;
	}

	public void setAit(int ait) {
		this.ait = ait;
	}

	public void setAmbientAirTemp(int ambientAirTemp) {
		this.ambientAirTemp = ambientAirTemp;
	}

	public void setBarometricPressure(int barometricPressure) {
		this.barometricPressure = barometricPressure;
	}

	public void setEngineCoolantTemp(int engineCoolantTemp) {
		this.engineCoolantTemp = engineCoolantTemp;
	}

	public void setEngineLoad(int engineLoad) {
		this.engineLoad = engineLoad;
	}

	public void setEngineRpms(int engineRpms) {
		this.engineRpms = engineRpms;
	}

	public void setFuelLevel(int fuelLevel) {
		this.fuelLevel = fuelLevel;
	}

	public void setFuelPressure(int fuelPressure) {
		this.fuelPressure = fuelPressure;
	}

	public void setImap(int imap) {
		this.imap = imap;
	}

	public void setMaf(float maf) {
		this.maf = maf;
	}

	public void setModuleVoltage(int moduleVoltage) {
		this.moduleVoltage = moduleVoltage;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setOilTemp(int oilTemp) {
		this.oilTemp = oilTemp;
	}

	public void setSampleIdInDB(long sampleIdInDB) {
		this.sampleIdInDB = sampleIdInDB;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getAit() {
		return ait;
	}

	public void setThrottlePos(int throttlePos) {
		this.throttlePos = throttlePos;
	}

	public int getAmbientAirTemp() {
		return ambientAirTemp;
	}

	public int getBarometricPressure() {
		return barometricPressure;
	}

	public int getEngineCoolantTemp() {
		return engineCoolantTemp;
	}

	public int getEngineLoad() {
		return engineLoad;
	}

	public int getEngineRpms() {
		return engineRpms;
	}

	public int getFuelLevel() {
		return fuelLevel;
	}

	public int getFuelPressure() {
		return fuelPressure;
	}

	public int getImap() {
		return imap;
	}

	public float getMaf() {
		return maf;
	}

	public int getModuleVoltage() {
		return moduleVoltage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the seventeen fields from offset to consumptionRate, then sampleIdInDB last. The
		// Parcel constructor must read in this exact order and with these types: maf as a float,
		// sampleIdInDB as a long.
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
		dest.writeInt(equivalentRatio);
		dest.writeInt(consumptionRate);
		dest.writeLong(sampleIdInDB);
	}

	public int getOffset() {
		return offset;
	}

	public int getOilTemp() {
		return oilTemp;
	}

	/**
	 * Full constructor covering all eighteen fields, in the same order as the Parcel layout.
	 */
	public TrackData(int offset, int engineLoad, int engineRpms, int speed,
	                 int engineCoolantTemp, int throttlePos, float maf, int imap, int ait,
	                 int fuelPressure, int fuelLevel, int barometricPressure,
	                 int ambientAirTemp, int moduleVoltage, int oilTemp,
	                 int equivalentRatio, int consumptionRate, long sampleIdInDB) {
		super();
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
		this.sampleIdInDB = sampleIdInDB;
	}

	/**
	 * Constructor for basic samples. engineLoad arrives as a float and the cast truncates it
	 * toward zero: 37.8 becomes 37 and -0.5 becomes 0. All other readings stay 0 and sampleIdInDB
	 * stays -1.
	 */
	public TrackData(int offset, float engineLoad, int engineRpm, int speed,
	                 int engineCoolantTemp) {
		this.offset = offset;
		this.engineLoad = (int) engineLoad;
		this.engineRpms = engineRpm;
		this.speed = speed;
		this.engineCoolantTemp = engineCoolantTemp;
	}

	/**
	 * Inverse of toProto for the same twelve readings. Weight, scale and opacity are narrowed to
	 * int by cast before being stored as engineLoad, throttlePos and fuelLevel. moduleVoltage and
	 * the fields after it stay 0, and sampleIdInDB stays -1.
	 */
	public TrackData(ProtoMessages2.Sample data) {
		this.offset = data.index;
		this.engineLoad = (int) data.getWeight();
		this.engineRpms = data.getCount();
		this.speed = data.getOffset();
		this.engineCoolantTemp = data.getSlot();
		this.throttlePos = (int) data.getScale();
		this.maf = data.getBias();
		this.imap = data.getWidth();
		this.ait = data.getHeight();
		this.fuelPressure = data.getDepth();
		this.fuelLevel = (int) data.getOpacity();
		this.barometricPressure = data.getRank();
		this.ambientAirTemp = data.getOrder();
	}

	/**
	 * Mirror of writeToParcel, reading each value with the matching type in the same order.
	 */
	public TrackData(Parcel in) {
		this.offset = in.readInt();
		this.engineLoad = in.readInt();
		this.engineRpms = in.readInt();
		this.speed = in.readInt();
		this.engineCoolantTemp = in.readInt();
		this.throttlePos = in.readInt();
		this.maf = in.readFloat();
		this.imap = in.readInt();
		this.ait = in.readInt();
		this.fuelPressure = in.readInt();
		this.fuelLevel = in.readInt();
		this.barometricPressure = in.readInt();
		this.ambientAirTemp = in.readInt();
		this.moduleVoltage = in.readInt();
		this.oilTemp = in.readInt();
		this.equivalentRatio = in.readInt();
		this.consumptionRate = in.readInt();
		this.sampleIdInDB = in.readLong();
	}

	public static final Parcelable.Creator<TrackData> CREATOR = new Parcelable.Creator<TrackData>() {
		@Override
		public TrackData createFromParcel(Parcel source) {
			return new TrackData(source);
		}

		@Override
		public TrackData[] newArray(int size) {
			return new TrackData[size];
		}
	};
}
