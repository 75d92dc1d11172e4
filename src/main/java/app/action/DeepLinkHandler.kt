/*
 * Common contract for deep link actions, each launched from a given activity.
 */
package app.action

import android.app.Activity

interface DeepLinkHandler {
    fun start(activity: Activity)
}
