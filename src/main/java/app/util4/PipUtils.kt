package app.util4

import android.app.Activity
import android.os.Build

object PipUtils {
    /**
     * False below API 26 and for a null activity.
     */
    @JvmStatic
    fun isInPipMode(activity: Activity?): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null && activity.isInPictureInPictureMode
    }
}
