package pl.lorletix.features.androidauto.nav

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Looper
import androidx.car.app.CarAppService
import androidx.car.app.HandshakeInfo
import androidx.car.app.ICarApp
import androidx.car.app.ICarHost
import androidx.car.app.IOnDoneCallback
import androidx.car.app.ScreenManager
import androidx.car.app.serialization.Bundleable
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.guide.resolver.NaviManager
import app.lifecycle.state.ServiceState
import app.routing.GeocodeResults
import app.state.store.AppStateManager
import app.state2.AppStates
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
import pl.lorletix.features.androidauto.search.SearchScreen
import pl.lorletix.pelnodex.mobi.android.common.App

/**
 * Android Auto: a car host binds the car app service, completes the handshake and creates
 * the app. While it runs the car is the app's screen (the phone's overlay then stays hidden), and a
 * driver who is not logged in sees the login-required screen over the car map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        UserAccountStore.clearSession()
    }

    @Test
    fun aDriverWhoIsNotLoggedInIsAskedToLogInOverTheCarMap() {
        val controller = Robolectric.buildService(AutoService::class.java).create()
        val service = controller.get()
        assertEquals(true, EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized)

        // A debug build accepts any car host; the host here answers no call (ICarHost.Default).
        service.applicationInfo.flags = service.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val bind = Intent(CarAppService.SERVICE_INTERFACE)
        val carApp = ICarApp.Stub.asInterface(service.onBind(bind))
        carApp.onHandshakeCompleted(Bundleable.create(HandshakeInfo("car.host", 1)), IOnDoneCallback.Default())
        carApp.onAppCreate(ICarHost.Default(), Intent(), app.resources.configuration, IOnDoneCallback.Default())
        shadowOf(Looper.getMainLooper()).idle()

        val screens = service.currentSession!!.carContext.getCarService(ScreenManager::class.java)
        assertTrue(screens.top is LoginRequiredScreen)
        assertTrue(screens.screenStack.any { it is MapScreen })

        service.onUnbind(bind)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized)
    }

    /**
     * A logged-in driver gets the car map itself, and a place the car asks to navigate to becomes the app's destination;
     * an address the car sends is searched for.
     */
    @Test
    fun aLoggedInDriverNavigatesToThePlaceTheCarSends() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        // The account a login stored on the phone (in the store's own preferences, which it opened in an earlier test).
        UserAccountStore.clearSession()
        val stored = UserAccountStore::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }
        ((stored.get(UserAccountStore) as Lazy<*>).value as SharedPreferences).edit().putLong("user_id", 5L)
            .putString("email", "ola@example.com").putString("nick", "ola").putLong("activation_id", 9L).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        App.context = app
        AppStates.setAppState(AppStateManager.getInstance())
        val navigation = NaviManager(app)
        navigation.onCreate(0L)
        awaitMain { navigation.serviceState == ServiceState.STARTED }
        val controller = Robolectric.buildService(AutoService::class.java).create()
        val service = controller.get()
        service.applicationInfo.flags = service.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val bind = Intent(CarAppService.SERVICE_INTERFACE)
        val carApp = ICarApp.Stub.asInterface(service.onBind(bind))
        carApp.onHandshakeCompleted(Bundleable.create(HandshakeInfo("car.host", 1)), IOnDoneCallback.Default())

        val navigate = Intent("androidx.car.app.action.NAVIGATE", Uri.parse("geo:52.25,21.0"))
        carApp.onAppCreate(ICarHost.Default(), navigate, app.resources.configuration, IOnDoneCallback.Default())
        awaitMain { navigation.routeManager.getSegments().isNotEmpty() }

        val screens = service.currentSession!!.carContext.getCarService(ScreenManager::class.java)
        assertTrue(screens.top is MapScreen)
        val destination = navigation.routeManager.getSegments().last().location!!
        assertEquals(52.25, destination.latitude, 1e-6)
        assertEquals(21.0, destination.longitude, 1e-6)

        // A link with an address alone opens the car's search for it, and sets no destination at 0,0.
        val destinations = mutableListOf<GeocodeResults>()
        val receiver = EventReceiver(this).subscribeTo(GeocodeResults::class.java, { destinations += it }, true)
        val addressOnly = Intent("androidx.car.app.action.NAVIGATE", Uri.parse("geo:0,0?q=Marszałkowska+10,Warszawa"))
        carApp.onNewIntent(addressOnly, IOnDoneCallback.Default())
        awaitMain { screens.top is SearchScreen }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screens.top is SearchScreen)
        assertEquals(emptyList<GeocodeResults>(), destinations)
        receiver.unsubscribeAll()

        service.onUnbind(bind)
        controller.destroy()
        navigation.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        UserAccountStore.clearSession()
    }
}
