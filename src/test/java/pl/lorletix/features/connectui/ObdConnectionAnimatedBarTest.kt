package pl.lorletix.features.connectui

import android.app.Application
import app.events.navigation.ConnectionResult2.ConnectionState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** OBD connect bar: one made in code, with no layout attributes, sweeps while connecting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObdConnectionAnimatedBarTest {

    @Test
    fun aBarMadeInCodeSweepsWhileConnecting() {
        val bar = ObdConnectionAnimatedBar(RuntimeEnvironment.getApplication())
        bar.setState(ConnectionState.CONNECTING)
        assertTrue(bar.animator.isStarted)
    }
}
