package app.modules.mobile.android.client.core.services.state

import android.content.Context
import app.core.base.events.AppInitEvent
import app.events2.EventBus
import app.service3.AppServiceManager

/**
 * The in-process services of CommonService. Once they are created the retained AppInitEvent says
 * so, and it is taken back when they are destroyed.
 */
class StateManager(context: Context) : AppServiceManager(context) {

    override fun onCreate() {
        super.onCreate()
        EventBus.postEvent(AppInitEvent(true))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.postEvent(AppInitEvent(false))
    }
}
