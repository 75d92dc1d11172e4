/*
 * Writes straight into the shared NaviConfig object, and a null count leaves maxCount unchanged.
 */
package app.navi

import kotlinx.coroutines.CoroutineDispatcher

class NaviConfigUpdater {

    fun setMaxCount(count: Int?) {
        if (count != null) {
            NaviConfig.maxCount = count
        }
    }

    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        NaviConfig.dispatcher = dispatcher
    }
}
