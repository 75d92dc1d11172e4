package app.wifi.scan

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.SystemClock
import app.proto.nano.Messages

/**
 * One network from a Wi-Fi scan, stored under "wif" for the SDK's sample upload. It travels in the
 * same Observation message as a beacon sample: network name in name, BSSID in host, signal level
 * (dBm) in level, the app package in agent, channel frequency in count, scan time (wall clock, ms)
 * in sequence and the BSSID of the network the phone is connected to in label. Equal samples hash
 * alike, which makes the hash the stored row's unique key.
 */
data class WifiSample(
    val ssid: String,
    val bssid: String,
    val level: Int,
    val frequency: Int,
    val timestamp: Long,
    val connectedBssid: String,
    val packageName: String
) {
    constructor(scanResult: ScanResult, connection: WifiInfo?, packageName: String) : this(
        scanResult.SSID ?: "",
        scanResult.BSSID ?: "",
        scanResult.level,
        scanResult.frequency,
        // ScanResult.timestamp is microseconds since boot
        System.currentTimeMillis() - SystemClock.elapsedRealtime() + scanResult.timestamp / 1000L,
        connection?.bssid ?: "",
        packageName
    )

    fun toProto(): Messages.Observation = Messages.Observation().also {
        it.name = ssid
        it.host = bssid
        it.level = level
        it.agent = packageName
        it.count = frequency
        it.sequence = timestamp
        it.setLabel(connectedBssid)
    }
}
