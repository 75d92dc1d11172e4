/*
 * Handles an activity result and reports progress, success with a JSON string, or failure through
 * its Listener, which also supplies the Activity.
 */
package x.c.e.b.activity

import android.app.Activity
import android.content.Intent

interface ActivityResultHandler {

    val listener: Listener

    fun dismiss()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface Listener {

        val activity: Activity

        fun onError()

        fun onSuccess(huaweiJson: String)

        fun showProgress(show: Boolean)
    }
}
