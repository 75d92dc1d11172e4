package app.device

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import app.crashlog.feature.ConsoleFileTagLogger
import app.config.build.UserAccountStore
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.Statement2
import app.events2.EventBus
import app.lifecycle.state.ServiceState
import app.poi.analysis.DefaultAnalyzerRegistry
import app.poi.analysis.PoiManager
import app.poi.analysis.PoiServiceManager
import app.poi.download.PoiDownloader
import app.poi.model2.AbstractPoi
import app.service2.BaseService
import app.crashlog.crypto.LogFileManager
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.release.AndroidRelease
import app.release.ReleaseChannel
import app.ticker.HandlerTicker
import app.traffic.poi.RalleVikDownloader
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import offer.model.ApiUrls
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.JalmevioHttp
import standin.StandInServer

/**
 * What App.onCreate sets before the first request, for tests that send through the app's network code: the
 * context, the activation (nick and ids; activated once logged in), the app state (first run until logged in;
 * the request header reads its uptime) and the app version.
 */
fun Application.installAppEnvironment(loggedIn: Boolean, nick: String, deviceId: Long, userId: Long, uptime: Long) {
    val app = this
    val activation = object : AppActivation {
        override val nick = nick
        override val deviceId = deviceId
        override val userId = userId
        override val isActivated = loggedIn
    }
    val state = object : AppState {
        override val isLoggedIn = loggedIn
        override val isPinEnabled = false
        override val isStartFromPelnodexAlertApp = false
        override val isLocked = false
        override var isFirstRun = !loggedIn
        override val password: String? = null
        override fun setPassword(pass: String) {}
        override fun setStartedFromDeepLink(startedFromDeepLink: Boolean) {}
        override var isIdle = false
        override val isTracking = false
        override val isInitialized = true
        override val isActivated = loggedIn
        override val uptime = uptime
    }
    with(AppEnvironment) {
        app.setContextGetter { app }
        app.setActivationGetter { activation }
        app.setAppStateGetter { state }
    }
    AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
}

/**
 * The host's part of the process start that Robolectric leaves out: Android names the app's process after its package
 * (Robolectric leaves the name null, and WorkManager runs work only in that process) and creates the manifest's
 * library providers (androidx.startup's starts WorkManager and the process lifecycle). The libraries keep what these
 * start for the whole process: the tests that call this run isolated.
 */
fun Application.startProcessProviders() {
    applicationInfo.processName = packageName
    Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
}

/** What App.onCreate opens before any screen: the log files and the app preferences. */
fun Application.openAppStorage() {
    LogFileManager.init(this)
    AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(this)
}

/** The account screens' hosts: the server stand-in on free ports, with the MAIN and auth endpoints pointed at it. */
fun Application.startStandInAccountServer(): StandInServer {
    openAppStorage()
    return StandInServer.start(true).also { it.serveAccount() }
}

/** Points the MAIN, auth and vehicle register settings at this stand-in (again after a log-out, whose reset clears the settings). */
fun StandInServer.serveAccount() {
    serveEndpoint(ServerEndpoint.MAIN_SERVER_ADDRESS, ServerEndpoint.MAIN_SERVER_PORT, ServerEndpoint.MAIN_SERVER_SSL)
    setPrivatePref(ServerEndpoint.AUTH_SERVER_ADDRESS, authAddress())
    setPrivatePref(ServerEndpoint.VEHICLE_HISTORY_SERVER_ADDRESS, registerAddress())
}

/** What App.onCreate sets before a screen that reads the app's context: the context getter, then the app's storage. */
fun Application.openAppContext() {
    val app = this
    with(AppEnvironment) { app.setContextGetter { app } }
    openAppStorage()
}

/** Lets the main thread run (server answers and posted work arrive there) until [done], for at most about 5 s. */
fun awaitMain(done: () -> Boolean) = repeat(200) {
    if (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}

/** What [read] gives, read on a thread of its own (WorkManager's database is not read on the main thread). */
fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().run { try { submit(Callable(read)).get() } finally { shutdown() } }

/**
 * What App.onCreate sets for a signed-in user before the dashboard's screens: the environment (user id 0, so no access
 * token is fetched), the app's static context, and the MAIN, auth and Kafka servers on the stand-in.
 */
fun Application.startLoggedInStandIn(): StandInServer {
    installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
    val server = startStandInAccountServer()
    pl.lorletix.pelnodex.mobi.android.common.App.context = this
    server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
    return server
}

/** Points one server's settings (address, port, SSL) at the stand-in's listener of listenerKey (the port setting's own by default). */
fun StandInServer.serveEndpoint(addressKey: ServerEndpoint, portKey: ServerEndpoint, sslKey: ServerEndpoint, listenerKey: ServerEndpoint = portKey) {
    setPrivatePref(addressKey, StandInServer.HOST)
    setPrivatePref(portKey, this.port(listenerKey))
    setPrivatePref(sslKey, false)
}

/**
 * A beta build's service on this stand-in, started as CommonService starts it beside the screens: a release build
 * names a fixed host, a beta build reads the server's address from the settings (see [serveEndpoint]).
 */
fun <S : BaseService> StandInServer.startBetaService(app: Application, addressKey: ServerEndpoint, portKey: ServerEndpoint,
                                                      sslKey: ServerEndpoint, listenerKey: ServerEndpoint = portKey, create: () -> S): S {
    AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.BETA)
    serveEndpoint(addressKey, portKey, sslKey, listenerKey)
    EventBus.clearAll()
    return create().also { service ->
        service.onCreate(0L)
        awaitMain { service.serviceState == ServiceState.STARTED }
    }
}

/** Points the marketplace's web API, its activity tracking and the offers' loan calculator at this stand-in (ApiUrls reads the setting once per process; an earlier test may have read it already). */
fun JalmevioHttp.serveMarketplace() {
    setPrivatePref(ServerEndpoint.MOTO_URLS_SERVER_ADDRESS, baseUrl())
    setPrivatePref(ServerEndpoint.JALMEVIO_ACTIVITY_SERVER_ADDRESS, baseUrl())
    setPrivatePref(ServerEndpoint.LOAN_CALCULATOR_SERVER_ADDRESS, baseUrl())
    ApiUrls.baseUrl = baseUrl()
}

/** The activation as App.onCreate hands it on: read from the account store at each request (the user once signed in). */
fun Application.installStoredActivation() {
    val application = this
    val activation = object : AppActivation {
        override val nick get() = app.config.build.UserAccountStore.getNick()
        override val deviceId get() = app.config.build.UserAccountStore.getActivationId()
        override val userId get() = app.config.build.UserAccountStore.getUserId()
        override val isActivated get() = app.config.build.UserAccountStore.isUserEvlanor()
    }
    with(AppEnvironment) { application.setActivationGetter { activation } }
}

/** The insurance kiosk as the car tab's insurance card opens it, for a user who accepted the kiosk's terms. */
fun Application.openKioskFromTheCarTab(): AppViewActivity {
    val garage = openCarTab()
    UserAccountStore.saveUserProfile(DashboardProfile().apply { statements = listOf(Statement2(StatementType.NEW_PELNODEX_KIOSK.id)) })
    garage.findViewById<View>(R.id.cardOcAc).performClick()
    return Robolectric.buildActivity(AppViewActivity::class.java, shadowOf(garage).nextStartedActivity).setup().get()
}

/** The dashboard's car tab, opened and showing the user's car. */
fun Application.openCarTab(): AppViewActivity {
    val garage = Robolectric.buildActivity(AppViewActivity::class.java,
        Intent(this, AppViewActivity::class.java).putExtra(AppViewActivity.configuratorKey, "DashboardPackCarMainFragment")).setup().get()
    awaitMain { garage.findViewById<View>(R.id.cardCarAdded)?.visibility == View.VISIBLE }
    return garage
}

/** The POI service as CommonService's AppServiceManager builds it, with the analyzers BaseApplication sets, started. */
fun Application.startPoiService(): PoiServiceManager = PoiServiceManager(PoiDownloader(), RalleVikDownloader(),
    PoiManager<AbstractPoi>(HandlerTicker(1000), DefaultAnalyzerRegistry(),
        ConsoleFileTagLogger("PoiAnalyzerService", "pelnodex-log.txt")), this).apply { onCreate() }

/** These fragments and, in turn, all the fragments they hold. */
fun allFragments(fragments: List<Fragment>): List<Fragment> =
    fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
