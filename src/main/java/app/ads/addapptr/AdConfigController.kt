/*
 * Contract for the Addapptr ad controller: initialise it once with the Application, forward
 * activity pause and resume, and manage banners by integer placement id.
 */
package app.ads.addapptr

import android.app.Activity
import android.app.Application
import android.view.View

interface AdConfigController {
    fun init(app: Application)

    fun onPause(activity: Activity?)

    fun onResume(activity: Activity?)

    fun remove(placementId: Int)

    fun getBannerView(placementId: Int): View

    fun isLoaded(placementId: Int): Boolean

    fun setReloadInterval(placementId: Int, reloadInterval: Int)
}
