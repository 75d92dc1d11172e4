/*
 * Declares four Wi-Fi conversions, each taking an Android Wi-Fi object plus a caller-supplied time
 * and returning the matching app network record.
 */
package app.mapper

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import app.wifi2.ConfiguredWifiNetwork
import app.wifi2.ConnectedWifiNetwork
import app.wifi2.ConnectedWifiNetworkWithLocation
import app.wifi2.ScannedWifiNetwork

interface WifiInfoConverter {

    fun toWifiConfig(infoWifi: WifiConfiguration, timestamp: Long): ConfiguredWifiNetwork
    /**
     * datetimeScan is the caller's scan time and is separate from the scan result's own timestamp.
     */
    fun toWifiScan(infoWifi: ScanResult, datetimeScan: Long): ScannedWifiNetwork
    fun toWifiConnection(infoWifi: WifiInfo, timestamp: Long): ConnectedWifiNetwork
    fun toWifiRssi(infoWifi: WifiInfo, timestamp: Long): ConnectedWifiNetworkWithLocation

}
