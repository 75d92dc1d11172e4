/*
 * Receives an activity's request code, result code and possibly null result Intent.
 */
package app.listener

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
