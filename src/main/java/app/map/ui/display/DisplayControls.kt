/*
 * Contract for a display view whose text size, click handler, speed limit and refresh callers
 * control.
 */
package app.map.ui.display

import android.view.View

interface DisplayControls {

    fun setFontSize(size: Float)

    fun setOnClick(listener: View.OnClickListener)

    fun refresh()

    fun setSpeedLimit(speed: Int)

    fun reset()
}
