/*
 * Shows and hides a floating OverlayView in response to bus events for as long as the service
 * lives. onCreateAsync subscribes one EventReceiver to OverlayEvent, EventsHolder and
 * InitializedEvent and starts NearestAndErrorResolver. onDestroyAsync reverses both steps and then
 * hides the overlay. Show requests must pass two checks: permission and state from
 * canDrawOverlays, and the NOTIFY_VIEW preference.
 */
package pl.lorletix.features.overlay

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.Keep
import app.events.navigation.OverlayEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.EventsHolder
import app.events2.InitializedEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import overlay.OverlayView
import pl.lorletix.features.overlay.nearest.NearestAndErrorResolver
import pl.lorletix.libraries.utils.kotlin.isApiAtMost
import pl.lorletix.libraries.utils.kotlin.orFalse

@Keep
class OverlayViewService(context: Context) : BaseService(context) {


    private val receiver = EventReceiver()
    private val overlay = OverlayView(context)
    private val nearestProvider = NearestAndErrorResolver(context)

    /**
     * True when the API is 22 or lower or Settings grants overlay permission, and also the
     * retained InitializedEvent is absent or not initialized; orFalse turns a missing event into
     * false, so not() yields true.
     */
    private fun canDrawOverlays(context: Context): Boolean =
            (isApiAtMost(Build.VERSION_CODES.LOLLIPOP_MR1) || Settings.canDrawOverlays(context)) &&
                    EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized.orFalse().not()

    /**
     * Reads NOTIFY_VIEW through the getter that matches the type flag the key reports; a key with
     * no type flag throws.
     */
    private fun isOverlayEnabled(): Boolean {
        val prefType = PreferenceKey2.NOTIFY_VIEW
        val prefs = AppPreferencesHolder.appPreferences
        val enabled: Boolean = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        logger.write("Overlay enabled in prefs: $enabled")
        return enabled
    }

    override fun provideUniqueServiceTag(): String = "OverlayViewService"

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Because retained events are not skipped, an OverlayEvent posted before this subscription
        // is replayed and still applies.
        receiver.subscribeSuspendTo<OverlayEvent>(skipRetained = false) {
            if (canDrawOverlays(context) && isOverlayEnabled()) {
                when (it.action) {
                    OverlayEvent.OverlayAction.SHOW -> {
                        overlay.show("event")
                    }
                    OverlayEvent.OverlayAction.HIDE -> {
                        overlay.hide("event")
                    }
                    else -> Unit
                }
            }
        }.subscribeSuspendTo<EventsHolder>(skipRetained = true) {
            if (canDrawOverlays(context) && isOverlayEnabled()) {
                overlay.show("events")
            }
        }.subscribeSuspendTo<InitializedEvent>(skipRetained = false) {
            // This hide is not gated by permission or preference, only by current visibility and
            // the initialized flag.
            if (overlay.isVisible() && it.isInitialized) {
                overlay.hide("androidAuto")
            }
        }
        nearestProvider.initialize()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        receiver.unsubscribeAll()
        nearestProvider.dispose()
        // The hide is attempted only while canDrawOverlays still holds.
        if (!canDrawOverlays(context)) {
            return
        }
        overlay.hide("onDestroyAsync")
    }
}
