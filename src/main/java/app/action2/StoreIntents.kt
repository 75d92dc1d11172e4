package app.action2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.device.AppEnvironment

/**
 * Builders for generic external intents (web URL, mail, app store).
 */
object StoreIntents {

    /**
     * Build an intent opening the store listing for [packageName].
     * On Huawei builds the AppGallery listing of this app is used instead.
     * If no store app can handle the listing, its web page is opened.
     */
    @JvmStatic
    @JvmOverloads
    fun storeIntent(context: Context, packageName: String = "pl.lorletix.pelnodex.mobi.android"): Intent {
        // On the Huawei path the packageName argument is ignored and the app's own package name is
        // used.
        return if (AppEnvironment.isHuawei) {
            huaweiMarketIntent(context)
        } else {
            marketIntent(context, packageName)
        }
    }

    /** Open an arbitrary URL with an ACTION_VIEW intent. */
    @JvmStatic
    fun openIframeUrl(context: Context, iframeUrl: String) {
        // No handler is checked first, so an unhandled URL makes startActivity throw
        // ActivityNotFoundException here.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(iframeUrl)))
    }

    /** Open the mail composer with a pre-filled To/Subject/Body. */
    @JvmStatic
    fun sendEmail(context: Context, email: String, subject: String, text: String, send: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser is always shown, with send as its title, even when only one mail app
        // matches.
        context.startActivity(Intent.createChooser(intent, send))
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private fun marketIntent(context: Context, packageName: String): Intent {
        // setPackage restricts the market URI to the store app. When that app isn't resolvable,
        // the https listing is returned with no package, so any browser can open it.
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .setPackage("com.android.vending")
            .takeIf { it.resolveActivity(context.packageManager) != null }
            ?: Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
    }

    private fun huaweiMarketIntent(context: Context): Intent {
        // AppGallery app id
        val huaweiAppId = "YOUR_APPGALLERY_APP_ID"
        // This is the context's own package name, not a caller-supplied one.
        val packageName = context.packageName
        return Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("appmarket://details?id=$packageName"))
            .setPackage("com.huawei.appmarket")
            .takeIf { it.resolveActivity(context.packageManager) != null }
            ?: Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C$huaweiAppId"))
    }
}
