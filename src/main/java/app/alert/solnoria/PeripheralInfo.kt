/*
 * Holds one peripheral's identity, versions, signal strength and battery flag as mutable fields,
 * with each @SerializedName fixing the JSON key that Gson maps to that field when it serializes or
 * parses an instance.
 */
package app.alert.solnoria

import com.google.gson.annotations.SerializedName

/**
 * Keeps peripheral related information, ease reading and writing Peripheral information
 */
class PeripheralInfo() {

    /**
     * The JSON keys keep an m prefix that the Kotlin property names drop, so a property can be
     * renamed freely, but changing a key string stops Gson from reading JSON written under the old
     * key.
     */
    @SerializedName("mName")
    var name: String = ""

    @SerializedName("mMacAddress")
    var macAddress: String = ""

    /**
     * Defaults to "?" rather than empty, and SolnoriaPeripheral uses this value as its
     * motion-state cache key.
     */
    @SerializedName("mSerialNumber")
    var serialNumber: String = "?"

    @SerializedName("mModelNumber")
    var modelNumber: String = ""

    @SerializedName("mDeviceType")
    var deviceType: SolnoriaModel = SolnoriaModel.Unknown

    @SerializedName("mDeviceToken")
    var deviceToken: String = ""

    @SerializedName("rssi")
    var rssi: Int = 0

    @SerializedName("batteryOk")
    var batteryOk: Boolean = true

    @SerializedName("firmwareVersion")
    var firmwareVersion: String = ""

    @SerializedName("bootLoaderVersion")
    var bootLoaderVersion: String = ""

    @SerializedName("modelId")
    var modelId: String = ""

    /**
     * batteryOk is left out of this text.
     */
    override fun toString(): String {
        return "SolnoriaPeripheralInformation(" +
                "name='$name', " +
                "macAddress='$macAddress', " +
                "serialNumber='$serialNumber', " +
                "modelNumber='$modelNumber', " +
                "deviceType=$deviceType, " +
                "deviceToken='$deviceToken', " +
                "rssi=$rssi, " +
                "firmwareVersion='$firmwareVersion', " +
                "bootLoaderVersion='$bootLoaderVersion', " +
                "modelId='$modelId' )"
    }

}
