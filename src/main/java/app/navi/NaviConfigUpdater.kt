package app.navi

import r.b.o0

class NaviConfigUpdater {

    /**
     * A null count is ignored, and the previous maxCount is kept.
     */
    fun setMaxCount(count: Int?) {
        if (count != null) {
            NaviConfig.maxCount = count
        }
    }

    fun setDispatcher(dispatcher: o0) {
        NaviConfig.dispatcher = dispatcher
    }
}
