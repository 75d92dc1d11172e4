/*
 * Runs each sub-filter over the same scanned beacon list and merges their results into one
 * BeaconBatch, which is logged when it is non-empty. Filters are not chained, and the filter list
 * is filled once in init using an injected BeaconFilterHelper.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.managers.advert

import java.util.LinkedList

import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper
import me.ixnobex.sdk.bluetooth.scanner.filters.advert.AdvertUUIDBeaconFilter
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.FilterManager
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.util.Log

import app.beacon.model.BeaconBatch
import org.koin.java.KoinJavaComponent.inject

class AdvertFilterManager : FilterManager() {

    private val filters: MutableList<FilterManager> = LinkedList()

    private val helper: BeaconFilterHelper by inject(BeaconFilterHelper::class.java)

    init {
        // With this one filter, batch is set on the first loop pass, so the non-null assertions
        // below hold.
        filters.add(AdvertUUIDBeaconFilter(helper))
    }

    override fun getFilteredBeacons(beaconList: List<IBeacon>): BeaconBatch {

        var batch: BeaconBatch? = null

        filters.forEach {

            // the first result becomes the batch, later results are merged into it
            if (batch == null) {
                batch = it.getFilteredBeacons(beaconList)
            } else {
                batch!!.merge(it.getFilteredBeacons(beaconList))
            }

        }

        if (batch!!.beacons.size > 0) {
            Log.dToSd("AdvertBeacons.txt", batch.toString())
        }

        return batch!!
    }
}
