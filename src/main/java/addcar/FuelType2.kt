/*
 * Lists fuel types, each pairing a short code string with a string resource. toString resolves
 * that resource through the app context, so displayed names follow the app's resources.
 */
package addcar

import pl.lorletix.pelnodex.mobi.android.common.App as App2
import pl.lorletix.features.addcar.R

enum class FuelType2(val fuelType: String, val fuelName: Int) {

    PETROL("P", R.string.petrol),
    DIESEL("D", R.string.diesel),
    LPG("LPG", R.string.lpg),
    CNG("CNG", R.string.cng),
    HYBRID_PETROL("P EE", R.string.hybrid_petrol),
    HYBRID_DIESEL("D EE", R.string.hybrid_diesel),
    ELECTRIC("EE", R.string.electric)
    ;

    override fun toString(): String {
        return App2.getContext().getString(fuelName)
    }

}
