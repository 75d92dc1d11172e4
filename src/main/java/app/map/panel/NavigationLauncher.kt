/*
 * Starts the map activity for a result under REQUEST_CODE, using the given intent or a default
 * one. It then applies a slide-in-from-right transition.
 */
package app.map.panel

import android.app.Activity
import android.content.Intent
import app.action2.AppIntents
import app.ui.widgets.ScreenUtils

object NavigationLauncher {

    const val REQUEST_CODE = 2948

    fun createIntent(activity: Activity): Intent {
        return AppIntents.mapIntent(activity)
    }

    fun launch(
            activity: Activity,
            intent: Intent? = null
    ) {
        activity.startActivityForResult(intent ?: createIntent(activity), REQUEST_CODE)
        ScreenUtils.applySlideInRight(activity)
    }

}
