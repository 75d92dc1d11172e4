/*
 * Lists service categories by title string resource id; unlike the coded enums beside it, it
 * carries no integer value and has no lookup method.
 */
package app.roadservice.model

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class ServiceCategory(@StringRes val titleResId: Int) {
    PETROL_STATION(R.string.gas_stations),
    SOLROREN(R.string.solroren),
    WORKSHOP(R.string.workshops_short),
    RESTAURANT(R.string.restaurants),
    TECHNICAL_CONTROL_STATION(R.string.technical_control_station
    )
}
