/*
 * Shows dashboard banners in two swipeable lists, one at the top and one at the bottom. It keeps
 * both banner controllers disabled until every start dialog this device qualifies for has been
 * reported through a DialogEvent. The create functions pick the qualifying dialog types once, at
 * construction. onCreate binds the two RecyclerViews, onStart subscribes to DialogEvent and
 * BannerModel on the main dispatcher and enables the controllers only when nothing is pending, and
 * onStop disables them and unsubscribes. Each BannerModel event adds its banner to the list for
 * its position, and the top list's swipe handler uses this class's backup route DAO.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.events2.DialogEvent
import app.events2.DialogEvent.DialogType
import app.events2.EventReceiver
import app.log2.AppLogger
import app.config.build.LoggedInFragmentResolver
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.accessibility.AccessibilityUtil
import app.data.backup.BackupRouteDao
import pl.lorletix.pelnodex.mobi.android.common.navi.service.backup.BackupRouteDatabase
import app.banner.popup.BannerModel
import app.banner.popup.Position
import app.banner.controller.BannerControllerProvider
import app.dashboard.banner.BannerAdapter
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.channels.PresenterCallback
import app.dashboard.power.PowerSettingsChecker
import app.vendor.huawei.dialogs.ProtectedAppsFeature

/**
 * The lifecycle callbacks below run only after this is added as an observer of the activity's
 * lifecycle.
 */
class StartAppBannersController(private val activity: AppCompatActivity) :
    DefaultLifecycleObserver,
    PresenterCallback {

    /**
     * Created on first use, in onStart or onStop; the same receiver is reused across every start
     * and stop cycle.
     */
    private val scope by lazy { EventReceiver(this) }
    /**
     * Property initializers run top to bottom, so these fields must stay above allBanners. A field
     * declared later would still be null when allBanners reads it, and listOfNotNull would drop it
     * silently.
     */
    private val protectedAppBanner = createProtectedAppBanner()
    private val miuiBatteryBanner = createMiuiBatteryBanner()
    private val miuiPopupBanner = createMiuiPopupBanner()
    private val overlayBanner = createOverlayBanner()
    private val loggedInBanner = createLoggedInBanner()
    private val accessibilityBanner = createAccessibilityBanner()
    private val requiredTermsBanner = createRequiredTermsBanner()

    /**
     * Only the dialogs this device will show; a null entry is dropped.
     */
    private val allBanners = listOfNotNull(
        miuiBatteryBanner,
        miuiPopupBanner,
        overlayBanner,
        loggedInBanner,
        accessibilityBanner,
        requiredTermsBanner
    )
    /**
     * REQUIRED_TERMS is never null, so allBanners always holds at least one entry and this always
     * starts false.
     */
    private var allBannersShown = allBanners.isEmpty()

    /**
     * Holds the dialog types reported so far, each stored once. It is never cleared, so reports
     * from earlier start cycles still count.
     */
    private val shownBanners = arrayListOf<DialogEvent.DialogType>()
    private val backupRouteDatabase = BackupRouteDatabase.getDatabase(activity)
    /**
     * Internal so that SwipeTopCallback can delete the stored backup routes when a top banner is
     * swiped away.
     */
    internal val backupRouteDao: BackupRouteDao = backupRouteDatabase.getBackupRouteDao()

    private var topContainer: RecyclerView? = null
    private var bottomContainer: RecyclerView? = null

    /**
     * Runs from the observer's onCreate, which the lifecycle dispatches after the activity's own
     * onCreate returns, so the layout is already set. A container missing from the layout stays
     * null, and every later step skips it. Each list gets its own BannerAdapter; only the top
     * swipe handler is given this controller.
     */
    private fun bindViews() {
        topContainer = activity.findViewById(R.id.bannersContainerTop)
        topContainer?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = BannerAdapter()

            val swipeCallback = SwipeTopCallback(this, this@StartAppBannersController)
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
        }

        bottomContainer = activity.findViewById(R.id.bannersContainerBottom)
        bottomContainer?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = BannerAdapter()

            val swipeCallback = SwipeBottomCallback(this)
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
        }
    }

    private fun createAccessibilityBanner(): DialogType? {
        var showBanner = false

        val shouldShowAccessibility = RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.GMAPS_PARTICIPATION)

        if (shouldShowAccessibility) {
            val currentCount = AppPreferencesHolder.appPreferences.getIntPref(
                PreferenceKey2.DIALOG_ACCERSIBILITY_COUNT
            )
            // Example: remote flag on, accessibility disabled, stored count 0 and auto-run pref on
            // gives ACCESSIBILITY. A count of 1 or more, or any other false condition, gives null,
            // so the dialog is not awaited.
            showBanner = AccessibilityUtil.isAccessibilityDisabled(activity) &&
                currentCount < 1 &&
                AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS)
        }

        return DialogType.ACCESSIBILITY.takeIf {
            showBanner && shouldShowAccessibility
        }
    }

    private fun createLoggedInBanner(): DialogType? {
        return DialogType.LOGGED_IN.takeIf {
            LoggedInFragmentResolver.getRequiredFragmentNames(activity).isNotEmpty()
        }
    }

    /**
     * Each of these device checks runs once, when the controller is built; a later change in the
     * result is not read again.
     */
    private fun createMiuiBatteryBanner(): DialogType? {
        return DialogType.MIUI_BATTERY.takeIf {
            PowerSettingsChecker.needsMiuiEnergyPrompt(activity)
        }
    }

    private fun createMiuiPopupBanner(): DialogType? {
        return DialogType.MIUI_POPUP.takeIf {
            PowerSettingsChecker.needsMiuiPopupPrompt(activity)
        }
    }

    private fun createOverlayBanner(): DialogType? {
        return DialogType.OVERLAY.takeIf {
            PowerSettingsChecker.isSupportedOnDevice(activity)
        }
    }

    private fun createProtectedAppBanner(): DialogType? {
        return DialogType.PROTECTED_APP.takeIf {
            ProtectedAppsFeature(activity).shouldShowMessage()
        }
    }

    private fun createRequiredTermsBanner(): DialogType {
        return DialogType.REQUIRED_TERMS
    }

    /**
     * Once every type in allBanners has been reported, allBannersShown flips; other types do not
     * count. Nothing shown here sets it back to false.
     */
    private fun onBannerStateChanged(event: DialogEvent) {
        // Example: allBanners is [OVERLAY, REQUIRED_TERMS]. An OVERLAY event leaves the flag
        // false, a repeated OVERLAY event adds nothing, and a later REQUIRED_TERMS event makes
        // containsAll true.
        if (!shownBanners.contains(event.dialog)) {
            shownBanners.add(event.dialog)
        }

        if (shownBanners.containsAll(allBanners)) {
            allBannersShown = true
        }
        // Called on every event, so once the flag is set, each later event enables both
        // controllers again.
        updateBannersVisibility()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onShowBanner(event: BannerModel) {
        AppLogger.logDebug("onShowBannerEvent")

        val banner = event.banner

        // The banner goes to the adapter for its position. If that container or adapter is
        // missing, the banner is dropped. notifyDataSetChanged redraws the whole list after each
        // add.
        when (banner.position) {
            Position.TOP -> {
                (topContainer?.adapter as? BannerAdapter)?.addBanner(banner)
                (topContainer?.adapter as? BannerAdapter)?.notifyDataSetChanged()
            }
            Position.BOTTOM -> {
                (bottomContainer?.adapter as? BannerAdapter)?.addBanner(banner)
                (bottomContainer?.adapter as? BannerAdapter)?.notifyDataSetChanged()
            }
        }
    }

    /**
     * This only ever enables. Disabling happens in onStop.
     */
    private fun updateBannersVisibility() {
        if (allBannersShown) {
            BannerControllerProvider.forPosition(Position.TOP)
                .setEnabled(true)
            BannerControllerProvider.forPosition(Position.BOTTOM)
                .setEnabled(true)
        }
    }

    /**
     * The dashboard's banners show on the home tab only; on another tab start popups wait in the
     * queue until the home tab is back.
     */
    fun onHomeTabSelected() = onDashboardVisibilityChanged(true)

    fun onOtherTabSelected() = onDashboardVisibilityChanged(false)

    /**
     * Both positions always receive the same visibility value.
     */
    private fun onDashboardVisibilityChanged(visible: Boolean) {
        BannerControllerProvider.forPosition(Position.TOP)
            .onDashboardVisibilityChanged(visible)
        BannerControllerProvider.forPosition(Position.BOTTOM)
            .onDashboardVisibilityChanged(visible)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStop() {
        // Order: disable both controllers, drop the event subscriptions, then clear or stop each
        // list. Nothing in this class enables the controllers again until the next onStart.
        BannerControllerProvider.forPosition(Position.TOP)
            .setEnabled(false)
        BannerControllerProvider.forPosition(Position.BOTTOM)
            .setEnabled(false)

        scope.unsubscribeAll()

        topContainer?.let {
            // On a configuration change the activity is recreated, so the top controller is reset
            // and the adapter emptied. On a plain stop the items stay and are only stopped.
            if (activity.isChangingConfigurations) {
                BannerControllerProvider.forPosition(Position.TOP)
                    .reset()
                (it.adapter as? BannerAdapter)?.removeAll()
            } else
                (it.adapter as? BannerAdapter)?.stopAll()

            (it.adapter as? BannerAdapter)?.notifyDataSetChanged()
        }

        // Same handling as the top list, for the bottom controller and adapter.
        bottomContainer?.let {
            if (activity.isChangingConfigurations) {
                BannerControllerProvider.forPosition(Position.BOTTOM)
                    .reset()
                (it.adapter as? BannerAdapter)?.removeAll()
            } else
                (it.adapter as? BannerAdapter)?.stopAll()

            (it.adapter as? BannerAdapter)?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        // Subscribes to dialog and banner events for this start. onStop unsubscribes them, so
        // repeated start and stop cycles do not stack handlers.
        scope.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(DialogEvent::class.java, false) { onBannerStateChanged(it) }
            .subscribeSuspendTo(BannerModel::class.java, false) { onShowBanner(it) }

        // Read once per start. If any awaited dialog is still unreported, both controllers start
        // disabled and onBannerStateChanged enables them once the last one arrives.
        val isLastBanner = allBannersShown

        // Setup a banner controllers:
        BannerControllerProvider.forPosition(Position.TOP)
            .setEnabled(isLastBanner)
        BannerControllerProvider.forPosition(Position.BOTTOM)
            .setEnabled(isLastBanner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Controllers are destroyed only when the activity is finishing. A configuration change
        // resets them in onStop instead.
        if (activity.isFinishing) {
            BannerControllerProvider.forPosition(Position.TOP)
                .destroy()
            BannerControllerProvider.forPosition(Position.BOTTOM)
                .destroy()
        }
    }

    /**
     * The lifecycle overrides only delegate to the no-argument onStart and onStop, so both entry
     * points run the same steps.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        onStart()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        onStop()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        bindViews()
    }
}
