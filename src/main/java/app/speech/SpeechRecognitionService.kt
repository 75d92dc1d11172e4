/*
 * Runs on the UI thread and drives a SpeechRecognitionController from TrackingHolder events. On
 * async creation it subscribes to those events and starts the recognizer. If the hot-word
 * preference is on, it also applies CONTINUOUS mode. A null event mode stops the service. Other
 * modes set the one-time flag and recognition type, or with ONE_TIME_STOP try to stop NORMAL
 * recognition. On destroy it unsubscribes and stops the recognizer.
 */
package app.speech

import android.content.Context
import android.widget.Toast
import app.drive.session.RecognitionMode
import app.drive.session.TrackingHolder
import app.drive.session.TrackingMode
import app.events2.EventReceiver
import app.feedback.results.ResultListener
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.speech.control.provider.ErrorType
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

class SpeechRecognitionService(context: Context) : BaseService(context) {

    /**
     * Lazy creation means modeListener, declared below, is already initialized when setListener
     * reads it on first access.
     */
    private val recognizer by lazy {
        SpeechRecognitionController(App.getContext()).apply {
            setListener(modeListener)
        }
    }

    private val eventsReceiver by lazy {
        EventReceiver(this)
    }

    private val modeListener = object : ResultListener {

        override fun onError(type: RecognitionMode?, error: ErrorType?) {
            // Only a hot-word error about missing files is handled; every other error combination
            // is ignored.
            if (type == RecognitionMode.HOT_WORD && error == ErrorType.NO_FILES) {
                Toast.makeText(App.getContext(), R.string.sphinx_downloading_error, Toast.LENGTH_SHORT)
                        .show()
                //Reset the preference to not enabled and stop the service permanently
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false)
                stopSelf()
            }
        }

        override fun onCancel() {
            stopSelf()
        }
    }

    private fun applyMode(mode: TrackingMode) {
        /* A mode that specifies it switches one-time recognition on or off */
        mode.isOneTime?.let {
            recognizer.setOneTimeRecognition(it)
        }

        if (mode == TrackingMode.ONE_TIME_STOP) {
            // The service stops only when tryStop reports success; otherwise it keeps running.
            if (recognizer.tryStop(RecognitionMode.NORMAL)) stopSelf()
        } else {
            recognizer.setRecognitionType(mode.type)
        }
    }

    private fun handleEvent(event: TrackingHolder) {
        when(val mode = event.mode) {
            null -> stopSelf()
            else -> applyMode(mode)
        }
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(TrackingHolder::class.java, skipRetained = false) { event ->
            handleEvent(event)
        }
        recognizer.start()
        // The preference is checked after start(), so hot-word listening resumes in CONTINUOUS
        // mode on every creation while it is enabled.
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            applyMode(TrackingMode.CONTINUOUS)
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Unsubscribing first means no further event can call applyMode on a recognizer that has
        // already been stopped.
        eventsReceiver.unsubscribeAll()
        recognizer.stop()
    }

    override fun provideUniqueServiceTag(): String = "SpeechRecognitionService"

    override fun shouldRunOnUiThread(): Boolean = true
}
