/*
 * Builds a new, empty MutableLiveData for beacon collections each time BeaconViewModel's lazy
 * delegate invokes it.
 */
package app.beacon.parser

import androidx.lifecycle.MutableLiveData
import org.altbeacon.beacon.Beacon

object BeaconsLiveDataInitializer : () -> MutableLiveData<Collection<Beacon>> {
    override fun invoke(): MutableLiveData<Collection<Beacon>> {
        return MutableLiveData()
    }

}
