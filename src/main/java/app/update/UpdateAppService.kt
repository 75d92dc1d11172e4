/*
 * Checks for a newer app version once, when the component is created, by sending a request through
 * a Downloader built with three delay values. A successful response posts version info only when
 * the offered version is newer than the installed one and the device meets the minimum SDK level.
 * Network failures produce nothing, and onDestroy uninitializes the downloader.
 */
package app.update

import android.content.Context
import android.os.Build
import app.config.zalrimex.ServiceComponent
import app.events2.EventBus
import x.c.e.i.appversion.AppVersionInfo
import app.message.CheckForUpdateRequest
import app.message.CheckForUpdateResponseMessage
import app.network.downloader.Downloader
import app.release.AppVersion
import app.roadservice.model.UpdateType

/** Update component. **/
internal class UpdateAppService(val context: Context) : ServiceComponent,
    Downloader.Listener<CheckForUpdateRequest, CheckForUpdateResponseMessage> {
    companion object {
        const val TAG_NAME = "UpdateAppService"
    }

    private val updater = Downloader.Builder(this)
        .withDelays(5, 10, 15)
        .build()

    override fun onSuccess(request: CheckForUpdateRequest, response: CheckForUpdateResponseMessage) {
        // If minSystemVersion does not parse as an integer it counts as 0, so the SDK check
        // passes. With versionCode 100 and appVersionId 101, the event is posted.
        if (AppVersion.versionCode < response.appVersionId &&
            Build.VERSION.SDK_INT >= response.minSystemVersion.toIntOrNull() ?: 0
        ) {
            // A mode that matches neither type posts the event with both flags false.
            val isForced = UpdateType.FORCE_UPDATE == response.updateMode
            val isUpdateRequested = UpdateType.REQUEST_UPDATE == response.updateMode
            EventBus.postEvent(
                AppVersionInfo(isForced, isUpdateRequested, response.appVersionId),
                true
            )
        }
    }

    override fun onNetworkFail(request: CheckForUpdateRequest) {
        // A failed update check is ignored.
    }

    override fun onCreate() {
        updater.send(CheckForUpdateRequest())
    }

    override fun onDestroy() {
        updater.uninitialize()
    }

    override fun getServiceName(): String {
        return TAG_NAME
    }
}
