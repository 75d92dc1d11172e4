/*
 * Lets a component ask for a file download and receive the results of a permission request.
 */
package app.util

interface DownloadCallbacks {
	fun downloadFile(url: String)
	fun checkPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
