package app.sound.engine

import android.app.Application
import android.os.Looper
import app.crashlog.crypto.LogFileManager
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.sound.player.event.SoundPlayEvent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Voice prompts and alert sounds: a started sound service takes the sounds posted to it and
 * plays them through the engine of the saved mode; when muted, a voice prompt is dropped and the
 * request still completes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundServiceTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LogFileManager.init(app)
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    @Test
    fun aPostedPromptIsPlayedThroughToTheEndWhenMuted() {
        SoundMode.currentMode = SoundMode.MUTED
        val service = SoundService(RuntimeEnvironment.getApplication())
        service.onCreate(0L)
        val started = CountDownLatch(1)
        val finished = CountDownLatch(1)
        EventBus.postEvent(SoundPlayEvent(SoundPrompt.ACCIDENT,
            onPlaybackStarted = { started.countDown() }, onPlaybackFinished = { finished.countDown() }))

        val deadline = System.currentTimeMillis() + 5000
        while (finished.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            finished.await(20, TimeUnit.MILLISECONDS)
        }
        assertTrue("the prompt was never taken from the queue", started.count == 0L)
        assertTrue("the prompt never finished", finished.count == 0L)
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
