/*
 * Captures, once at construction, which location providers are on, three app preferences, whether
 * Bluetooth is enabled, the granted permissions and the system power-save mode; later changes show
 * only in a new instance.
 */
package app.events.device

import android.content.Context
import android.location.LocationManager
import app.checksum.DeviceUtils
import com.google.gson.annotations.SerializedName
import me.ixnobex.sdk.pref.Pref
import me.ixnobex.sdk.pref.PrefType
import me.ixnobex.sdk.util.BluetoothUtil

class DeviceState(context: Context)
{
    @SerializedName(value = "bluetooth_state")
    var bluetoothState: String

    @SerializedName(value = "permissions")
    var permissions: String

    @SerializedName(value = "AGPS_turned_on")
    var agpsTurnedOn: Boolean

    @SerializedName(value = "location_turned_on")
    var locationTurnedOn: Boolean

    @SerializedName(value = "app_battery_save_on")
    var appBatterySaveOn: Boolean

    @SerializedName(value = "bluetooth_auto_management")
    var bluetoothAutoManagement: Boolean

    @SerializedName(value = "foreground_service")
    var foregroundService: Boolean

    @SerializedName(value = "system_battery_save_on")
    var systemBatterySaveOn: Boolean


    init
    {
        // Placeholder values; both are overwritten at the end of init, so bluetoothState ends as
        // BLUETOOTH_ON or BLUETOOTH_OFF, never OFF.
        bluetoothState = "OFF"
        permissions = ""

        // The cast throws if the location service comes back null.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Network-provider state is reported as the AGPS flag, GPS-provider state as the location
        // flag.
        agpsTurnedOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        locationTurnedOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        appBatterySaveOn = Pref.getPreferences(context).getBoolean(PrefType.BATTERY_SAVING_MODE)
        bluetoothAutoManagement = Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING)
        foregroundService = Pref.getPreferences(context).getBoolean(PrefType.FOREGROUD_SERVICE)
        bluetoothState = if(BluetoothUtil.getBluetoothAdapter(context).isEnabled) "BLUETOOTH_ON" else "BLUETOOTH_OFF"
        // Stored as the text form of whatever the call returns, not as a JSON array.
        permissions = DeviceUtils.getGrantedPermissions(context).toString()
        systemBatterySaveOn = DeviceUtils.isPowerSaveMode(context)
    }
}
