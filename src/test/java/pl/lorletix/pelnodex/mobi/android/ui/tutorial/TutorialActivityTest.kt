package pl.lorletix.pelnodex.mobi.android.ui.tutorial

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import app.core.client.android.main.speech.event.RecognizerEvent
import app.device.awaitMain
import app.device.openAppContext
import app.drive.session.RecognitionMode
import app.events2.EventBus
import app.feedback.results.events.ResultsEvent
import app.prefs.PreferenceKey2
import app.speech.control.provider.RecognitionProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType

/**
 * Feature tutorials: the new-map tutorial offers the new map on its first page, goes on to the question page,
 * and "yes" switches the new map on and closes the tutorial. In the speech tutorial, the hot word recognizer starting
 * (on the app's event bus) opens the test page, and saying the close word ends the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialActivityTest {

    @Before
    fun openAppContext() {
        RuntimeEnvironment.getApplication().openAppContext()
        App.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun clearRecognizerState() = EventBus.clearObservable(RecognizerEvent::class.java)

    private fun open(feature: PelnodexFeatureType): TutorialActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TutorialActivity::class.java).putExtra(PelnodexFeatureType.BUNDLE_EXTRA, feature)
        return Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
    }

    @Test
    fun newMapTutorialSwitchesTheNewMapOn() {
        AppPreferences.putBoolean(PreferenceKey2.NEW_MAP_ENABLED, false)
        val screen = open(PelnodexFeatureType.MAPBOX)
        val pager = screen.findViewById<ViewPager>(R.id.tutorial_pager)

        val offer = screen.findViewById<Button>(R.id.feature_info_action_button)
        assertEquals(screen.getString(R.string.tutorial_mapbox_nope), offer.text.toString())
        offer.performClick()
        assertEquals(1, pager.currentItem)

        screen.findViewById<Button>(R.id.tutorial_button_yes).performClick()
        assertTrue(AppPreferences.getBoolean(PreferenceKey2.NEW_MAP_ENABLED))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun speechTutorialEndsWithTheCloseWord() {
        val screen = open(PelnodexFeatureType.SPEECH_RECOGNIZE)
        val pager = screen.findViewById<ViewPager>(R.id.tutorial_pager)
        // The user swipes on to the enable page, one page at a time.
        for (page in 1..2) {
            pager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
        }

        EventBus.postEvent(RecognizerEvent(RecognitionProvider.ProviderState.STOPPED, RecognitionMode.HOT_WORD))
        EventBus.postEvent(RecognizerEvent(RecognitionProvider.ProviderState.STARTED, RecognitionMode.HOT_WORD))
        awaitMain { pager.currentItem == 3 }
        assertEquals(3, pager.currentItem)

        EventBus.postTransient(ResultsEvent(listOf("zamknij")))
        awaitMain { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
