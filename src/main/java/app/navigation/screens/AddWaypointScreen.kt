/*
 * Builds a place-list navigation template whose first row is an add-stop entry with its icon,
 * followed by one title-only row per geocode in the GeocodeResult retained on the event bus.
 */
package app.navigation.screens

import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import app.events2.EventBus
import app.navigation.progress.GeocodeResult
import androidx.car.app.model.Template
import androidx.car.app.Screen
import pl.lorletix.features.androidauto.R

class AddWaypointScreen(
    carContext: CarContext
) : Screen(carContext) {

    /**
     * Runs on each template request, so the rows follow whichever GeocodeResult is retained at
     * that moment.
     */
    override fun onGetTemplate(): Template {
        val addStopRow = Row.Builder()
            .setTitle("Dodaj punkt pośredni")
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(carContext, R.drawable.punkt_posredni)
                ).build()
            )
            .setOnClickListener { onAddStopClick() }
            .build()

        // When no GeocodeResult is retained, or its geocodes are null, the null checks below skip
        // the loop and the list holds only the add-stop row.
        val geocodeResult = EventBus.getRetainedOfType(GeocodeResult::class.java)
        val rows = ItemList.Builder().addItem(addStopRow)

        geocodeResult?.geocodes?.forEach { geocode ->
            rows.addItem(
                Row.Builder()
                    .setTitle(geocode.getTitle())
                    .build()
            )
        }

        return PlaceListNavigationTemplate.Builder()
            .setItemList(rows.build())
            .build()
    }


    private fun onAddStopClick() {

    }

}
