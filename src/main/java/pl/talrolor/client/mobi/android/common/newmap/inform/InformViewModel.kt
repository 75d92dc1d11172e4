/*
 * Turns point-of-interest notifier snapshots into the single inform the map shows. Each snapshot's
 * first status is posted to informQueue if its exact class is one of the four inform types;
 * otherwise null is posted, which clears the inform. While visible is set, the same status may
 * also be sent back on the EventBus as an INFORM_BACKGROUND action, unless muted by the
 * notify-view preference while an overlay can be drawn. The subscription is dropped in onCleared.
 */
package pl.talrolor.client.mobi.android.common.newmap.inform

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModel
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import poi.notifier.PoiNotifierActionEvent
import poi.notifier.PoiNotifierSnapshot
import app.poi.model2.AbstractPoi
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.state.RadioPlaybackState
import app.device.AppEnvironment
import app.util2.StateLiveData
import pl.lorletix.libraries.utils.kotlin.isApiAtMost
import pl.lorletix.libraries.utils.kotlin.orFalse

class InformViewModel : ViewModel() {
    /**
     * Matched by exact class equality, so subclasses of these types are not accepted.
     */
    private val informTypes = arrayOf<Class<*>>(
            UserPoi::class.java, PolygonPoi::class.java, SectionPoi::class.java, RoadPoiInform::class.java
    )
    var dismissed = false
    var visible = false
    val informQueue = StateLiveData<AbstractPoi?>(null)
    private val receiver = EventReceiver(this)
        .subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) { event ->
            val status = event.statuses.firstOrNull()
            // Set from whether any status exists, before the type filter, so an unsupported status
            // still counts.
            RadioPlaybackState.setTracksExhausted(status != null)
            informQueue.postValue(status.takeIf { it != null && it.javaClass in informTypes })
            if (visible) {
                // Read the notify-view preference according to the type it is stored as
                val prefType = PreferenceKey2.NOTIFY_VIEW
                val prefs = AppPreferencesHolder.appPreferences
                val mute: Boolean = when {
                    prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
                    prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Boolean
                    prefType.isIntUsed() -> prefs.getIntPref(prefType) as Boolean
                    prefType.isLongUsed() -> prefs.getLongPref(prefType) as Boolean
                    prefType.isStringUsed() -> prefs.getStringPref(prefType) as Boolean
                    prefType.isObjectUsed() -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                // Background posting is skipped only when the preference is true and
                // canDrawOverlay also returns true. In every other case a supported status is
                // posted.
                if (mute && canDrawOverlay(AppEnvironment.context)) return@subscribeSuspendTo
                status
                    ?.takeIf { it.javaClass in informTypes }
                    ?.let {
                        EventBus.postEvent(
                                PoiNotifierActionEvent(it, PoiNotifierActionEvent.PoiNotifierActionType.INFORM_BACKGROUND),
                                false
                        )
                    }
            }
        }

    override fun onCleared() {
        super.onCleared()
        receiver.unsubscribeAll()
    }

    /**
     * True only when overlays are allowed (API 22 or lower, or permission granted) and no retained
     * InitializedEvent reports initialization. For example, a granted permission with
     * initialization done gives false.
     */
    private fun canDrawOverlay(context: Context): Boolean {
        if (isApiAtMost(22) || Settings.canDrawOverlays(context)) {
            val initialized = EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized.orFalse()
            if (!initialized) return true
        }
        return false
    }
}
