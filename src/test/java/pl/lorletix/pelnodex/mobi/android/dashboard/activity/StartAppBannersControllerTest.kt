package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.banner.controller.BannerControllerProvider
import app.banner.popup.Position
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.DialogEvent
import app.events2.DialogEvent.DialogType
import app.events2.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Dashboard banners: they are let through once every start dialog this phone shows has been reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartAppBannersControllerTest {

    @After
    fun freshBannerControllers() {
        EventBus.clearObservable(DialogEvent::class.java)
        Position.values().forEach { BannerControllerProvider.forPosition(it).setEnabled(false) }
    }

    @Test
    fun bannersAreLetThroughOnceThisPhonesStartDialogsAreReported() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "kasia", deviceId = 1, userId = 5, uptime = 0)
        app.openAppStorage()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val banners = StartAppBannersController(controller.setup().get())
        banners.onStart()

        // A phone that is not a MIUI one shows at most these.
        listOf(DialogType.LOGGED_IN, DialogType.ACCESSIBILITY, DialogType.REQUIRED_TERMS).forEach {
            DialogEvent(it).post()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(BannerControllerProvider.forPosition(Position.TOP).isBannersEnabled())
        assertTrue(BannerControllerProvider.forPosition(Position.BOTTOM).isBannersEnabled())
        banners.onStop()
    }
}
