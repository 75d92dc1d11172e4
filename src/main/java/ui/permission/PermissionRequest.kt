/*
 * Checks, explains and requests Android runtime permissions for a Fragment, and reports the
 * outcome per group. Callers add groups and an optional description first, because setting either
 * callback starts checkAndRequest at once. If everything is already granted, the results are
 * delivered directly. If any permission needs a rationale, a dialog runs before the system
 * request; otherwise the request launches immediately. deliverResults feeds both callbacks and
 * then resets all state. The launcher is registered in the constructor, so create() has to be
 * called while the fragment is still being created, as the Activity Result API requires.
 */
package ui.permission

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pl.lorletix.pelnodex.alert.R
import java.lang.ref.WeakReference

class PermissionRequest private constructor(private val fragmentRef: WeakReference<Fragment>) {
    /**
     * Both callbacks default to no-ops, so setting only one is enough.
     */
    private var grantCallback: (granted: Boolean) -> Unit = {}
    private var resultCallback: (results: Map<PermissionGroup, Boolean>) -> Unit = {}
    private var description: String? = null

    private val groups = ArrayList<PermissionGroup>()
    /**
     * Null if the fragment was already collected; launchRequest then does nothing.
     */
    private val launcher =
        fragmentRef.get()
            ?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onResult(resultMap = it) }

    fun setResultCallback(callback: (results: Map<PermissionGroup, Boolean>) -> Unit) {
        resultCallback = callback
        checkAndRequest()
    }

    fun setGrantCallback(callback: (granted: Boolean) -> Unit) {
        grantCallback = callback
        checkAndRequest()
    }

    fun withDescription(description: String): PermissionRequest {
        this.description = description
        return this
    }

    fun withPermissions(vararg permission: PermissionGroup): PermissionRequest {
        groups.addAll(permission)
        return this
    }

    private fun isGranted(fragment: Fragment, permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun isGroupGranted(group: PermissionGroup, fragment: Fragment): Boolean =
        group.permissions.all { isGranted(fragment, it) }

    /**
     * Overlapping groups repeat a permission: CameraStorageGroup with CameraGroup lists CAMERA
     * twice.
     */
    private fun pendingPermissions(): Array<String> =
        groups.flatMap { it.permissions.asList() }.toTypedArray()

    /**
     * An empty map gives grantCallback true. Each requested group is reported granted only if
     * all of its permissions were granted.
     */
    private fun deliverResults(grantResults: Map<String, Boolean>) {
        // For example, with LocationGroup and CameraGroup and results {FINE true, COARSE false,
        // CAMERA true}, grantCallback gets false and resultCallback gets {LocationGroup false,
        // CameraGroup true}.
        grantCallback(grantResults.values.all { it })
        resultCallback(groups.associateWith { group -> group.permissions.all { grantResults[it] == true } })

        // Clearing state after each delivery means a reused instance needs its permissions and
        // callbacks set again.
        reset()
    }

    private fun checkAndRequest() {
        // A collected fragment means no check runs and neither callback is called.
        val fragment = fragmentRef.get() ?: return

        when {
            // Already granted permissions are checked first, so they never show a dialog or a
            // system prompt.
            allGranted(fragment) -> reportAllGranted()
            needsRationale(fragment) -> showRationale(requester = fragment)
            else -> launchRequest()
        }
    }

    private fun needsRationale(fragment: Fragment): Boolean =
        groups.any { shouldShowRationale(it, fragment) }

    private fun shouldShowRationale(group: PermissionGroup, fragment: Fragment): Boolean =
        group.permissions.any { fragment.shouldShowRequestPermissionRationale(it) }

    private fun showRationale(requester: Fragment) {
        // The dialog cannot be cancelled, so its only exit is the positive button, which launches
        // the request.
        AlertDialog.Builder(requester.requireContext())
            .setTitle(requester.getString(R.string.dialog_permission_title))
            .setMessage(description ?: requester.getString(R.string.dialog_permission_default_message))
            .setCancelable(false)
            .setPositiveButton(requester.getString(R.string.dialog_permission_button_positive)) { dialog, which ->
                onRationaleConfirmed(
                    dialog,
                    which
                )
            }
            .show()
    }

    private fun onRationaleConfirmed(dialog: DialogInterface, which: Int) {
        launchRequest()
    }

    private fun launchRequest() {
        launcher?.launch(pendingPermissions())
    }

    private fun onResult(resultMap: Map<String, Boolean>) {
        deliverResults(grantResults = resultMap)
    }

    private fun reportAllGranted() {
        // associateWith collapses duplicate permissions into a single true entry.
        val grantedResults = pendingPermissions().associateWith { true }
        deliverResults(grantResults = grantedResults)
    }

    private fun allGranted(fragment: Fragment): Boolean = groups.all { isGroupGranted(it, fragment) }

    private fun reset() {
        groups.clear()
        description = null
        grantCallback = {}
        resultCallback = {}
    }

    companion object PermissionRequestFactory {
        /**
         * The fragment is held weakly, so a pending request does not keep it alive.
         */
        fun create(fragment: Fragment): PermissionRequest {
            return PermissionRequest(fragmentRef = WeakReference(fragment))
        }
    }
}
