/*
 * Shows the top-level Android Auto report grid of five items. Three of them are reported directly
 * and two open a sub-screen. Speed camera, police and inspection taps pass a fixed PoiType.PoiKind
 * to notify. notify checks LastLocationStore.bestLocation, then either sends the report through
 * PoiNotification and pops to the screen marked "MAP", or shows a no-GPS toast and stays.
 * Undercover and danger taps push UndercoversReportScreen or DangerReportScreen instead. Each of
 * those has its own notify, which ends the flow by popping to the same "MAP" marker rather than
 * coming back here.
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

class ReportScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * Tagged with SCREEN_NAME; the sub-screens create their own loggers under the same feature
     * with their own names.
     */
    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, SCREEN_NAME)

    override fun onGetTemplate(): Template {

        // Action.BACK lets the user leave without choosing; the title is a literal Polish string
        // rather than a resource.
        val gridBuilder = GridTemplate.Builder().apply {
            setHeaderAction(Action.BACK)
            setTitle("Zgłoś")
        }

        // icons

        val speedCameraIcon = IconCompat.createWithResource(carContext, R.drawable.ic_speedcamera_aauto);
        val policeIcon = IconCompat.createWithResource(carContext, R.drawable.ic_policce_aauto);
        val undercoverIcon = IconCompat.createWithResource(carContext, R.drawable.ic_undercover_aauto);
        val dangerIcon = IconCompat.createWithResource(carContext, R.drawable.ic_danger_aauto);
        val inspectionIcon = IconCompat.createWithResource(carContext, R.drawable.ic_inspection_aauto);

        // Grid order follows the addItem calls below: speed camera, police, undercover, danger,
        // inspection.
        val itemListBuilder = ItemList.Builder();

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(speedCameraIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_speed_camera))
                .setOnClickListener { onSpeedCameraClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(policeIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_police))
                .setOnClickListener { onPoliceClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(undercoverIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_undercover))
                .setOnClickListener { onUndercoversClicked() }
                .build()
        )

        // This item reuses map_poi_danger as its title, but it opens the danger sub-screen instead
        // of reporting straight away.
        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(dangerIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_danger))
                .setOnClickListener { onDangerClicked() }
                .build()
        )

        itemListBuilder.addItem(
            GridItem.Builder()
                .setImage(CarIcon.Builder(inspectionIcon).build(), GridItem.IMAGE_TYPE_LARGE)
                .setTitle(carContext.getText(R.string.map_poi_inspection))
                .setOnClickListener { onInspectionClicked() }
                .build()
        )

        gridBuilder.setSingleList(itemListBuilder.build());

        return gridBuilder.build();
    }

    private fun onSpeedCameraClicked() {
        notifySpeedCamera()
    }

    private fun onPoliceClicked() {
        notifyPolice()
    }

    private fun onUndercoversClicked() {
        openUndercovers()
    }

    private fun onDangerClicked() {
        openDangerReport()
    }

    private fun onInspectionClicked() {
        notifyInspection()
    }

    private fun notifySpeedCamera() {
        val poi = PoiType.PoiKind.SpeedCamera
        notify(
            poi
        )
    }

    /**
     * The pushed screen sits above this one; reporting from it pops to the "MAP" marker rather
     * than back to this grid.
     */
    private fun openDangerReport() {
        logger.log(LogGroup.APP, "Go to DangerReportScreen")
        screenManager.push(
            DangerReportScreen(carContext)
        )
    }

    private fun notifyInspection() {
        val poi = PoiType.PoiKind.Inspection
        notify(
            poi
        )
    }

    private fun notifyPolice() {

        val poi = PoiType.PoiKind.Police
        notify(
            poi
        )
    }

    /**
     * The undercover screen builds its row list from the location at construction time, so pushing
     * a new instance here takes the current location.
     */
    private fun openUndercovers() {
        logger.log(LogGroup.APP, "Go to UndercoversReportScreen")
        screenManager.push(
            UndercoversReportScreen(carContext)
        )
    }

    // Pops the back stack down to the screen marked "MAP"
    private fun returnToMap() {
        screenManager.popTo("MAP")
    }

    /**
     * Same flow as notify in the two sub-screens; a change to how reports are sent or confirmed
     * has to be made in all three places.
     */
    fun notify(poiType: PoiType) {
        logger.log(LogGroup.NOTIFY, "Try to notify ${poiType.debugName}")
        // Read fresh on each call, so a location that arrives after the grid was built is still
        // used.
        val location = LastLocationStore.bestLocation
        val success = when (location) {
            null -> {
                // No location means no report; the toast explains why and the grid stays open for
                // another try.
                CarToast.makeText(carContext, R.string.no_gps_signal, CarToast.LENGTH_SHORT).show()
                false
            }

            else -> {
                // The report goes out before the stack is popped; if notifyPoi throws, the pop and
                // the result log are skipped.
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
        private const val SCREEN_NAME = "ReportScreen"
    }
}
