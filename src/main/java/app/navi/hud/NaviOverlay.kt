package app.navi.hud

import android.content.Context

interface NaviOverlay {
    fun setTimeLeftText(str: String)

    fun setTimeLeftVisible(show: Boolean)

    fun setDistanceText(str: String)

    fun setDistanceVisible(show: Boolean)

    /**
     * Nullable, so implementations may have no context to supply. A fragment supplies its own
     * getContext().
     */
    fun getContext(): Context?
}
