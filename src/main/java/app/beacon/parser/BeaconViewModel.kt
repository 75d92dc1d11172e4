/*
 * Keeps one beacon collection LiveData and one count LiveData per ViewModel, each built lazily on
 * first access through its getter.
 */
package app.beacon.parser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.altbeacon.beacon.Beacon

class BeaconViewModel : ViewModel() {
    private val beaconsData by lazy(BeaconsLiveDataInitializer)
    private val beaconCountData by lazy(IntegerLiveDataInitializer)

    val beacons : MutableLiveData<Collection<Beacon>>
    get() = beaconsData

    val beaconCount : MutableLiveData<Int>
    get() = beaconCountData
}
