/*
 * Operations a sheet content calls on its host to show messages and progress; refresh and label
 * have defaults.
 */
package app.map.bottomsheet

import app.messages.MessageDisplay
import androidx.annotation.StringRes

interface ContentHost {

    fun showMessage(@StringRes resId: Int, messageType: MessageDisplay.MessageType, messageLength: MessageDisplay.MessageLength)
    fun showProgress(show: Boolean)

    fun refresh() {}

    val label: String
        get() = ""

}
