package app.device

import android.app.Application
import app.release.AndroidRelease
import app.release.ReleaseChannel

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
