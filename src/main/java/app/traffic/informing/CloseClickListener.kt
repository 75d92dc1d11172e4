/*
 * Declares a callback for a close action on a given view.
 */
package app.traffic.informing

import android.view.View

interface CloseClickListener {
    fun onCloseClick(view: View)
}
