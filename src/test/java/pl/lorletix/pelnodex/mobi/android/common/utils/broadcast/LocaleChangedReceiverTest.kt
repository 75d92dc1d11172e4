package pl.lorletix.pelnodex.mobi.android.common.utils.broadcast

import android.app.Application
import android.content.Intent
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.sound.SoundModeHelper
import app.sound.engine.SoundMode
import app.state.store.AppStateManager
import app.state2.AppStates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A change of the phone's language while the app runs: a chosen voice stays, the old Pelnodex voice becomes the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleChangedReceiverTest {

    @Test
    fun aChosenOldVoiceBecomesTheNewOneOnAnEnglishPhone() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        val state = AppStateManager.getInstance()
        AppStates.setAppStateGetter(state)
        state.setInitialized(true)
        try {
            SoundModeHelper.setSoundMode(SoundMode.PELNODEX_OLD)
            LocaleChangedReceiver().onReceive(app, Intent(Intent.ACTION_LOCALE_CHANGED))
            assertEquals(SoundMode.PELNODEX, SoundModeHelper.getSoundMode())
        } finally {
            state.setInitialized(false)
        }
    }
}
