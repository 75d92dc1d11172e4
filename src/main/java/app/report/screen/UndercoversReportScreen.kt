/*
 * Lists the undercover report types offered for the driver's region as tappable rows and reports
 * the chosen one at the last known location. The list comes from RegionCardsProvider once, when
 * the screen is constructed, and every onGetTemplate call reuses it. notify reads the location
 * again on each tap. It then either sends the report and pops to the "MAP" marker, or shows a
 * no-GPS toast.
 */
package app.report.screen

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.poi.hud.getStringResId
import poi.notifier.PoiNotification
import app.geo.voivodeship.RegionCardsProvider
import app.crashlog.event.LogFeature
import app.crashlog.event.LogGroup
import app.crashlog.feature.FeatureLogger
import app.events2.LastLocationStore
import app.poi.PoiType
import pl.lorletix.features.androidauto.R

class UndercoversReportScreen(carContext: CarContext) : Screen(carContext) {

    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, SCREEN_NAME)

    // Undercover report types available at the current location
    private val pois: List<PoiType> = RegionCardsProvider.regionCards(LastLocationStore.bestLocation)

    override fun onGetTemplate(): Template {
        val itemListBuilder = ItemList.Builder()

        // One row per entry, in list order, titled from the type's string resource; an empty list
        // gives a template with no rows.
        pois.forEach { poi ->
            itemListBuilder.addItem(
                Row.Builder()
                    .setTitle(carContext.getString(poi.getStringResId()))
                    .setOnClickListener { onPoiClicked(poi) }
                    .build()
            )
        }

        return ListTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setTitle("Zgłoś nieoznakowany")
            .setSingleList(itemListBuilder.build())
            .build()
    }

    private fun onPoiClicked(poi: PoiType) {
        notify(poi)
    }

    // Pops the back stack down to the screen marked "MAP"
    private fun returnToMap() {
        screenManager.popTo("MAP")
    }

    fun notify(poiType: PoiType) {
        logger.log(LogGroup.NOTIFY, "Try to notify ${poiType.debugName}")
        // This read can differ from the one used to build the list, so a null here still shows the
        // toast even though rows were offered.
        val location = LastLocationStore.bestLocation
        val success = when (location) {
            null -> {
                CarToast.makeText(carContext, R.string.no_gps_signal, CarToast.LENGTH_SHORT).show()
                false
            }

            else -> {
                PoiNotification.notifyPoi(location, poiType)
                returnToMap()
                true
            }
        }
        logger.log(
            LogGroup.NOTIFY,
            if (success) "All is good, successfully notified :)" else "Can't notify no GPS :("
        )
    }

    companion object {
        private const val SCREEN_NAME = "UndercoversReportScreen"
    }
}
