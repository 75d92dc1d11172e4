/*
 * Asks the launcher to add a home-screen shortcut that reopens the app at a given coordinate. The
 * shortcut's intent is the app's launch intent, given the deep-link action, NEW_TASK and CLEAR_TOP
 * flags, and LATITUDE and LONGITUDE extras. On API 26 and above, it sends a pin request through
 * ShortcutManager under an id that no pinned shortcut already uses. Below that, it sends the
 * legacy INSTALL_SHORTCUT broadcast and shows a toast.
 */
package pl.lorletix.features.deeplink

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast
import androidx.annotation.Keep
import app.action2.AppIntents
import androidx.annotation.RequiresApi
import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic
import pl.lorletix.libraries.deeplink.R

object DeepLinkShortcut {
    // create shortcut on desktop for quick navigate to map point
    @DrawableRes
    private val SHORTCUT_ICON_RES = R.drawable.ic_launcher_shortcut

    /**
     * Linear scan comparing shortcut ids; the label plays no part.
     */
    @RequiresApi(api = 25)
    private fun hasShortcut(str: String, list: List<ShortcutInfo>): Boolean {
        for (shortcutInfo in list) {
            if (shortcutInfo.id == str) {
                return true
            }
        }
        return false
    }

    @Keep
    @JvmStatic
    fun createShortcutOnDesktop(context: Context, latitude: Double, longitude: Double, name: String) {
        val packageName = context.applicationContext.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing ShortcutManager, unsupported pinning or a missing launch intent all return
            // silently, with no toast.
            val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
            if (!shortcutManager.isRequestPinShortcutSupported) {
                return
            }
            val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
            launchIntentForPackage.action = AppIntents.getDeeplinkAction()
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntentForPackage.putExtra("LATITUDE", latitude)
            launchIntentForPackage.putExtra("LONGITUDE", longitude)
            // append a suffix until the id differs from every pinned shortcut
            var str = name
            // pinnedShortcuts is queried again on every pass. Each collision appends the character
            // "1": "Home" becomes "Home1", then "Home11". Only the id changes, and setShortLabel
            // still uses the original name.
            while (hasShortcut(str, shortcutManager.pinnedShortcuts)) {
                str = "$str${1}"
            }
            val build = ShortcutInfo.Builder(context, str).setIntent(launchIntentForPackage).setIcon(Icon.createWithResource(context, SHORTCUT_ICON_RES)).setShortLabel(name).build()
            // The pin result is delivered through an immutable broadcast PendingIntent with
            // request code 0, wrapping the manager's result intent.
            shortcutManager.requestPinShortcut(build, PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(build), PendingIntent.FLAG_IMMUTABLE).intentSender)
            return
        }
        // Pre-O path: the launcher builds the shortcut from the name, icon resource and intent
        // extras of this broadcast.
        val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
        intent.putExtra("duplicate", false)
        intent.putExtra("android.intent.extra.shortcut.NAME", name)
        val fromContext = Intent.ShortcutIconResource.fromContext(context, SHORTCUT_ICON_RES)
        // Without a launch intent, nothing is broadcast and no toast is shown.
        val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        launchIntentForPackage.action = AppIntents.getDeeplinkAction()
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntentForPackage.putExtra("LATITUDE", latitude)
        launchIntentForPackage.putExtra("LONGITUDE", longitude)
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", fromContext)
        intent.putExtra("android.intent.extra.shortcut.INTENT", launchIntentForPackage)
        context.sendBroadcast(intent)
        // The toast appears as soon as the broadcast is sent, whatever the launcher does with it.
        Toast.makeText(context, context.resources.getString(R.string.shortcut_toast_info), Toast.LENGTH_LONG).show()
    }
}
