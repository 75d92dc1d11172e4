/*
 * Fetches start-view popup definitions from the server when the service is created, and shows at
 * most one of them. The lazily built downloader sends a StartViewRequest and reports back through
 * this class's Downloader.Listener methods. On success, capping and ignored lists are read from
 * app preferences and every returned view becomes a StartViewPopup. Filters then drop ignored,
 * capped and expired views, and the view with the lowest priority value is shown after the splash
 * delay. Errors disable both banner controllers, and destruction tears down the downloader and
 * dismisses banners in both controllers.
 */
package app.popup.startup

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import app.banner.popup.Position
import app.banner.controller.BannerControllerProvider
import app.dashboard.banner.ActionButton
import app.dashboard.banner.StartViewPopup
import app.util4.FeatureChecker
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.startview.message.ButtonData
import app.startview.message.StartViewRequest
import app.startview.message.StartViewsResponse
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.model.promo.capping.CappingStore as CappingList
import app.model.promo.capping.IgnoredViewStore as IgnoredList
import app.service2.BaseService
import app.device.AppEnvironment
import app.device.Clock2 as Clock
import app.coroutine.lifecycle.delayed
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity

class StartupPopupService(context: Context) : BaseService(context), Downloader.Listener<StartViewRequest, StartViewsResponse> {

    /**
     * Built on first access, so the downloader is only created when onCreateAsync sends a request
     * or onDestroyAsync uninitializes it. Results arrive on Dispatchers.Main, as configured here.
     */
    private val downloader: Downloader<StartViewRequest, StartViewsResponse> by lazy {
        Downloader.Builder<StartViewRequest, StartViewsResponse>(this)
                .withResponseClasses(StartViewsResponse::class.java)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    override fun provideUniqueServiceTag(): String = TAG

    override fun onCreateAsync() {
        super.onCreateAsync()

        // The request goes out only when isFeatureEnabled returns false; otherwise no popup is
        // fetched.
        if (!FeatureChecker.isFeatureEnabled()) {
            downloader.send(StartViewRequest())
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Stops the downloader, then dismisses any banner still shown by the top or bottom
        // controller.
        downloader.uninitialize()
        BannerControllerProvider.getTopController().dismissAll()
        BannerControllerProvider.getBottomController().dismissAll()
    }

    override fun shouldRunOnUiThread() = false

    private fun showMockPopup() {
        AppLogger.logDebug("mockPopup")
        val buttons = listOf(
                ActionButton("Zamknij", null, null, null, 0, Color.GREEN, Color.GRAY),
                ActionButton("Button2", "http://google.com", "ignorable", 10, 1, Color.GREEN, Color.GRAY)
        )
        val iconUrl = "https://cdn.icon-icons.com/icons2/" +
                "2348/PNG/512/image_picture_icon_143003.png"
        StartViewPopup(39, App.getContext(), 10000, Position.fromValue(2) ?: Position.BOTTOM, "TEST", "TEST", iconUrl,
                Color.BLUE, Color.WHITE, Color.RED, buttons, 0, false, 0, 0, 0L).show()

        Handler(Looper.getMainLooper()).postDelayed({
            StartViewPopup(4, App.getContext(), 0, Position.fromValue(1) ?: Position.TOP, "TEST 4", "TEST 4", iconUrl,
                    Color.GREEN, Color.WHITE, Color.RED, buttons, 0, false, 0, 0, 0L).show()
        }, 15000)

    }

    override fun onNetworkFail(request: StartViewRequest) {
        // A network failure takes the same path as a server error, with no response to pass on.
        onCustomError(request, null)
    }

    override fun onCustomError(request: StartViewRequest, response: ProtobufMessage?) {
        // The response is not inspected; any error turns off both the top and bottom banner
        // controllers.
        AppLogger.logAndReport("BannerX Startup View request error")
        BannerControllerProvider.getTopController().setEnabled(false)
        BannerControllerProvider.getBottomController().setEnabled(false)
    }

    override fun onSuccess(request: StartViewRequest, response: StartViewsResponse) {
        AppLogger.logAndReport("BannerX onSuccess Startup View ")
        // Each preference is read with the getter matching the type its key is stored as
        val cappingKey = PreferenceKey2.CAPPING_STARTUP_VIEW_USER
        val cappingPrefs = AppPreferencesHolder.appPreferences
        // Only one branch runs, picked by the first type flag the key reports in this order; a key
        // that reports no type throws.
        val capping: CappingList = when {
            cappingKey.isBoolUsed() -> cappingPrefs.getBoolean(cappingKey) as CappingList
            cappingKey.isFloatUsed() -> cappingPrefs.getFloat(cappingKey) as CappingList
            cappingKey.isIntUsed() -> cappingPrefs.getInt(cappingKey) as CappingList
            cappingKey.isLongUsed() -> cappingPrefs.getLong(cappingKey) as CappingList
            cappingKey.isStringUsed() -> cappingPrefs.getString(cappingKey) as CappingList
            cappingKey.isObjectUsed() -> cappingPrefs.getObject(cappingKey, CappingList::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        val ignoredKey = PreferenceKey2.IGNORED_STARTUP_VIEW_USER
        val ignoredPrefs = AppPreferencesHolder.appPreferences
        val ignored: IgnoredList = when {
            ignoredKey.isBoolUsed() -> ignoredPrefs.getBoolean(ignoredKey) as IgnoredList
            ignoredKey.isFloatUsed() -> ignoredPrefs.getFloat(ignoredKey) as IgnoredList
            ignoredKey.isIntUsed() -> ignoredPrefs.getInt(ignoredKey) as IgnoredList
            ignoredKey.isLongUsed() -> ignoredPrefs.getLong(ignoredKey) as IgnoredList
            ignoredKey.isStringUsed() -> ignoredPrefs.getString(ignoredKey) as IgnoredList
            ignoredKey.isObjectUsed() -> ignoredPrefs.getObject(ignoredKey, IgnoredList::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // Capacity 10 is only the starting size; any number of views from the response will fit.
        val popups = ArrayList<StartViewPopup>(10)

        response.getStartViews().forEach {
            AppLogger.logAndReport("BannerX onSuccess Startup View position:" + it.position)
            val buttons = ArrayList<ActionButton>(10)
            it.buttons.forEach { buttons.add(it.toActionButton()) }
            // A position value that Position.fromValue cannot map returns null, so the popup falls
            // back to BOTTOM.
            popups.add(StartViewPopup(it.id, App.getContext(), it.showTime, Position.fromValue(it.position)
                    ?: Position.BOTTOM, it.title, it.content, it.iconUrl, it.backgroundColor, it.textColor, it.accentColor, buttons, it.capping, it.ignoreOnDismiss, it.startViewLabel, it.priority, it.endTime))
        }

        // Drops ignored, capped and expired popups, then picks the one with the lowest priority value
        val viewsAfterFilterBy = popups.filterNot {
            AppLogger.logDebug("filterIgnored: exists:${ignored.contains(it.bannerId)} $ignored ")
            ignored.contains(it.bannerId)
        }.filterNot {
            // A limit of zero or less disables capping. Otherwise the view is dropped once this
            // user's stored count reaches the limit: with a limit of 3, a count of 3 is dropped
            // and a count of 2 is kept.
            val test = it.capping > 0 && capping.getCapping(AppEnvironment.activation.userId, it.bannerId) >= it.capping
            AppLogger.logDebug("filterCapping: $test (${it.capping}, ${capping.getCapping(AppEnvironment.activation.userId, it.bannerId)})")
            test
        }.filter {
            // Keeps a popup if its endTime is zero or less (no expiry) or not earlier than the
            // current server time.
            it.endTime <= 0 || it.endTime >= Clock.getServerTime()
        }.minByOrNull(StartViewPopup::priority)

        // minByOrNull yields null when every view was filtered out, and then nothing is shown.
        // With equal lowest priorities it picks the first one; for example, priorities 5, 2, 2
        // select the first 2.
        viewsAfterFilterBy?.let { startView ->
            delayed(LauncherActivity.splashDelay, Dispatchers.Main) {
                // Shown on the main dispatcher after waiting LauncherActivity.splashDelay.
                startView.show()
            }
        }
    }

    /**
     * Maps a server ButtonData onto an ActionButton, passing its fields in the constructor's
     * positional order.
     */
    private fun ButtonData.toActionButton() =
            ActionButton(text, link, extra, appView, buttonType, buttonBackgroundColor, buttonFontColor)

    companion object {
        // Returned by provideUniqueServiceTag as this service's unique tag.
        const val TAG: String = "StartupPopupService"
    }
}
