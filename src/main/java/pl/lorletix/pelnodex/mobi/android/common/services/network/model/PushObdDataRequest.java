/*
 * Carries one snapshot of vehicle OBD readings to the server, together with a VIN, a fuel type and
 * trouble codes. Values come from the full constructor or from setters on an empty instance.
 * createProtobufObject then copies them into an ObdRequestMessage, placed after a header built
 * from this request. provideServerConf tells the NetworkMessage base which codec the request goes
 * through.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import pl.lorletix.protocol.nano.messages.ObdProtos;
import app.net.codec.OneByteCodec;
import app.net.codec.AbstractServerConf;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class PushObdDataRequest extends NetworkMessage {
    /**
     * Keeps Java serialization of instances stable. Changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -7959230335950697495L;

    /**
     * Each of the twelve int readings is copied unchanged into the message, so any scaling or unit
     * conversion must happen before it is set. Zero is also the value an unset reading carries.
     */
    private int throttlePosition;
    private int maf;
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
     * The three text fields start as empty strings in the no-argument constructor. The full
     * constructor and the setters store whatever they are given, null included.
     */
    private String vin;
    private String fuelType;
    private String troubleCodes;

    /**
     * Starts every reading at zero and every text field at an empty string. A request built this
     * way and then filled only partly through setters still has no null strings to copy into the
     * message.
     */
    public PushObdDataRequest() {
        super();
        this.throttlePosition = 0;
        this.maf = 0;
        this.imap = 0;
        this.ait = 0;
        this.fuelPressure = 0;
        this.fuelLevel = 0;
        this.barometricPressure = 0;
        this.ambientAirTemp = 0;
        this.moduleVoltage = 0;
        this.oilTemp = 0;
        this.equivalentRatio = 0;
        this.consumptionRate = 0;
        this.vin = "";
        this.fuelType = "";
        this.troubleCodes = "";
    }

    /**
     * Takes every value positionally. With twelve adjacent int parameters, a swapped argument
     * still compiles, so call sites must keep the declared order.
     */
    public PushObdDataRequest(int throttlePosition, int maf, int imap, int ait, int fuelPressure,
                              int fuelLevel, int barometricPressure, int ambientAirTemp,
                              int moduleVoltage, int oilTemp, int equivalentRatio,
                              int consumptionRate, String vin, String fuelType, String troubleCodes) {
        super();
        this.throttlePosition = throttlePosition;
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
        this.vin = vin;
        this.fuelType = fuelType;
        this.troubleCodes = troubleCodes;
    }

    @Override
    @NonNull
    protected AbstractServerConf provideServerConf() {
        // A new OneByteCodec on each call sends this request to the default server.
        return new OneByteCodec();
    }

    @Override
    public MessageNano createProtobufObject() {
        // Builds a new message on each call, so setter changes appear only in messages created
        // after them.
        ObdProtos.ObdRequestMessage message = new ObdProtos.ObdRequestMessage();
        // The header is derived from this request and placed first. The cast requires Header to
        // produce an ObdProtos.HeaderMessage, and it throws ClassCastException otherwise.
        Header header = new Header(this);
        message.header = (ObdProtos.HeaderMessage) header.createProtobufObject();
        message.throttlePosition = throttlePosition;
        message.maf = maf;
        message.imap = imap;
        message.ait = ait;
        message.fuelPressure = fuelPressure;
        message.fuelLevel = fuelLevel;
        message.barometricPressure = barometricPressure;
        message.ambientAirTemp = ambientAirTemp;
        message.moduleVoltage = moduleVoltage;
        message.oilTemp = oilTemp;
        message.equivalentRatio = equivalentRatio;
        message.consumptionRate = consumptionRate;
        message.vin = vin;
        message.fuelType = fuelType;
        message.troubleCodes = troubleCodes;
        return message;
    }


    public int getThrottlePosition() {
        return throttlePosition;
    }

    public void setThrottlePosition(int throttlePosition) {
        this.throttlePosition = throttlePosition;
    }

    public int getMaf() {
        return maf;
    }

    public void setMaf(int maf) {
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

    public int getEquivalentRatio() {
        return equivalentRatio;
    }

    public void setEquivalentRatio(int equivalentRatio) {
        this.equivalentRatio = equivalentRatio;
    }

    public int getConsumptionRate() {
        return consumptionRate;
    }

    public void setConsumptionRate(int consumptionRate) {
        this.consumptionRate = consumptionRate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getTroubleCodes() {
        return troubleCodes;
    }

    public void setTroubleCodes(String troubleCodes) {
        this.troubleCodes = troubleCodes;
    }


}
