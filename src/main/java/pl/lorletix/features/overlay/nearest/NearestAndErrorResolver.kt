/*
 * Combines location permission, GPS provider state, location status, network and system status and
 * the nearest point into one overlay error state plus nearest-point content, both posted on the
 * global event bus. Each bus subscription and the provider-change broadcast store their latest
 * value in a field, then re-run updateErrorState. updateErrorState picks the first failing
 * condition in a fixed priority order. initialize must run before dispose, because dispose
 * unregisters the receiver that initialize registers. Error buttons open permission, location
 * settings or FAQ screens, some after bringing the app task forward.
 */
package pl.lorletix.features.overlay.nearest

import android.Manifest
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.device.PhoneManufacturer
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.LocationStatusEvent
import app.location.status.LocationStatusEvent.LocationStatus
import app.events.navigation.StatusEvent
import app.status.AdvertStatus
import app.status.BaseStatus
import poi.notifier.PoiNotifierSnapshot
import app.overlay.content.NearestEvent
import app.overlay.content.OverlayContent
import app.overlay.content.OverlayErrorEvent
import app.core.features.overlay.content.toOverlayContent
import app.overlay.state.OverlayErrorState
import app.overlay.state.OverlayErrorState.EmptyErrorState
import app.overlay.state.OverlayErrorState.ExpandedErrorState
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.orFalse
import task.support.PermissionChecker

class NearestAndErrorResolver(private val context: Context) {

    private val eventBus = EventReceiver()
    /**
     * Starts true so no disabled-GPS error can appear before updateGpsStatus first runs at the end
     * of initialize.
     */
    private var gpsEnabled = true
    /**
     * Starts INACTIVE, so the searching error wins until a LocationStatusEvent arrives, once the
     * permission and provider checks pass.
     */
    private var gpsState: LocationStatusEvent.LocationStatus = LocationStatus.INACTIVE
    /**
     * Only the value 1 selects the matching error branch in updateErrorState; any other value
     * falls through.
     */
    private var internetStatus: Int = 0
    private var systemStatus: Int = 0
    /**
     * First non-advert entry of the latest snapshot; null when the snapshot has none.
     */
    private var nearestPoint: BaseStatus? = null

    private fun updateGpsStatus() {
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        // A missing LocationManager yields false through orFalse, which shows the disabled-GPS
        // error.
        gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).orFalse()
    }

    /**
     * Provider toggles do not come through the event bus, so this receiver refreshes gpsEnabled
     * itself before re-evaluating.
     */
    private val providersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateGpsStatus()
            updateErrorState()
        }
    }

    fun initialize() {
        // Each handler overwrites only its own fields, so every evaluation combines the last known
        // values of all sources.
        eventBus.subscribeSuspendTo(StatusEvent::class.java, false) { event ->
            internetStatus = event.networkStatus
            systemStatus = event.poiStatus
            updateErrorState()
        }.subscribeSuspendTo(LocationStatusEvent::class.java, false) { event ->
            gpsState = event.status
            updateErrorState()
        }.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) { event ->
            nearestPoint = event.nearest.firstOrNull { !(it is AdvertStatus) }
            updateErrorState()
        }
        context.registerReceiver(
            providersReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // Only refreshes the flag; nothing is posted until the first event or broadcast triggers
        // updateErrorState.
        updateGpsStatus()
    }

    fun dispose() {
        eventBus.unsubscribeAll()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so calling dispose twice, or without initialize, fails here.
        context.unregisterReceiver(providersReceiver)
    }

    private fun showError(error: ExpandedErrorState) {
        // The expanded error is also converted into overlay content, so the nearest slot shows the
        // error as well.
        postErrorAndNearest(error, error.toOverlayContent)
    }

    private fun postErrorAndNearest(error: OverlayErrorState, nearest: OverlayContent) {
        @Suppress("DEPRECATION")
        EventBus.postEvent(NearestEvent(nearest))
        @Suppress("DEPRECATION")
        EventBus.postEvent(OverlayErrorEvent(error))
    }

    private fun bringAppToFront() {
        // open main activity if needed
        val activityManager = ContextCompat.getSystemService(this.context, ActivityManager::class.java)

        val tasks = activityManager?.appTasks

        // The existing task is moved forward only when tasks exist and the manufacturer is
        // detected as something other than OTHER; otherwise the launcher activity is started
        // through a PendingIntent.
        if (!tasks.isNullOrEmpty() && PhoneManufacturer.detect(this.context) != PhoneManufacturer.OTHER) {
            tasks.first().moveToFront()
        } else {
            val context = this.context
            val mainIntent = Intent.makeMainActivity(
                ComponentName(context, AppIntents.launcherActivityClass())
            )
            // SINGLE_TOP reuses the launcher activity if it is already on top instead of stacking
            // another copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                0,
                mainIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Sent with result code 0 and no fill-in intent, so mainIntent is delivered as built.
            pendingIntent.send(context, 0, null)
        }
    }

    private fun updateErrorState() {
        val context: Context = context

        when {
            // Branch order sets priority: permission, provider, location status, internet, system
            // status, then nearest point.
            !PermissionChecker.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) -> showError(
                ExpandedErrorState(
                    text = R.string.gps_permission_title,
                    icon = R.drawable.brak_gps,
                    expandedButtonText = R.string.check_it,
                    expandedButtonClickAction = {
                        if (PermissionChecker.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            updateErrorState()
                        } else {
                            bringAppToFront()

                            context.startActivity(
                                @Suppress("DEPRECATION")
                                FeaturesProvider.notificationFeature
                                    .buildIntent(
                                        context,
                                        arrayListOf("LoggedInBackgroundLocationFragment")
                                    )
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            )
                        }
                    }
                )
            )

            // Reached only with the permission granted; the button opens the system location
            // source settings.
            !gpsEnabled -> showError(
                ExpandedErrorState(
                    text = R.string.gps_disabled_title,
                    icon = R.drawable.brak_gps,
                    expandedButtonText = R.string.no_gps_turn_on,
                    expandedButtonClickAction = {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        intent
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        context.startActivity(intent)
                    }
                )
            )

            // INACTIVE is treated as still searching for a fix; the button brings the app forward
            // and opens the FAQ.
            gpsState == LocationStatus.INACTIVE -> showError(
                ExpandedErrorState(
                    text = R.string.floating_gps_searching,
                    icon = R.drawable.szukanie_gps,
                    expandedButtonText = R.string.check_it,
                    iconTint = R.color.black_six,
                    iconBgTintRes = R.color.sun_yellow,
                    expandedButtonClickAction = {
                        bringAppToFront()

                        val faqModule = FeaturesProvider.faqModule

                        context.startActivity(
                            faqModule.createFaqIntent(context)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                    }
                )
            )

            // No button text or click action is given, so this error offers no action.
            internetStatus == 1 -> showError(
                ExpandedErrorState(
                    text = R.string.hud_no_internet,
                    icon = R.drawable.brak_netu
                )
            )

            // Unlike showError, this posts empty nearest content alongside the expanded error.
            systemStatus == 1 -> postErrorAndNearest(
                ExpandedErrorState(
                    text = R.string.no_sys_connection,
                    icon = R.drawable.ic_no_gps
                ),
                OverlayContent.Factory.empty()
            )

            // With no error and no nearest point the content is empty; otherwise the cached
            // non-null point fills the content with an empty error state.
            nearestPoint == null -> postErrorAndNearest(
                EmptyErrorState,
                OverlayContent.Factory.empty()
            )

            else -> postErrorAndNearest(
                EmptyErrorState,
                OverlayContent.Factory.fromStatus(nearestPoint!!)
            )
        }
    }
}
