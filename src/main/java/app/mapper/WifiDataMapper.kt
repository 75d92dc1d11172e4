/*
 * Turns Wi-Fi configuration, scan result and connection info into the app's network records. Each
 * method first writes what it reads into the mapper's mutable properties, then builds its record
 * from those properties. The properties therefore keep the most recent call's values from one call
 * to the next. A null SSID, BSSID or supplicant state becomes an empty string.
 */
package app.mapper

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.os.Build
import android.os.SystemClock
import app.wifi2.ConfiguredWifiNetwork
import app.wifi2.ConnectedWifiNetwork
import app.wifi2.ConnectedWifiNetworkWithLocation
import app.wifi2.ScannedWifiNetwork

/**
 * The defaults hold until a method sets a property, and set values persist across later calls on
 * the same instance.
 */
@SuppressLint("MissingPermission", "NewApi")
class WifiDataMapper(
    var ssid: String = "",
    var bssid: String = "",
    var frequency: Int = 0,
    var level: Int = 0,
    var wifiTimestamp: Long = 0,
    var venueName: String = "",
    var datetimeScan: Long = 0,
    var supplicantState: String = "",
    var wifiConfigurationStatus: Int = 0,
) : WifiInfoConverter {

    override fun toWifiConfig(infoWifi: WifiConfiguration, timestamp: Long): ConfiguredWifiNetwork {
        ssid = infoWifi.SSID ?: ""
        wifiConfigurationStatus = infoWifi.status
        wifiTimestamp = timestamp

        return ConfiguredWifiNetwork(
           ssid,
            wifiConfigurationStatus
        )
    }

    /**
     * The scan record reads supplicantState, which only the connection and RSSI methods set. It
     * holds their last value on this instance, or an empty string if neither has run.
     */
    override fun toWifiScan(infoWifi: ScanResult, datetimeScan: Long): ScannedWifiNetwork {
        ssid = infoWifi.SSID ?: ""
        bssid = infoWifi.BSSID ?: ""
        level = infoWifi.level
        // ScanResult offers venueName only from Android M, so older devices get an empty string.
        venueName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) infoWifi.venueName?.toString() ?: ""
        else ""
        this.datetimeScan = datetimeScan
        // ScanResult.timestamp is microseconds since boot; convert it to wall-clock milliseconds
        wifiTimestamp =
            System.currentTimeMillis() - SystemClock.elapsedRealtime() + infoWifi.timestamp / 1000L
        // Example: with currentTimeMillis 1,000,000, elapsedRealtime 400,000 and a scan timestamp
        // of 300,000,000 µs, wifiTimestamp is 1,000,000 − 400,000 + 300,000 = 900,000 ms.
        return ScannedWifiNetwork(
           ssid,
            bssid,
            supplicantState,
            level,
            datetimeScan,
            venueName,
            wifiTimestamp
        )
    }

    /**
     * Only this method stores frequency. The record uses the timestamp argument, which is also
     * kept in wifiTimestamp.
     */
    override fun toWifiConnection(infoWifi: WifiInfo, timestamp: Long): ConnectedWifiNetwork {
        ssid = infoWifi.ssid ?: ""
        bssid = infoWifi.bssid ?: ""
        supplicantState = infoWifi.supplicantState?.toString() ?: ""
        wifiTimestamp = timestamp
        frequency = infoWifi.frequency
        return ConnectedWifiNetwork(
           ssid,
            bssid,
            supplicantState,
            timestamp,
            frequency
        )
    }

    /**
     * The RSSI is reported through level, and frequency is neither updated nor included.
     */
    override fun toWifiRssi(infoWifi: WifiInfo, timestamp: Long): ConnectedWifiNetworkWithLocation {
        ssid = infoWifi.ssid ?: ""
        bssid = infoWifi.bssid ?: ""
        level = infoWifi.rssi
        supplicantState = infoWifi.supplicantState?.toString() ?: ""
        wifiTimestamp = timestamp
        return ConnectedWifiNetworkWithLocation(
            ssid,
           bssid,
            supplicantState,
            level,
            timestamp
        )
    }
}
