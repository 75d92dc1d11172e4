package radio.firebase.parse

import android.app.Application
import app.device.openAppContext
import app.radio.data.RadioStringsProvider
import app.radio.ui.RadioVoteLimits
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.R

/**
 * Radio: before any fetch, the radio player reads its entries, vote texts and limits from the app's
 * remote-config defaults, in the shapes its readers parse.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioRemoteDefaultsTest {

    @Test
    fun theRadioReadsItsDefaults() {
        RuntimeEnvironment.getApplication().openAppContext()
        // What FirebaseRemoteProvider sets on every start, before fetching.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.defaults_remote_config)
        val radio = RadioStringsProvider()

        assertTrue(FirebaseRadioInfoReader(radio).readRadioInfo().isEmpty())
        assertEquals("Suggestions", FirebaseSubtitlesReader(radio).readSubtitles().suggestionsSubtitle)
        assertEquals("Voting ended", FirebaseVoteDialogReader(radio).readVoteDialogData().titleVotingEnd)
        assertEquals(3, RadioVoteLimits.getVoteLimit())
        assertEquals("about:blank", radio.scheduleUrl)
    }
}
