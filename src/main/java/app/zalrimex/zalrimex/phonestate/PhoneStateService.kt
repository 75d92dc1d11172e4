/*
 * Watches the audio mode in a job from timerJob and mutes or unmutes the radio around phone calls.
 * Each check treats ringing or in-call mode as a call and stores that in the PHONE_CALL
 * preference. It posts a RadioMuteEvent only when the call state differs from the previous check.
 * onCreate starts the job on the main dispatcher with DELAY_MS, and onDestroy cancels it.
 */
package app.zalrimex.zalrimex.phonestate

import android.content.Context
import android.media.AudioManager
import app.coroutine.lifecycle.timerJob
import app.events2.EventBus
import app.log2.CompositeLogger
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.event.RadioMuteEvent
import app.config.zalrimex.ServiceComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Suppress("DEPRECATION")
class PhoneStateService(val context: Context, val logger: CompositeLogger) :
    ServiceComponent {
    companion object {
        private const val TAG = "PhoneStateService"

        private val DELAY_MS = TimeUnit.SECONDS.toMillis(2)
    }

    override fun getServiceName(): String = TAG

    private val featureLogger = FeatureLogger(LogFeature.RADIO, TAG)

    /**
     * Holds the call state seen on the previous check, so mute events are sent only on
     * transitions.
     */
    private var muted = false
    private var job: Job? = null

    override fun onCreate() {
        job = timerJob(DELAY_MS, Dispatchers.Main) {
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val inCall = audioManager.mode == AudioManager.MODE_IN_CALL ||
                audioManager.mode == AudioManager.MODE_RINGTONE
            if (inCall) {
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.PHONE_CALL, true)
                // Sends modifier 0f on entering a call; leaving a call sends 1f.
                @Suppress("MagicNumber")
                if (!muted) {
                    featureLogger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 0f modifier")
                    EventBus.postEvent(RadioMuteEvent(0f))
                }
            } else {
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.PHONE_CALL, false)
                if (muted) {
                    featureLogger.log(PlayerEvent.SOUND, "Send RadioMuteEvent with 1f modifier")
                    EventBus.postEvent(RadioMuteEvent(1f))
                }
            }
            // Updated after both branches, so a call that continues across checks sends no second
            // mute event.
            muted = inCall
        }
    }

    override fun onDestroy() {
        // Null if onCreate never ran, in which case nothing is cancelled.
        job?.cancel()
    }
}
