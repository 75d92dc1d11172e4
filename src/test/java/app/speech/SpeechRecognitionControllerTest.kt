package app.speech

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import app.device.openAppContext
import app.drive.session.RecognitionMode
import app.events2.EventBus
import app.events2.LastLocationStore
import app.location.status.StatusHolder
import app.poi.PoiType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import poi.notifier.PoiNotification

/**
 * Voice commands: a police report spoken to the recognizer becomes a POI notification at the driver's
 * position, which the report path sends on to the POI server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechRecognitionControllerTest {

    @After
    fun tearDown() {
        LastLocationStore.state = StatusHolder.Status2.INACTIVE
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
    }

    @Test
    fun aSpokenPoliceReportIsNotifiedAtTheDriversPosition() {
        val app = appWithSpeechService()
        val position = PelnodexLocation("gps", 52.2297, 21.0122)
        LastLocationStore.state = StatusHolder.Status2.ACTIVE
        LastLocationStore.currentLocation = position

        val controller = SpeechRecognitionController(app)
        controller.setRecognitionType(RecognitionMode.NORMAL)
        controller.start()
        hear("policja")
        controller.stop()

        val report = EventBus.getRetainedOfType(PoiNotification::class.java)!!
        assertEquals(PoiType.PoiKind.Police, report.poiType)
        assertEquals(position.latitude, report.position!!.latitude, 0.0)
    }

    @Test
    fun aPhraseWithoutTheCancelWordLeavesTheSpokenReport() {
        val app = appWithSpeechService()
        LastLocationStore.state = StatusHolder.Status2.ACTIVE
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)

        val controller = SpeechRecognitionController(app)
        controller.start()
        // The report, then a phrase that no handler knows, each in its own listening session.
        for (phrase in listOf("policja", "dzień dobry")) {
            controller.setRecognitionType(RecognitionMode.NORMAL)
            hear(phrase)
        }
        controller.stop()

        assertEquals(PoiType.PoiKind.Police, EventBus.getRetainedOfType(PoiNotification::class.java)!!.poiType)
    }

    @Test
    fun theCancelWordIsHeardWithoutAPosition() {
        val app = appWithSpeechService()
        LastLocationStore.state = StatusHolder.Status2.INACTIVE

        val controller = SpeechRecognitionController(app)
        controller.setRecognitionType(RecognitionMode.NORMAL)
        controller.start()
        hear("anuluj")
        controller.stop()

        assertEquals(PoiNotification.Action2.CANCEL, EventBus.getRetainedOfType(PoiNotification::class.java)!!.action)
    }

    private fun appWithSpeechService(): Application {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        EventBus.clearAll()
        // The device's speech service, which SpeechRecognizer looks up.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
        return app
    }

    /** The recognizer, once listening, hears the phrase. */
    private fun hear(phrase: String) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase))
        })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
