/*
 * Downloads a PDF from a URL through the system DownloadManager into the public Downloads folder,
 * gated on storage permission. downloadFile asks the storage PermissionRequester whether
 * permission is held and enqueues at once if so. It also registers a callback on the requester
 * that enqueues the same URL. The hosting activity must forward permission results through
 * checkPermissionResult so the requester can act on them.
 */
package pl.lorletix.libraries.actions.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.annotation.Keep

import app.util.DownloadCallbacks
import pl.lorletix.libraries.actions.R
import app.permission.ui.PermissionRequester

@Keep
class PDFDownloader(private var activity: Activity, private var downloadManager: DownloadManager?) : DownloadCallbacks {

    private var permissionGranted = false

    private val permissionManager = PermissionRequester.storageRequest()

    /**
     * Looks the DownloadManager up from the application context; the nullable cast means a missing
     * service leaves it null, and enqueue is then skipped by the safe call.
     */
    constructor(activity: Activity) : this(activity, activity.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)

    private fun enqueueDownload(url: String) {

        val request = DownloadManager.Request(Uri.parse(url))
        val mCookieManager = CookieManager.getInstance()
        val cookie = mCookieManager.getCookie(url)
        // With no Content-Disposition or MIME type given, the file name is guessed from the URL
        // alone.
        val fileName = URLUtil.guessFileName(url, null, null)
        request.setMimeType("application/pdf")
        // Copies the WebView cookie for this URL onto the request, so the download is made with
        // the same session as the page.
        request.addRequestHeader("Cookie", cookie)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadManager?.enqueue(request)
        showToast()
    }

    private fun showToast() {
        Toast.makeText(activity, R.string.pdf_download_started, Toast.LENGTH_SHORT).show()
    }

    override fun checkPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun downloadFile(url: String) {
        permissionGranted = permissionManager.checkPermissions(activity)
        if (permissionGranted)
            enqueueDownload(url)
        permissionManager.setCallback {
            enqueueDownload(url)
        }
    }
}
