/*
 * Contract for the Google ad controller, which is initialised with a Context.
 */
package app.ads.google

import android.content.Context

interface GoogleAdConfigController {
    fun init(context: Context)
}
