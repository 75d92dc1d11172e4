package pl.lorletix.pelnodex.mobi.android.common.newmap

import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation

class LocationCallback2(
    private val activity: NewMapActivity
) : Function2<ISimpleLocation, Boolean, Unit> {

    override fun invoke(p1: ISimpleLocation, p2: Boolean) {
        notifyLocation(p1, p2)
    }

    fun notifyLocation(coords: ISimpleLocation, isFirstLocationUpdate: Boolean) {
        // Only latitude and longitude are copied; this value is used only on the first update.
        val location = SimpleLocation(coords.latitude, coords.longitude)
        // The first fix uses centerOn; later fixes use setCenter. Both are skipped while
        // mapActions is null.
        if (isFirstLocationUpdate) {
            activity.mapCallbackProvider.mapActions?.centerOn(location)
        } else {
            activity.mapCallbackProvider.mapActions?.setCenter(coords)
        }
    }

}
