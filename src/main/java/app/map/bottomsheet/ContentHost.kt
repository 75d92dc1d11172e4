package app.map.bottomsheet

import app.messages.MessageDisplay
import d.b.a1

/**
 * refresh and label have defaults, so hosts need only showMessage and showProgress.
 */
interface ContentHost {

    fun showMessage(@a1 resId: Int, messageType: MessageDisplay.MessageType, messageLength: MessageDisplay.MessageLength)
    fun showProgress(show: Boolean)

    fun refresh() {}

    val label: String
        get() = ""

}
