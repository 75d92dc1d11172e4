package app.device

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.release.AndroidRelease
import app.release.ReleaseChannel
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

/** What App.onCreate opens before any screen: the log files and the app preferences. */
fun Application.openAppStorage() {
    LogFileManager.init(this)
    AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(this)
}

/** The account screens' hosts: the server stand-in on free ports, with the MAIN and auth endpoints pointed at it. */
fun Application.startStandInAccountServer(): StandInServer {
    openAppStorage()
    val server = StandInServer.start(true)
    setPrivatePref(ServerEndpoint.MAIN_SERVER_ADDRESS, StandInServer.HOST)
    setPrivatePref(ServerEndpoint.MAIN_SERVER_PORT, server.port(ServerEndpoint.MAIN_SERVER_PORT))
    setPrivatePref(ServerEndpoint.MAIN_SERVER_SSL, false)
    setPrivatePref(ServerEndpoint.AUTH_SERVER_ADDRESS, server.authAddress())
    return server
}

/** What App.onCreate sets before a screen that reads the app's context: the context getter, then the app's storage. */
fun Application.openAppContext() {
    val app = this
    with(AppEnvironment) { app.setContextGetter { app } }
    openAppStorage()
}
