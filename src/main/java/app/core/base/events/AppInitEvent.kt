package app.core.base.events

/**
 * Event bus message telling whether the application's services are up. LauncherActivity waits
 * for an initialized one before it opens the next screen; Android Auto checks the retained one
 * before starting them itself.
 */
class AppInitEvent(val isInitialized: Boolean) {

    fun isStarted(): Boolean = isInitialized
}
