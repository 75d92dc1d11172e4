/*
 * Mutable, serializable snapshot of the device's location and telephony state at one moment,
 * filled through setters and later copied field by field into a BtsDataModel. The constructor
 * records the app version code and the platform API level. Every other numeric field starts at -1
 * and keeps it until its setter runs, so a reader sees -1 for any value never set. Strings start
 * as null and the two booleans as false.
 */
package app.telemetry.cell;

import android.os.Build;

import app.release.AppVersion;

import java.io.Serializable;

public class BasicData implements Serializable {
    /**
     * Fixing this value lets serialized instances stay readable after the class is recompiled;
     * changing it makes previously serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6876437246643199084L;
    /**
     * Field initializers run before the constructor body, so version and api are overwritten at
     * once, while the -1 defaults remain for the other numeric fields.
     */
    private int version = -1;
    private int api = -1;
    private long timestamp = -1;
    /**
     * No range check is applied to the coordinates; any double passed to the setters is stored as
     * given.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String geoHash;
    private float accuracy = -1;
    private int speed = -1;
    private String networkOperatorName;
    private String networkOperatorMccMnc;
    private String simOperator;
    private String simOperatorName;
    private String simSerialNumber;
    private int voiceNetworkType = -1;
    private boolean dataEnabled;
    private boolean networkRoaming;
    private int networkType = -1;
    private String preferredNetworkType;

    public BasicData() {
        // The static version code is copied once at construction, so a later change to it does not
        // reach an existing object.
        this.version = AppVersion.versionCode;
        // Build.VERSION.SDK_INT is the API level of the Android platform the app is running on.
        this.api = Build.VERSION.SDK_INT;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDataEnabled(boolean dataEnabled) {
        this.dataEnabled = dataEnabled;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNetworkOperatorMccMnc(String networkOperatorMccMnc) {
        this.networkOperatorMccMnc = networkOperatorMccMnc;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    public void setNetworkRoaming(boolean networkRoaming) {
        this.networkRoaming = networkRoaming;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setPreferredNetworkType(String preferredNetworkType) {
        this.preferredNetworkType = preferredNetworkType;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVoiceNetworkType(int voiceNetworkType) {
        this.voiceNetworkType = voiceNetworkType;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getApi() {
        return api;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNetworkOperatorMccMnc() {
        return networkOperatorMccMnc;
    }

    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getPreferredNetworkType() {
        return preferredNetworkType;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds a one-line debug string with most field names and values, quoting the strings; a null
     * string prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "BasicData{" +
                "version=" + version +
                ", api=" + api +
                ", timestamp=" + timestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", geoHash='" + geoHash + '\'' +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", networkOperatorName='" + networkOperatorName + '\'' +
                ", networkOperatorMccMnc='" + networkOperatorMccMnc + '\'' +
                ", simOperator='" + simOperator + '\'' +
                ", simOperatorName='" + simOperatorName + '\'' +
                ", simSerialNumber='" + simSerialNumber + '\'' +
                ", voiceNetworkType=" + voiceNetworkType +
                ", dataEnabled=" + dataEnabled +
                ", networkRoaming=" + networkRoaming +
                ", networkType=" + networkType +
                '}';
    }

    /**
     * Returns the version code captured by the constructor; neither version nor api has a setter,
     * so both stay fixed for the object's lifetime.
     */
    public int getVersion() {
        return version;
    }

    public int getVoiceNetworkType() {
        return voiceNetworkType;
    }

    public boolean isDataEnabled() {
        return dataEnabled;
    }

    public boolean isNetworkRoaming() {
        return networkRoaming;
    }
}
