package app.action2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.util.DownloadCallbacks

/**
 * Typed intent builders for common app navigation destinations, together with the
 * intent extras and broadcast action names they use.
 *
 * External activity classes are resolved via [Class.forName] with hardcoded fully-qualified names.
 * If the referenced class doesn't exist on the classpath the call will throw.
 */
object AppIntents {

    /**
     * These extra keys are private, so callers can set them only through the builders below.
     */
    private const val EXTRA_URL = "extraUrl"
    private const val EXTRA_TITLE = "extraTitle"
    private const val EXTRA_SET_TOOLBAR = "setToolbar"
    private const val EXTRA_HOME_BUTTON_CLOSE = "homeButtonClose"

    /** Extra set to `true` by [mapIntent]. */
    const val EXTRA_MAP_FROM_NAVI_BUTTON = "mapFromNaviButton"

    /**
     * Each of these action names has the application package name appended, so the action string
     * differs for every installed package that uses this code.
     */
    private const val INFORM_CLOSE_ACTION = "INFORM_CLOSE_ACTION"
    private const val APP_SHUTDOWN_ACTION = "APP_SHUTDOWN_ACTION"
    private const val EXTRA_CLOSE_APP_EXIT = "CloseAppManager.Extra_Exit"
    private const val LAUNCHER_FINISH_ACTION =
        "pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.FINISH"
    private const val OBD_CANCEL_ACTION = "ObdConnectionService.ACTION_CANCEL"

    /** Passes [url] and [context] on to [UrlRouter]. */
    @JvmStatic
    fun openExternalUrl(url: String, context: Context) {
        UrlRouter.openUrl(url, context)
    }

    /**
     * Broadcast a close-app signal with a source tag.
     *
     * The action name is `"APP_SHUTDOWN_ACTION"` followed directly by the application package name.
     *
     * @param exitTrigger  arbitrary token to distinguish the close source.
     */
    fun sendCloseAppBroadcast(context: Context, exitTrigger: String) {
        // This builds the same action and extra as shutdownIntent; it sends the intent instead of
        // returning it.
        val intent = Intent(buildShutdownAction(context)).apply {
            putExtra(EXTRA_CLOSE_APP_EXIT, exitTrigger)
        }
        context.sendBroadcast(intent)
    }

    /**
     * Build the broadcast action string used to signal inform-status changes.
     *
     * Format: `"INFORM_CLOSE_ACTION"` followed directly by the application package name.
     */
    fun buildInformCloseAction(context: Context): String =
        INFORM_CLOSE_ACTION + appPackageName(context)

    /**
     * Build an inform-status broadcast intent carrying [informStatusId].
     */
    fun informStatusIntent(context: Context, informStatusId: Long): Intent =
        Intent(buildInformCloseAction(context))
            .putExtra(EXTRA_INFORM_STATUS, informStatusId)

    /**
     * Broadcast action used to cancel an in-progress OBD connection attempt.
     *
     * Format: `"ObdConnectionService.ACTION_CANCEL"` followed directly by the application package name.
     */
    fun buildObdCancelAction(context: Context): String =
        OBD_CANCEL_ACTION + appPackageName(context)

    /**
     * This reads from the application context, so every Context of this app gives the same name.
     * For package "a.b" the shutdown action is "APP_SHUTDOWN_ACTIONa.b".
     */
    fun appPackageName(context: Context): String =
        context.applicationContext.packageName

    /**
     * Build the shutdown broadcast action for this app package.
     *
     * Format: `"APP_SHUTDOWN_ACTION"` followed directly by the application package name.
     */
    fun buildShutdownAction(context: Context): String {
        return APP_SHUTDOWN_ACTION + appPackageName(context)
    }

    /**
     * Build a shutdown broadcast intent carrying the given [exitTrigger] token.
     */
    fun shutdownIntent(context: Context, exitTrigger: String): Intent {
        return Intent(buildShutdownAction(context)).apply {
            putExtra(EXTRA_CLOSE_APP_EXIT, exitTrigger)
        }
    }

    /** Action string for the finish-launcher action. */
    fun finishAction(): String = LAUNCHER_FINISH_ACTION

    /** Action string for deep-link navigation dispatched to the launcher. */
    fun getDeeplinkAction(): String = LAUNCHER_DEEPLINK_ACTION

    @Deprecated(message = "Po co takie cudo")
    fun goToFragmentAction(): String = GO_TO_FRAGMENT

    /** Deep-link action set on the intent built by [dashboardIntent]. */
    private const val LAUNCHER_DEEPLINK_ACTION =
        "pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.DEEPLINK"

    /** Intent extra: which view the dashboard should open. */
    const val APP_VIEW_ACTION = "app_view_action"

    /** Set to `true` when launching the dashboard from inside the app. */
    const val INSIDE_APP_SOURCE = "inside_app_source"

    /**
     * Intent extra: inform status id, sent via [informStatusIntent].
     */
    const val EXTRA_INFORM_STATUS = "EXTRA_INFORM_STATUS"

    /**
     * Build an explicit Intent to open [AppViewActivity].
     *
     * [extraConfigurator] identifies the destination screen.
     * [subFragmentTag] optionally selects a sub-tab within that screen.
     *
     * Activity class resolved via [Class.forName] from the hardcoded fully-qualified name.
     */
    fun appViewIntent(
        context: Context,
        extraConfigurator: String,
        subFragmentTag: String? = null,
    ): Intent =
        Intent(context, appViewActivityClass()).apply {
            // This key is a literal here, not one of the constants in this object.
            putExtra("EXTRA_CONFIGURATOR", extraConfigurator)
            // A null tag leaves the extra absent instead of storing null.
            subFragmentTag?.let { putExtra(GO_TO_SUBFRAGMENT, it) }
        }

    /** Web view intent for the "action.pelnodex.autopaywebview" action. */
    @JvmStatic
    @JvmOverloads
    fun autopayWebViewIntent(
        context: Context,
        url: String,
        title: String? = null,
        hideToolbar: Boolean = false,
        homeButtonClose: Boolean = false,
    ): Intent =
        IntentFactory.actionIntent(context, "action.pelnodex.autopaywebview").apply {
            putExtra(EXTRA_URL, url)
            // A null title leaves the extra absent.
            title?.let { putExtra(EXTRA_TITLE, it) }
            // The hideToolbar argument is stored under "setToolbar" exactly as given, not
            // inverted.
            putExtra(EXTRA_SET_TOOLBAR, hideToolbar)
            putExtra(EXTRA_HOME_BUTTON_CLOSE, homeButtonClose)
        }

    /** Web view intent for the "action.pelnodex.webview" action. */
    @JvmStatic
    @JvmOverloads
    fun webViewIntent(
        context: Context,
        url: String,
        title: String? = null,
        hideToolbar: Boolean = false,
        homeButtonClose: Boolean = false,
    ): Intent =
        IntentFactory.actionIntent(context, "action.pelnodex.webview").apply {
            putExtra(EXTRA_URL, url)
            title?.let { putExtra(EXTRA_TITLE, it) }
            putExtra(EXTRA_SET_TOOLBAR, hideToolbar)
            putExtra(EXTRA_HOME_BUTTON_CLOSE, homeButtonClose)
        }

    /** Web view intent showing the POI with the given id and type. */
    @JvmStatic
    @JvmOverloads
    fun poiWebViewIntent(
        context: Context,
        poiId: Long,
        poiType: String,
        hideToolbar: Boolean = false,
    ): Intent =
        IntentFactory.actionIntent(context, "action.pelnodex.poiwebview").apply {
            // These keys are literals and exist only in this builder.
            putExtra("extraPoiId", poiId)
            putExtra("extraPoiType", poiType)
            putExtra(EXTRA_SET_TOOLBAR, hideToolbar)
        }

    /** Travel summary screen for the period from [startDate] to [stopDate]. */
    @JvmStatic
    fun travelThanksIntent(context: Context, startDate: Long, stopDate: Long): Intent =
        IntentFactory.actionIntent(context, "action.common.thanks").apply {
            putExtra("travel_summary_start", startDate)
            putExtra("travel_summary_stop", stopDate)
        }

    /**
     * Each call does a fresh Class.forName lookup with no caching. It throws
     * ClassNotFoundException if the name doesn't resolve.
     */
    fun appViewActivityClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity")

    fun provideDashboardClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity")

    fun dashboardStartIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.dashboard.start")

    fun geocodeActivityClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity")

    fun launcherActivityClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity")

    @JvmStatic
    fun dashboardIntent(context: Context, appView: Int, fromApp: Boolean = false): Intent {
        // The class is resolved first, so a missing class throws before any intent is built.
        val activityClass = provideDashboardClass()
        return IntentFactory.explicitIntent(context, activityClass).apply {
            // With SINGLE_TOP, an instance already on top of the task receives this intent in
            // onNewIntent instead of being created again.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            action = getDeeplinkAction()
            // The platform requires NEW_TASK when an activity is started from a non-Activity
            // context such as a service or the application context.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            putExtra(APP_VIEW_ACTION, appView)
            // When fromApp is false the extra is left out, not set to false. Readers must default
            // a missing value to false.
            if (fromApp) {
                putExtra(INSIDE_APP_SOURCE, true)
            }
        }
    }

    fun mainReportActivityClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity")

    fun mapActivityClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity")

    @JvmStatic
    fun mapIntent(context: Context): Intent {
        val activityClass = mapActivityClass()
        return IntentFactory.explicitIntent(context, activityClass).apply {
            // The marker is always true. Its presence, not its value, tells the map where the
            // launch came from.
            putExtra(EXTRA_MAP_FROM_NAVI_BUTTON, true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    fun nearbyMapIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.common.nearbymap")

    @Throws(ClassNotFoundException::class)
    fun accessibilityServiceClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.services.accessibility.SmartAccessibilityService")

    @Throws(ClassNotFoundException::class)
    fun ttsEngineClass(): Class<*> =
        Class.forName("pl.lorletix.pelnodex.mobi.android.common.services.sound.engine.tts.TTSSoundEngine")

    fun pushHandlerClass(): Class<*> =
        Class.forName("app.map.controller.MapFragment")

    /**
     * The class must have a public constructor that takes exactly an Activity. An exception thrown
     * by that constructor arrives wrapped in InvocationTargetException. The cast throws
     * ClassCastException if the class doesn't implement DownloadCallbacks.
     */
    fun createPdfDownloader(activity: Activity): DownloadCallbacks =
        Class.forName("pl.lorletix.libraries.actions.utils.PDFDownloader")
            .getConstructor(Activity::class.java)
            .newInstance(activity) as DownloadCallbacks

    /**
     * These are compile-time constants inlined at each use, so goToFragmentAction and appViewIntent
     * can refer to them above their declaration.
     */
    const val GENERAL_COUPONS_FRAGMENT: String = "GeneralCouponsFragment"
    const val COUPON_TYPE_PREFIX: String = "typkuponu:"
    const val SHOULD_REFRESH: String = "SHOULD_REFRESH"
    const val OPEN_RADIO: String = "OPEN_RADIO"
    const val OPEN_RADIO_TAB: String = "OPEN_RADIO_TAB"
    const val IS_OPEN_RADIO_FROM_PUSH: String = "IS_OPEN_RADIO_FROM_PUSH"
    const val NOTIFICATION_MODEL: String = "NOTIFICATION_MODEL"
    const val GO_TO_FRAGMENT: String = "GO_TO_FRAGMENT"
    const val GO_TO_SUBFRAGMENT: String = "GO_TO_SUBFRAGMENT"
    const val START_FROM_NAVI_APP: String = "StartFromNaviApp"
    const val START_FROM_ANDROID_AUTO_APP: String = "StartFromAndroidAutoApp"
    const val START_FROM_HEADSET: String = "StartFromHeadset"
    const val START_FROM_LAUNCHER: String = "StartFromLauncher"
    const val START_FROM_AUTO_RUN: String = "StartFromAutoRun"
    const val START_FROM_ALERT_APP: String = "StartFromPelnodexALERT"
    const val PUSH_MESSAGE: String = "pushMessage"
    const val SHOP_FRAGMENT: String = "ShopFragment"
    const val ALERT_FRAGMENT: String = "PelnodexAlertFragment"
    const val CAR_MAIN_FRAGMENT: String = "CarMainFragment"
}
