/*
 * Shows an Android Auto grid of four hazard kinds and reports the one the driver taps at the last
 * known location. onGetTemplate builds the grid, and each item's click listener runs a short chain
 * of private handlers that ends in notify with a fixed PoiType.PoiKind. notify reads
 * LastLocationStore.bestLocation at click time. If there is a location, it hands the report to
 * PoiNotification and pops to the screen marked "MAP"; if not, it shows a toast and the screen
 * stays open. Both outcomes are written through one FeatureLogger.
 */
package app.report.screen

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import poi.notifier.PoiNotification
import app.crashlog.event.LogFeature
import app.crashlog.event.LogGroup
import app.crashlog.feature.FeatureLogger
import app.events2.LastLocationStore
import app.poi.PoiType
import pl.lorletix.features.androidauto.R

class DangerReportScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * Tagged with SCREEN_NAME so this screen's log lines can be told apart from those of the other
     * report screens that log under the same feature.
     */
    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, SCREEN_NAME)

    override fun onGetTemplate(): Template {
        // Action.BACK in the header lets the user leave without reporting anything; the title is a
        // literal Polish string rather than a string resource.
        val gridBuilder = GridTemplate.Builder().apply {
            setHeaderAction(Action.BACK)
            setTitle("Zgłoś zagrożenie")
        }

        val itemListBuilder = ItemList.Builder();

        val accidentIcon = IconCompat.createWithResource(carContext, R.drawable.ic_accident_aauto);
        val stoppedVehicleIcon = IconCompat.createWithResource(carContext, R.drawable.ic_stopped_vehicle_aauto);
        val roadworksIcon = IconCompat.createWithResource(carContext, R.drawable.ic_roadworks_aauto);
        val dangerIcon = IconCompat.createWithResource(carContext, R.drawable.ic_danger_danger_aauto);

        // Items show in the order they are added: accident, stopped vehicle, roadworks, danger.
        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(accidentIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_accident))
                .setOnClickListener { onAccidentClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(stoppedVehicleIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_stopped_vehicle))
                .setOnClickListener { onStoppedVehicleClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(roadworksIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_roadworks))
                .setOnClickListener { onRoadworksClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(dangerIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_danger))
                .setOnClickListener { onDangerClicked() }
                .build()
        )

        gridBuilder.setSingleList(itemListBuilder.build());

        return gridBuilder.build();
    }

    private fun onAccidentClicked() {
        notifyAccident()
    }

    private fun onStoppedVehicleClicked() {
        notifyStoppedVehicle()
    }

    private fun onRoadworksClicked() {
        notifyRoadworks()
    }

    private fun onDangerClicked() {
        notifyDanger()
    }

    private fun notifyDanger() {
        val poi = PoiType.PoiKind.Danger
        notify(
            poi
        )
    }

    private fun notifyRoadworks() {
        val poi = PoiType.PoiKind.Roadworks
        notify(
            poi
        )
    }

    private fun notifyStoppedVehicle() {
        val poi = PoiType.PoiKind.StoppedVehicle
        notify(
            poi
        )
    }

    private fun notifyAccident() {
        val poi = PoiType.PoiKind.Accident
        notify(
            poi
        )
    }

    // Pops the back stack down to the screen marked "MAP"
    private fun returnToMap() {
        screenManager.popTo("MAP")
    }

    /**
     * Public, so a caller holding this screen can report any PoiType, not only the four kinds on
     * the grid.
     */
    fun notify(poiType: PoiType) {
        logger.log(LogGroup.NOTIFY, "Try to notify ${poiType.debugName}")
        // Read on every call rather than cached, so the check uses the latest location when the
        // item is tapped.
        val location = LastLocationStore.bestLocation
        val success = when (location) {
            null -> {
                // With no location nothing is reported; the toast tells the driver and the screen
                // stays, so the tap can be tried again.
                CarToast.makeText(carContext, R.string.no_gps_signal, CarToast.LENGTH_SHORT).show()
                false
            }

            else -> {
                // The report is sent before the stack is popped; if notifyPoi throws, returnToMap
                // and the result log are not reached.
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
        private const val SCREEN_NAME = "DangerReportScreen"
    }
}
