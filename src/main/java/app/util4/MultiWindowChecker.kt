/*
 * Decides whether an activity has less than the full screen: portrait always counts, and from API
 * 24 a landscape activity in multi-window mode counts too.
 */
package app.util4

import android.app.Activity
import android.os.Build
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.utils.kotlin.isLandscape

object MultiWindowChecker {
    fun isInMultiWindow(activity: Activity?): Boolean {
        return when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity != null) -> {
                (activity as BaseActivity).isMultiWindow
            }
            else -> false
        }
    }

    fun isNonFullscreen(activity: Activity?): Boolean {
        // A null activity is treated as not landscape, so isNonFullscreen returns true for it.
        val isLandscape = activity?.isLandscape() ?: false
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                !isLandscape || isInMultiWindow(
                    activity
                )
            }
            else -> !isLandscape
        }
    }
}
