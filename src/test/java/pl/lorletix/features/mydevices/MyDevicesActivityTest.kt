package pl.lorletix.features.mydevices

import android.app.Application
import android.content.Intent
import android.view.View
import app.alert.di.AlertKoinModule
import app.device.openAppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 48 (my devices): with no alert device paired the screen offers to pair or order one instead of opening
 * it, and each device kind opens its page of the shop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDevicesActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // What PelnodexAlert.start registers before any screen asks for the alert's view model.
        startKoin {
            androidContext(app)
            modules(AlertKoinModule(app, null).koin)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anUnpairedAlertIsOfferedAndTheShopOpens() {
        val screen = Robolectric.buildActivity(MyDevicesActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.alertConnectButton).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.alertButton).visibility)
        screen.findViewById<View>(R.id.cameraButton).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("/Wideorejestratory", opened.data!!.path)
    }
}
