/*
 * Listens for app version events on the main thread and reacts to each one. A recommended or
 * forced update shows a dialog that can open the store, and a normal version clears the stored
 * forced-update flag. Check times, skip counts and the last checked version are kept in
 * UpdateCheckoutController2 and preferences, and they decide when a new in-app notification is
 * written to the local notification database. initialize must run before any event is handled, and
 * uninitialize removes the subscription again.
 */
package app.update.check

import app.action2.StoreIntents
import app.device.Initializable
import app.events2.EventReceiver
import x.c.e.i.appversion.AppVersionInfo
import app.dashboard.profile.notification.ShortcutType
import app.log2.AppLogger
import app.notification.db.NotificationRepository
import app.notification2.NotificationIds
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.state2.AppStates
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.notification.database.NotificationRoom
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class UpdateCheckoutController(private val activity: AppCompatActivity) : Initializable {
    private val eventsReceiver by lazy { EventReceiver(this) }

    /**
     * Runs in the activity's lifecycle scope, so the work is cancelled if the activity is
     * destroyed first. It marks the update checkout state, counts one more skip and records the
     * action time before the notification is stored.
     */
    private fun addNotification() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            AppStates.getAppState().setUpdateCheckout(true)

            UpdateCheckoutController2.increaseSkippedCount()
            UpdateCheckoutController2.saveUserActionTime()

            val notificationRepository = NotificationRepository(NotificationRoom.getDatabase(App.context).getNotificationDao())
            // Only the id is generated here, taken fresh from NotificationIds, and the other
            // arguments are fixed values.
            val notificationModel = NotificationModel(
                NotificationIds.nextNotificationId(),
                NotificationIcon(ShortcutType.LAUNCHER_SHORTCUT),
                activity.getString(R.string.notification_update_app_title),
                activity.getString(R.string.notification_update_app_message),
                0,
                666,
                2,
                "",
                false,
                ""
            )
            notificationRepository.insertModel(notificationModel)
        }
    }

    private fun handleEvent(event: AppVersionInfo) {
        // Branch order matters: an event with both flags set takes the recommended branch, which
        // saves the check time but never writes FORCE_UPDATE_APP as true.
        when {
            event.recommendedUpdateApp -> {
                UpdateCheckoutController2.saveLastCheckTime()
                showUpdateDialog()
            }
            event.forceUpdateApp -> {
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.FORCE_UPDATE_APP, true)
                showUpdateDialog()
            }
            else -> {
                // With neither flag set, the stored forced state is cleared so it does not carry
                // over to a later launch.
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.FORCE_UPDATE_APP, false)
                UpdateCheckoutController2.saveLastCheckTime()
            }
        }

        // Runs after every event, whichever branch was taken.
        UpdateCheckoutController2.resetCheckError()

        // Example: the stored version is 5 and an event brings 6, so 6 is stored and a
        // notification is added. A second event with 6 adds nothing. Because addNotification
        // counts a skip in its coroutine, the count ends up one above its reset value.
        if (event.appVersionId != UpdateCheckoutController2.getLastCheckedVersion()) {
            UpdateCheckoutController2.setLastCheckedVersion(event.appVersionId)
            UpdateCheckoutController2.resetSkippedCheck()
            addNotification()
        }
    }

    private fun openStore() {
        activity.startActivity(StoreIntents.storeIntent(activity))
    }

    private fun showUpdateDialog() {
        // Choosing later only dismisses the dialog and records nothing.
        MaterialAlertDialogBuilder(activity)
            .setView(R.layout.dialog_update_app)
            .setPositiveButton(R.string.update) { _, _ ->
                openStore()
            }
            .setNegativeButton(R.string.later_update) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun initialize() {
        AppLogger.logDebug("UpdateCheckoutController: initialize")
        // The Main dispatcher keeps the dialog and preference writes in handleEvent on the main
        // thread.
        eventsReceiver.withDispatcher(Dispatchers.Main).subscribeSuspendTo(AppVersionInfo::class.java, false) { event ->
            handleEvent(event)
        }
    }

    override fun uninitialize() {
        AppLogger.logDebug("UpdateCheckoutController: uninitialize")
        eventsReceiver.unsubscribeAll()
    }
}
