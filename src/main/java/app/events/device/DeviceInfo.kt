/*
 * Bundles a DeviceState with the device's make, model, Android version, charging state and battery
 * level, all read once when the object is built.
 */
package app.events.device

import android.os.Build
import device.support.internal.service.system.state.BatteryStateManager
import com.google.gson.annotations.SerializedName

class DeviceInfo(val conf: DeviceState)
{

    @SerializedName(value = "configuration")
    val configuration: DeviceState = conf

    @SerializedName(value = "charger_state")
    val chargerState: String

    @SerializedName(value = "name")
    val deviceName: String

    @SerializedName(value = "battery_level")
    val batteryLevel: Int

    init
    {
        // Slash-joined manufacturer, model, SDK level and release string, so on Android 13 it ends
        // in /33/13.
        deviceName = "${Build.MANUFACTURER}/${Build.MODEL}/${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}"
        chargerState = if (BatteryStateManager.isChargingNow()) "CHARGING" else "NOT CHARGING"
        batteryLevel = BatteryStateManager.getCurrentLevel()
    }
}
