/*
 * Narrows a scanned beacon list through a fixed chain of filters, each taking the previous
 * filter's output, then wraps the result in a BeaconBatch flagged with the helper's location
 * setting. A copy of the final list stays in filteredBeacons for later reading.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.managers.notione

import java.util.ArrayList
import java.util.LinkedList

import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper
import me.ixnobex.sdk.bluetooth.scanner.filters.IBeaconFilter
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.FilterManager
import me.ixnobex.sdk.bluetooth.scanner.filters.notione.NotiOneBeaconFilter
import me.ixnobex.sdk.bluetooth.scanner.filters.notione.UUIDBeaconFilter
import me.ixnobex.sdk.data.model.IBeacon

import app.beacon.model.BeaconBatch
import org.koin.java.KoinJavaComponent.inject

open class NotiFilterManager : FilterManager() {

    /**
     * Null until the first getFilteredBeacons call; afterwards it is a list object distinct from
     * the one handed to the returned batch.
     */
    var filteredBeacons: List<IBeacon>? = null
    private val filters: MutableList<IBeaconFilter> = LinkedList()
    private val helper: BeaconFilterHelper by inject(BeaconFilterHelper::class.java)

    init {

        filters.add(NotiOneBeaconFilter(helper))
        // Order matters: the UUID filter only sees beacons that passed the NotiOne filter.
        filters.add(UUIDBeaconFilter())

    }

    override fun getFilteredBeacons(beaconList: List<IBeacon>): BeaconBatch {

        // Copying first means the caller's list object is not the one passed into the filter
        // chain.
        var list: MutableList<IBeacon> = ArrayList(beaconList)

        // each filter works on the output of the previous one
        filters.forEach { list = it.getFilteredV1Beacons(list) }

        filteredBeacons = ArrayList(list)

        val batch = BeaconBatch(list)

        batch.isLocationEnabled = helper.isNotiOneLocationEnabled()

        return batch
    }

}
