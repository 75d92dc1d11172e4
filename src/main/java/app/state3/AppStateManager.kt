package app.state3

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.service2.BaseService
import app.state2.AppStates

/**
 * Keeps the app state in step with the process moving between foreground and background while the
 * app's services run. The state posts AppStateEvent on each change, which AutoCloseService and
 * the others observe.
 */
class AppStateManager(context: Context) : BaseService(context) {

    private val processObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = onBackgroundChanged(false)

        override fun onStop(owner: LifecycleOwner) = onBackgroundChanged(true)
    }

    private fun onBackgroundChanged(background: Boolean) {
        AppStates.getAppState().setForeground(!background)
        AppStates.getAppState().onBackgroundStateChanged(background)
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Adding the observer replays the current state, so a visible app is reported at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
    }

    override fun onDestroyAsync() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        super.onDestroyAsync()
    }

    override fun provideUniqueServiceTag(): String = "AppStateManager"
}
