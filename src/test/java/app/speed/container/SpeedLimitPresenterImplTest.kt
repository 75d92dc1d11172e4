package app.speed.container

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.country.CountryCode
import app.country.CountryResult
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.state.store.AppStateManager
import app.state2.AppStates
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import map.speedlimit.SpeedLimitEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Main map: own speed, speed limit. The map itself needs Mapbox's native renderer, which can't load under
 * Robolectric, so the job is tested through the speed circle's presenter that NewMapActivity joins: the GPS speed
 * shows in km/h beside the map's limit, coloured red in Poland when it is more than 9 km/h over the limit, orange when
 * over by less.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedLimitPresenterImplTest {

    private val speeds = mutableListOf<Int>()
    private val backgrounds = mutableListOf<Int>()
    private val limits = mutableListOf<Int>()
    private val view = object : SpeedLimitContract.SpeedLimitView2 {
        override fun setBackgroundColor(resId: Int) { backgrounds += resId }
        override fun setSpeed(speed: Int) { speeds += speed }
        override fun setSpeedLimit(limit: Int) { limits += limit }
        override fun onSaveInstanceState(outState: Bundle) {}
        override fun restoreState(savedInstanceState: Bundle) {}
        override fun initialize() {}
        override fun uninitialize() {}
    }
    private lateinit var presenter: SpeedLimitPresenterImpl

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        AppStates.setAppState(AppStateManager.getInstance())
        EventBus.clearAll()
        // The remote configuration's defaults, as the app's configuration task sets them at the start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.defaults_remote_config)
        presenter = SpeedLimitPresenterImpl(view)
        presenter.initialize()
    }

    @After
    fun tearDown() {
        presenter.uninitialize()
        EventBus.clearAll()
    }

    private fun post(event: Any) {
        EventBus.postEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drive(kmh: Int) = post(CurrentLocationEvent(PelnodexLocation("gps", 52.2297, 21.0122).apply { speed = (kmh + 0.4f) / 3.6f }))

    @Test
    fun theSpeedShowsAndTurnsRedWellOverTheLimitInPoland() {
        post(CountryResult(CountryCode.PL, emptyList()))
        post(SpeedLimitEvent(50))

        drive(55)
        drive(62)
        drive(48)

        // The map's limit shows (the remote flag's default lets it).
        assertEquals(listOf(50), limits)
        assertEquals(listOf(55, 62, 48), speeds)
        assertEquals(listOf(R.color.orange_background, R.color.red_background, R.color.colorSurface), backgrounds)
    }
}
