package app.wifi2

/*
 * Wi-Fi records that WifiDataMapper makes from the platform's objects; times are wall-clock
 * milliseconds.
 */

/** A saved network and its WifiConfiguration status. */
data class ConfiguredWifiNetwork(val ssid: String, val status: Int)

/** One scan result; level is in dBm. */
data class ScannedWifiNetwork(
    val ssid: String,
    val bssid: String,
    val supplicantState: String,
    val level: Int,
    val datetimeScan: Long,
    val venueName: String,
    val timestamp: Long
)

/** The network the device is connected to. */
data class ConnectedWifiNetwork(
    val ssid: String,
    val bssid: String,
    val supplicantState: String,
    val timestamp: Long,
    val frequency: Int
)

/** The connected network's signal strength (dBm) at a time. */
data class ConnectedWifiNetworkWithLocation(
    val ssid: String,
    val bssid: String,
    val supplicantState: String,
    val level: Int,
    val timestamp: Long
)
