package app.storage.room

import pl.lorletix.libraries.events.model.ILocation
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
 * What the statistics scan stores (statisticscan/database): Wi-Fi networks a scan found, the network the device was
 * connected to, and removed apps. Times are wall-clock milliseconds; wifiLocation is the best known position then.
 */

/** One network of a finished scan (ScannedWifiNetworksDatabase); level in dBm. */
@Entity(tableName = "ScannedWifiNetworksData")
data class ScannedWifiRecord(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var ssid: String?,
    var bssid: String?,
    var state: String?,
    var level: Int?,
    var measuredAt: Long?,
    var venueName: String?,
    var lastSeenAt: Long?,
    var wifiLocation: ILocation?
)

/** The connected network's signal (ConnectedWifiNetworksDatabase); rssi in dBm. */
@Entity(tableName = "ConnectedWifiNetworksData")
data class ConnectedWifiRecord(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var ssid: String?,
    var bssid: String?,
    var state: String?,
    var rssi: Int?,
    var measuredAt: Long?,
    var wifiLocation: ILocation?
)

/** An app removed from the device (AppUninstalledDatabase). */
@Entity(tableName = "AppUninstalledData")
data class UninstalledAppRecord(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var packageName: String?,
    var actionTimeMilliseconds: Long?
)
