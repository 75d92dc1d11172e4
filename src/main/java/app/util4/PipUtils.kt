package app.util4

import android.app.Activity
import android.os.Build

/**
 * False below API 26 and for a null receiver.
 */
fun Activity?.isInPipMode(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this != null && isInPictureInPictureMode
}
