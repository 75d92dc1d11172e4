/*
 * Turns an incoming link into an in-app action and then closes itself. When a Firebase app is
 * initialised, it first asks Firebase Dynamic Links to resolve the intent. Otherwise, or when that
 * lookup gives no link, it uses the intent's own data. handleUri routes web links that are not map
 * or geo links to DeepLinkRoute, and hands every other link to the scheme-specific action from
 * DeepLinkResolver.
 */
package pl.lorletix.features.deeplink

import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import app.action.DeepLinkResolver
import app.action.shortcut.DeepLinkRoute
import app.device.AppEnvironment
import app.log2.AppLogger
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import androidx.fragment.app.FragmentActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class DeepLinkLauncherActivity : FragmentActivity(), OnSuccessListener<PendingDynamicLinkData>, OnFailureListener {
    private val schemeHttp = "http"
    private val schemeHttps = "https"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks a deep link as pending before any routing, so it is set even when the activity
        // finishes at once.
        AppEnvironment.appState.setStartedFromDeepLink(true)
        // With no initialised Firebase app, the dynamic-link lookup is skipped and the raw intent
        // data is handled synchronously.
        if (FirebaseApp.getApps(this).isEmpty()) {
            val uri = intent.data
            if (uri == null) {
                finish()
                return
            }
            handleUri(uri)
            return
        }
        // The result arrives later in onSuccess or onFailure, and both of them fall back to
        // intent.data.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this).addOnFailureListener(this)
    }

    private fun cancelNotification() {
        // The extra must be checked first, because getIntExtra would otherwise return the default
        // 0 and cancel notification id 0.
        if (intent?.hasExtra("NOTIFICATION_ID") != true) {
            return
        }
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    private fun isNotMapLink(str: String): Boolean {
        return !str.contains("https://www.google.pl/maps/")
            && !str.contains("https://www.google.com/maps/")
            && !str.contains("https://google.com/maps/")
            && !str.contains("maps.google.com/maps")
            && !str.contains("http://maps.google.com/maps?daddr=")
            && !str.contains("geo")
            && !str.contains("navapp.example/l/")
            && !str.contains("navapp.example/s/")
            && !str.contains("navapp.example/sp/")
    }

    /**
     * scheme and data come from the activity's intent, not from the uri argument. A link resolved
     * by Firebase is therefore still checked against the launching intent's scheme.
     */
    private fun handleUri(uri: Uri) {
        val scheme = intent?.scheme ?: run {
            finish()
            return
        }
        var data = intent?.dataString ?: run {
            finish()
            return
        }
        AppLogger.logDebug("datadeepLink scheme: $scheme")
        val isNotMapLink = isNotMapLink(data)
        // Routing needs three things: the resolved uri and the intent data string are both non-map
        // links, and the scheme is http or https.
        if (isNotMapLink(uri.toString()) && (scheme == schemeHttp || scheme == schemeHttps) && isNotMapLink) {
            AppLogger.logDebug("data deepLink: $uri")
            DeepLinkRoute.fromUri(uri).startAction(this, uri)
            finish()
            return
        }
        // A map uri replaces the intent data string, so the resolved map link is what gets shared.
        if (!isNotMapLink(uri.toString())) {
            data = uri.toString()
        }
        AppLogger.logDebug("GEO_LINK: parseUrl - startAction")
        // An unknown scheme yields null, so nothing is shared, but the activity still finishes.
        DeepLinkResolver.actionForScheme(scheme)?.share(this, data)
        finish()
        // The notification is cancelled only on this share path, not after DeepLinkRoute routing.
        cancelNotification()
    }

    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
        var link = pendingDynamicLinkData?.link

        // A dynamic link result without a link falls back to the intent data; if both are null,
        // the activity just closes.
        if (link == null) {
            link = intent.data
            if (link == null) {
                finish()
                return
            }
        }

        handleUri(link)
        AppLogger.logDebug("GEO_LINK: onSuccess from Firebase - ${DeepLinkLauncherActivity::class.java.simpleName}")
    }

    override fun onFailure(e: Exception) {
        AppLogger.logDebug("${DeepLinkLauncherActivity::class.java.simpleName} - deepLink onFailure: $e")
        AppLogger.logDebug("GEO_LINK: ${DeepLinkLauncherActivity::class.java.simpleName} - deepLink onFailure: $e")
        val uri = intent.data
        if (uri == null) {
            finish()
        } else {
            handleUri(uri)
        }
    }
}
