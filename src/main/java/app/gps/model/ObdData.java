/*
 * Holds twelve integer readings and three strings (VIN, fuel type and trouble codes) as a
 * ProtobufRequest. getResponseModel packs them, behind a header built from this request, into a
 * Layout2 message whose layout-named fields carry the readings, and createServerConf gives a
 * KafkaServerPacket as the server configuration.
 */
package app.gps.model;

import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;
import app.proto.messages2.Messages11.Layout2;

public class ObdData extends ProtobufRequest {
  private static final long serialVersionUID = -7959230335950697495L;
  /**
   * All numbers are plain ints with no units or ranges enforced; setters accept any value.
   */
  private int throttlePosition;
  private int maf;
  private int imap;
  private int intakeAirTemp;
  private int ambientAirTemp;
  private int barometricPressure;
  private int fuelPressure;
  private int fuelLevel;
  private int equivalentRatio;
  private int moduleVoltage;
  private int oilTemp;
  private int consumptionRate;
  private String vin;
  private String fuelType;
  private String troubleCodes;

  /**
   * Zeroes every number and sets each string to empty, so a default instance holds no null
   * strings.
   */
  public ObdData() {
    this.throttlePosition = 0;
    this.maf = 0;
    this.imap = 0;
    this.intakeAirTemp = 0;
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
   * Parameters follow the order of the Layout2 fields in getResponseModel, not the field
   * declarations: fuelPressure and fuelLevel come before barometricPressure and ambientAirTemp,
   * and moduleVoltage and oilTemp before equivalentRatio.
   */
  public ObdData(int throttlePosition, int maf, int imap, int intakeAirTemp, int fuelPressure, int fuelLevel,
                 int barometricPressure, int ambientAirTemp, int moduleVoltage, int oilTemp,
                 int equivalentRatio, int consumptionRate, String vin, String fuelType, String troubleCodes) {
    this.throttlePosition = throttlePosition;
    this.maf = maf;
    this.imap = imap;
    this.intakeAirTemp = intakeAirTemp;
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

  public int getEquivalentRatio() {
    return equivalentRatio;
  }

  public int getFuelLevel() {
    return fuelLevel;
  }

  public int getFuelPressure() {
    return fuelPressure;
  }

  /**
   * Builds the message afresh on each call from the current field values, so setters called
   * beforehand are reflected.
   */
  @Override
  public com.google.protobuf.nano.MessageNano getResponseModel() {
    final Layout2 packet = new Layout2();
    // The header is created from this request by Header and cast to Messages11.Header.
    packet.metadata = (Messages11.Header) new Header(this).createHeader();
    // Layout2 field names do not match the data, so readers of the message must use this mapping:
    // throttle position to minWidth, maf to maxWidth, imap to minHeight, intake air temperature to
    // maxHeight.
    packet.minWidth = throttlePosition;
    packet.maxWidth = maf;
    packet.minHeight = imap;
    packet.maxHeight = intakeAirTemp;
    // Fuel pressure and level go to left and top, barometric pressure and ambient temperature to
    // right and bottom.
    packet.left = fuelPressure;
    packet.top = fuelLevel;
    packet.right = barometricPressure;
    packet.bottom = ambientAirTemp;
    // Module voltage, oil temperature, equivalent ratio and consumption rate go to depth, layer,
    // priority and weight.
    packet.depth = moduleVoltage;
    packet.layer = oilTemp;
    packet.priority = equivalentRatio;
    packet.weight = consumptionRate;
    // The three strings go to title, subtitle and description in declaration order.
    packet.title = vin;
    packet.subtitle = fuelType;
    packet.description = troubleCodes;
    return packet;
  }

  public String getFuelType() {
    return fuelType;
  }

  public int getImap() {
    return imap;
  }

  public int getMaf() {
    return maf;
  }

  public int getModuleVoltage() {
    return moduleVoltage;
  }

  public int getOilTemp() {
    return oilTemp;
  }

  public int getThrottlePosition() {
    return throttlePosition;
  }

  public String getTroubleCodes() {
    return troubleCodes;
  }

  public void setIntakeAirTemp(int intakeAirTemp) {
    this.intakeAirTemp = intakeAirTemp;
  }

  public String getVin() {
    return vin;
  }

  public void setAmbientAirTemp(int ambientAirTemp) {
    this.ambientAirTemp = ambientAirTemp;
  }

  public void setBarometricPressure(int barometricPressure) {
    this.barometricPressure = barometricPressure;
  }

  public void setConsumptionRate(int consumptionRate) {
    this.consumptionRate = consumptionRate;
  }

  public void setEquivalentRatio(int equivalentRatio) {
    this.equivalentRatio = equivalentRatio;
  }

  public void setFuelLevel(int fuelLevel) {
    this.fuelLevel = fuelLevel;
  }

  public void setFuelPressure(int fuelPressure) {
    this.fuelPressure = fuelPressure;
  }

  public void setFuelType(String fuelType) {
    this.fuelType = fuelType;
  }

  public void setImap(int imap) {
    this.imap = imap;
  }

  public void setMaf(int maf) {
    this.maf = maf;
  }

  public void setModuleVoltage(int moduleVoltage) {
    this.moduleVoltage = moduleVoltage;
  }

  public void setOilTemp(int oilTemp) {
    this.oilTemp = oilTemp;
  }

  public void setThrottlePosition(int throttlePosition) {
    this.throttlePosition = throttlePosition;
  }

  public void setTroubleCodes(String troubleCodes) {
    this.troubleCodes = troubleCodes;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  /**
   * Declared non-null, and a new KafkaServerPacket is built on every call.
   */
  @androidx.annotation.NonNull
  @Override
  public AbstractServerConf createServerConf() {
    return new KafkaServerPacket();
  }

  public int getIntakeAirTemp() {
    return intakeAirTemp;
  }

  public int getAmbientAirTemp() {
    return ambientAirTemp;
  }

  public int getBarometricPressure() {
    return barometricPressure;
  }

  public int getConsumptionRate() {
    return consumptionRate;
  }
}
