/*
 * Drives two animated message banners on a dashboard screen: slot1 shows notices from
 * MessageQueues.primaryQueue and slot0 shows notices from MessageQueues.secondaryQueue. It follows
 * the activity lifecycle. On resume it attaches queue observers and event-bus subscriptions and
 * runs device checks (overlay permission, location access, battery, Bluetooth, what's-new) that
 * enqueue or withdraw typed notices; on pause it detaches them. Queue callbacks fill and open a
 * slot after a short delay and publish the shown notice to DashboardAnalyticsViewModel. Click
 * handlers open settings or app views, store cooldown timestamps in preferences, dismiss the
 * queue's current notice and close the slot.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.BatteryLevelEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.events.navigation.PolygonShape as Payload
import app.navigation.progress.GuidanceEvent
import app.location.status.LocationStatusEvent
import app.location.status.LocationStatusEvent.LocationStatus
import app.action2.FeaturesProvider
import app.release.AppVersion
import app.analytics.builder.EventParamsBuilder
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import dashboard.notice.DefaultNotice
import dashboard.notice.Notice
import dashboard.notice.NoticeAction
import dashboard.notice.NoticeKind
import dashboard.notice.NoticeType
import app.messages.queue.MessageObserver
import app.messages.queue.MessageQueues
import app.state2.AppStates
import app.dashboard.binding.DashboardPackBinding
import app.dashboard3.DashboardAnalyticsViewModel
import app.dashboard3.ThrottledSyncViewModel
import app.dashboard.model.MobileNotification
import app.dashboard.model.SystemNotification
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast
import pl.lorletix.libraries.utils.kotlin.isApiAtMost
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController
import task.support.PermissionChecker
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import java.util.UUID

/**
 * Queue show callbacks are reposted to the main looper and bus events arrive on Dispatchers.Main,
 * so the slot ids, heightAnimator and the two status fields are updated on the main thread.
 */
class DashboardPackMessageController(
    val activity: AppCompatActivity,
    val binding: DashboardPackBinding,
) : DefaultLifecycleObserver {

    init {
        // addObserver brings this observer up to the activity's current lifecycle state, so the
        // lifecycle overrides below run in step with the activity without any other caller.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Activity-scoped model that receives what each slot shows: slot1 content through
     * updateUserSettings and slot0 content through updateToolbarLayout, each reset to null when
     * its slot is dismissed.
     */
    private val viewModel: DashboardAnalyticsViewModel by lazy { ViewModelProvider(activity).get(DashboardAnalyticsViewModel::class.java) }

    private val alertViewModel: PelnodexAlertViewModel by activity.viewModel()

    /**
     * Resolved eagerly at construction from the activity's ViewModelStore, so the ids it holds
     * survive configuration changes. Dismissing slot0 passes the secondary notice id to enqueue,
     * and canEnqueue decides elsewhere whether a secondary notice is shown or dropped.
     */
    private val messageStore: ThrottledSyncViewModel =
        ViewModelProvider(activity).get(ThrottledSyncViewModel::class.java)

    /**
     * Built only when a dismissed secondary notice carries an app view.
     */
    private val appViewController: AppViewController by lazy { AppViewController(activity) }

    /**
     * Holds only the close animation of either slot. animateSlotOpen cancels it, so opening one
     * slot stops a close still running on the other; open animators are local and never stored
     * here.
     */
    private var heightAnimator: ValueAnimator? = null

    /**
     * Main-looper handler for the delayed what's-new check. checkAndShowMessages removes the
     * pending runnable before reposting it, and only onDestroy cancels it, so it can still fire
     * while the activity is paused.
     */
    private val whatsNewHandler = Handler(Looper.getMainLooper())
    private val whatsNewRunnable = Runnable { showWhatsNewDelayed() }

    /**
     * Id of the notice each slot displays, or null once hideSlot0 or hideSlot1 ran;
     * showSlot0Message and showSlot1Message compare against it to skip repainting and re-animating
     * the same notice.
     */
    private var currentSlot0Id: String? = null
    private var currentSlot1Id: String? = null

    /**
     * Observer of the secondary queue feeding slot0. Its removal and clear callbacks do nothing,
     * so slot0 closes only through its two click handlers.
     */
    private val actionListener = object : MessageObserver {
        override fun onMessageRemoved(msg: Notice) {}

        override fun onAllCleared() {}

        override fun onMessageShown(msg: Notice) {
            // Waits 1200 ms on the main looper before deciding, and the posted task is not
            // cancelled on pause. If canEnqueue rejects the id, the notice is removed from the
            // secondary queue instead of shown.
            Handler(Looper.getMainLooper()).postDelayed({
                if (messageStore.canEnqueue(msg.id())) {
                    showSlot0Message(msg)
                }else MessageQueues.secondaryQueue.removeById(msg.id())}, 1200)
        }
    }

    /**
     * Observer of the primary queue feeding slot1: a shown notice opens slot1 after 1200 ms, and a
     * removed notice closes it.
     */
    private val messageListener = object : MessageObserver {
        override fun onAllCleared() {}
        override fun onMessageShown(msg: Notice) {
            Handler(Looper.getMainLooper()).postDelayed({
                showSlot1Message(msg)
            }, 1200)
        }

        // Hides slot1 for any removed notice, without checking that it is the one slot1 displays.
        override fun onMessageRemoved(msg: Notice) {
            hideSlot1()
        }
    }

    /**
     * Created lazily with this controller as owner; registerEvents subscribes through it on each
     * resume and unregisterAll unsubscribes it on pause.
     */
    private val eventsBus: EventReceiver by lazy {
        EventReceiver(this)
    }

    /**
     * Returns the app-details settings page for this package, else the general application list,
     * else null when neither resolves to an activity; onPrimaryActionClick starts nothing for
     * null.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun createAppSettingsIntent(): Intent? {
        val settingsPageIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${activity.packageName}")
        }
        if (settingsPageIntent.resolveActivity(
                activity.packageManager
            ) != null
        ) {
            return settingsPageIntent
        }

        val fallbackIntent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
        if (fallbackIntent.resolveActivity(
                activity.packageManager
            ) != null
        ) {
            return fallbackIntent
        }
        return null
    }

    private fun createSettingsIntent(): Intent {
        return Intent(Settings.ACTION_SETTINGS)
    }

    private fun createWhatsNewIntent(): Intent {
        return FeaturesProvider.whatsNewFeature.createIntent(activity)
    }

    /**
     * Compares the version stored under APP_VERSION with the running versionCode. The -1 default
     * makes a missing entry count as changed, e.g. saved -1 against current 120 gives true.
     */
    private fun isAppVersionChanged(): Boolean {
        val savedVersionCode =
            AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.APP_VERSION, -1)
        val currentVersionCode = AppVersion.versionCode
        return savedVersionCode != currentVersionCode
    }

    /**
     * True once COOLDOWN_MS has passed since lastShown. Example: lastShown 15 days ago gives 15 >=
     * 14 days, so true; 3 days ago gives false and the prompt stays suppressed.
     */
    private fun isCooldownExpired(lastShown: Long): Boolean {
        return System.currentTimeMillis() - lastShown >= COOLDOWN_MS
    }

    /**
     * Wraps an app view id and its extras string into a NotificationModel for AppViewController.
     * Every other constructor argument is a fixed constant, and a null data becomes an empty
     * string in both positions it fills.
     */
    private fun createNotificationModel(appView: Int, data: String?): NotificationModel {
        return NotificationModel(
            -1,
            null,
            "",
            "",
            0,
            appView,
            0,
            data ?: "",
            false,
            data ?: ""
        )
    }

    /**
     * Enqueues a NO_GPS notice while batteryState is INACTIVE and batteryLevel is neither 1 nor 5;
     * otherwise withdraws it. Example: the initial values INACTIVE and -1 enqueue it, and a
     * GuidanceEvent setting 5 removes it. Each qualifying event calls enqueue again with a fresh
     * random id.
     */
    private fun updateNoGpsMessage() {

        if (batteryState == LocationStatus.INACTIVE && !arrayOf<Int>(1, 5).contains(batteryLevel))
            MessageQueues.primaryQueue.enqueue(
                DefaultNotice.FACTORY.create(
                    id = UUID.randomUUID().toString(),
                    kind = NoticeKind.NO_GPS,
                    type = NoticeKind.NO_GPS.type,
                    priority = NoticeKind.NO_GPS.priority,
                    message = activity.getString(NoticeKind.NO_GPS.message),
                    action = NoticeKind.NO_GPS.action,
                )
            )
        else
            MessageQueues.primaryQueue.removeByKind(NoticeKind.NO_GPS).apply {
                // removeByKind clears the waiting entries. The current notice is checked
                // separately afterwards because a displayed notice needs dismissCurrent to leave
                // the screen.
                if (MessageQueues.primaryQueue.current?.kind() == NoticeKind.NO_GPS) {
                    MessageQueues.primaryQueue.dismissCurrent()
                }
            }
    }

    /**
     * Last GuidanceEvent state, -1 until the first event; read only by updateNoGpsMessage.
     */
    private var batteryLevel: Int = -1
    /**
     * Last LocationStatusEvent status, starting at INACTIVE.
     */
    private var batteryState: LocationStatus = LocationStatus.INACTIVE

    /**
     * Reads the live capacity percentage and charging flag from BatteryManager. Example: 15% while
     * unplugged gives true; 15% while charging, or exactly 20%, gives false.
     */
    private fun isBatteryLow(context: Context): Boolean {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val isCharging = bm.isCharging

        return !isCharging && level < BATTERY_LOW_LEVEL
    }

    /**
     * Enqueues BATTERY_LOW only on a downward crossing of the threshold while unplugged. Example:
     * previous 21 and now 19 enqueues; previous 19 and now 18 does not, so falling further below
     * 20 adds no duplicates.
     */
    private fun handleBatteryEvent(event: BatteryLevelEvent) {
        val lowThreshold = BATTERY_LOW_LEVEL
        if (!event.isCharging && event.batteryPct < lowThreshold.toFloat() && event.previousBatteryPct >= lowThreshold.toFloat()) {
            MessageQueues.primaryQueue.enqueue(
                DefaultNotice.FACTORY.create(
                    id = UUID.randomUUID().toString(),
                    kind = NoticeKind.BATTERY_LOW,
                    type = NoticeKind.BATTERY_LOW.type,
                    priority = NoticeKind.BATTERY_LOW.priority,
                    message = activity.getString(NoticeKind.BATTERY_LOW.message),
                    action = NoticeKind.BATTERY_LOW.action,
                )
            )
            return
        }
        // At or above 20% the notice is withdrawn from the queue and from the screen. Charging
        // below 20% matches neither branch and leaves an existing notice in place.
        if (event.batteryPct >= lowThreshold) {
            MessageQueues.primaryQueue.removeByKind(NoticeKind.BATTERY_LOW).apply {
                if (MessageQueues.primaryQueue.current?.kind() == NoticeKind.BATTERY_LOW) {
                    MessageQueues.primaryQueue.dismissCurrent()
                }
            }
        }
    }


    /**
     * Stores the event state as batteryLevel, then re-evaluates the NO_GPS notice.
     */
    private fun handleBatteryLevelEvent(event: GuidanceEvent) {
        batteryLevel = event.state
        updateNoGpsMessage()
    }


    /**
     * Stores the event status as batteryState, then re-evaluates the NO_GPS notice.
     */
    private fun handleBatteryStateEvent(event: LocationStatusEvent) {
        batteryState = event.status
        updateNoGpsMessage()
    }

    /**
     * Runs on each resume. It queues the overlay, location and battery prompts whose conditions
     * hold, starts listening for Bluetooth state changes and restarts the what's-new timer.
     */
    private fun checkAndShowMessages() {
        if (!canDrawOverlays(activity)) {
            val lastShown = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_OVERLAYS)
            // The overlay prompt waits out the cooldown that both slot1 click handlers restart by
            // storing the click time.
            if (isCooldownExpired(lastShown))
            MessageQueues.primaryQueue.enqueue(
                DefaultNotice.FACTORY.create(
                    id = UUID.randomUUID().toString(),
                    kind = NoticeKind.OVERLAYS,
                    type = NoticeKind.OVERLAYS.type,
                    priority = NoticeKind.OVERLAYS.priority,
                    message = activity.getString(NoticeKind.OVERLAYS.message),
                    action = NoticeKind.OVERLAYS.action,
                    showOnce = true,
                )
            )
        }

        // Which permissions count as location access depends on API level: from 30 only background
        // location, on 29 background or fine location, and below 29 fine location alone. Example:
        // on API 29 with only fine location granted, the check passes.
        val permissions = if (isApiAtLeast(Build.VERSION_CODES.R)) {
            listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            listOfNotNull(
                if (isApiAtLeast(Build.VERSION_CODES.Q)) Manifest.permission.ACCESS_BACKGROUND_LOCATION else null,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // Uses any, not all, so one granted permission from the list is enough.
        val isPermissionGranted = permissions.any {
            PermissionChecker.hasPermissions(activity, it)
        }

        val isLocationEnabled = isLocationEnabled(activity)
        // Prompts when permission is missing or system location is off, subject to its own 14-day
        // cooldown.
        if (!(isPermissionGranted && isLocationEnabled)) {
            val lastShown = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION)
            if (isCooldownExpired(lastShown)) {
                MessageQueues.primaryQueue.enqueue(
                    DefaultNotice.FACTORY.create(
                        id = UUID.randomUUID().toString(),
                        kind = NoticeKind.BACKGROUND_LOCALIZATION,
                        type = NoticeKind.BACKGROUND_LOCALIZATION.type,
                        priority = NoticeKind.BACKGROUND_LOCALIZATION.priority,
                        message = activity.getString(NoticeKind.BACKGROUND_LOCALIZATION.message),
                        action = NoticeKind.BACKGROUND_LOCALIZATION.action,
                        showOnce = true,
                    )
                )
            }
        }

        // Unlike the two prompts above, this one has no cooldown and depends only on the current
        // battery reading.
        if(isBatteryLow(activity)) {
            MessageQueues.primaryQueue.enqueue(
                DefaultNotice.FACTORY.create(
                    id = UUID.randomUUID().toString(),
                    kind = NoticeKind.BATTERY_LOW,
                    type = NoticeKind.BATTERY_LOW.type,
                    priority = NoticeKind.BATTERY_LOW.priority,
                    message = activity.getString(NoticeKind.BATTERY_LOW.message),
                    action = NoticeKind.BATTERY_LOW.action,
                    showOnce = true,
                )
            )
        }

        // Registered on every resume and unregistered in unregisterAll on pause. The two calls
        // must stay paired, since unregisterReceiver throws for a receiver that is not registered.
        activity.registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        // Removing first makes repeated resumes restart the 30-minute delay rather than stack
        // several checks.
        whatsNewHandler.removeCallbacks(whatsNewRunnable)
        whatsNewHandler.postDelayed(whatsNewRunnable, WHATS_NEW_DELAY_MS)
    }

    /**
     * Turns Bluetooth adapter state changes into BLUETOOTH notices, but only when saved
     * peripherals exist and the Bluetooth cooldown has expired.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            if(alertViewModel.bluetoothManager.hasSavedPeripherals()) {
                val lastShown = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BLUETOOTH)
                if (isCooldownExpired(lastShown)) {

                    when (intent.action) {
                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            // A missing extra reads as ERROR. Only STATE_OFF and STATE_ON act, so
                            // transitional states are ignored.
                            when (intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR
                            )) {
                                BluetoothAdapter.STATE_OFF -> {
                                    MessageQueues.primaryQueue.enqueue(
                                        DefaultNotice.FACTORY.create(
                                            id = UUID.randomUUID().toString(),
                                            kind = NoticeKind.BLUETOOTH,
                                            type = NoticeKind.BLUETOOTH.type,
                                            priority = NoticeKind.BLUETOOTH.priority,
                                            message = activity.getString(NoticeKind.BLUETOOTH.message),
                                            action = NoticeKind.BLUETOOTH.action,
                                        )
                                    )
                                }
                                // Turning the adapter back on removes queued BLUETOOTH notices and
                                // dismisses a displayed one.
                                BluetoothAdapter.STATE_ON -> {
                                    MessageQueues.primaryQueue.removeByKind(NoticeKind.BLUETOOTH).apply {
                                        if (MessageQueues.primaryQueue.current?.kind() == NoticeKind.BLUETOOTH) {
                                            MessageQueues.primaryQueue.dismissCurrent()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showWhatsNewDelayed() {
        showWhatsNewMessage()
    }

    /**
     * Registers the observers of both message queues.
     */
    private fun registerListeners() {
        viewModel.updateSystemNotificationSet(true)
        MessageQueues.secondaryQueue.addObserver(actionListener)
        MessageQueues.primaryQueue.addObserver(messageListener)
    }

    /**
     * Handles the registration of events.
     */
    private fun registerEvents() {
        // All four subscriptions deliver on Dispatchers.Main, so the handlers can touch views and
        // the shared status fields directly.
        eventsBus.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(Payload::class.java, false) { event ->
                this.handleConfigEvent(event)
            }
            .subscribeSuspendTo(LocationStatusEvent::class.java, false) { event ->
                this.handleBatteryStateEvent(event)
            }
            .subscribeSuspendTo(GuidanceEvent::class.java, false) { event ->
                this.handleBatteryLevelEvent(event)
            }
            .subscribeSuspendTo(BatteryLevelEvent::class.java, false) { event ->
                this.handleBatteryEvent(event)
            }
        // Clears any queued location prompt before checkAndShowMessages decides it again, so the
        // queue reflects this resume's check rather than earlier ones.
        MessageQueues.primaryQueue.removeByKind(NoticeKind.BACKGROUND_LOCALIZATION)
        checkAndShowMessages()

        // Restores slot0 for a secondary notice that is already current: it is shown if canEnqueue
        // accepts its id, otherwise removed from the queue. When current is null, dismissCurrent
        // is called.
        MessageQueues.secondaryQueue.current.let {

            if (it == null) MessageQueues.secondaryQueue.dismissCurrent()

            else if (messageStore.canEnqueue(it.id())) showSlot0Message(it)

            else MessageQueues.secondaryQueue.removeById(it.id())
        }
    }

    private fun showWhatsNewMessage() {

        // Offers the notice when the version stored under DASHBOARDPACK_VERSION differs from
        // versionCode and either the app state reports a new version's first run or APP_VERSION
        // differs. Example: stored 119, running 120 and first run true gives a notice.
        if ((AppStates.getAppStateGetter().isNewVersionFirstRun() && isWhatsNewVersionChanged()) || (isAppVersionChanged() && isWhatsNewVersionChanged())) {
            MessageQueues.primaryQueue.enqueue(
                DefaultNotice.FACTORY.create(
                    id = UUID.randomUUID().toString(),
                    kind = NoticeKind.WHATS_NEW_MESSAGE,
                    type = NoticeKind.WHATS_NEW_MESSAGE.type,
                    priority = NoticeKind.WHATS_NEW_MESSAGE.priority,
                    message = activity.getString(NoticeKind.WHATS_NEW_MESSAGE.message),
                    action = NoticeKind.WHATS_NEW_MESSAGE.action,
                    showOnce = true,
                )
            )
            // Right after enqueueing, waiting WHATS_NEW_MESSAGE entries are removed. The version
            // is written to DASHBOARDPACK_VERSION only if the notice already became current, and
            // that write keeps isWhatsNewVersionChanged false until versionCode changes.
            MessageQueues.primaryQueue.removeByKind(NoticeKind.WHATS_NEW_MESSAGE).apply {
                if (MessageQueues.primaryQueue.current?.kind() == NoticeKind.WHATS_NEW_MESSAGE) {
                    AppPreferencesHolder.appPreferences.putIntPref(
                        PreferenceKey2.DASHBOARDPACK_VERSION,
                        AppVersion.versionCode
                    )
                }
            }
        }

    }

    /**
     * Opens a slot by animating its height from 0 to its natural content height over 300 ms with
     * deceleration.
     */
    private fun animateSlotOpen(slot: RelativeLayout) {
        heightAnimator?.cancel()
        slot.apply {
            visibility = View.VISIBLE
            layoutParams.height = 0
            // Measures at exactly the full screen width with an unspecified height, so
            // targetHeight is the height the content needs when the slot spans the screen width.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    Resources.getSystem().displayMetrics.widthPixels,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = measuredHeight
            val animator = ObjectAnimator.ofInt(0, targetHeight)
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 300
            animator.addUpdateListener { animation -> slot.updateSlotHeight(targetHeight, slot, animation) }
            animator.start()
        }
    }

    /**
     * Applies each animation frame. Once the value reaches targetHeight, the height becomes
     * WRAP_CONTENT so text set later can still resize the slot. Example: target 120 with frame 80
     * sets 80, and frame 120 switches to WRAP_CONTENT.
     */
    private fun RelativeLayout.updateSlotHeight(
        targetHeight: Int,
        slot: RelativeLayout,
        animation: ValueAnimator,
    ) {
        val animValue = animation.animatedValue as Int
        if (targetHeight > animValue) {
            slot.layoutParams.height = animValue
        } else {
            slot.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        }
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone would not.
        slot.layoutParams = slot.layoutParams
    }

    /**
     * Posts to the slot's message queue so the close starts after pending layout passes, and
     * slot.height then reflects the laid-out size.
     */
    private fun RelativeLayout.postCloseAnimation(slot: RelativeLayout) {
        post { this@DashboardPackMessageController.startCloseAnimation(slot, this@DashboardPackMessageController) }
    }

    /**
     * Animates from the slot's current height to 0 over 300 ms and stores the animator in
     * heightAnimator so that a later open can cancel it.
     */
    private fun DashboardPackMessageController.startCloseAnimation(
        slot: RelativeLayout, overlayMessageLayout: DashboardPackMessageController
    ) {
        val startHeight = slot.height
        overlayMessageLayout.heightAnimator =
            ObjectAnimator.ofInt(startHeight, 0)

        overlayMessageLayout.heightAnimator?.let { animator ->
            animator.interpolator =
                DecelerateInterpolator()
            animator.duration = 300
            animator.addUpdateListener { animation -> slot.updateCloseHeight(slot, animation) }
            animator.start()
        }
    }

    /**
     * Shrinks the slot each frame. At 0 the slot is set GONE and its layout height stays at the
     * last positive frame value, which animateSlotOpen resets to 0 before reopening. A slot that
     * is already 0 high goes straight to GONE.
     */
    private fun RelativeLayout.updateCloseHeight(slot: RelativeLayout, animation: ValueAnimator) {
        val animValue = animation.animatedValue as Int
        if (animValue > 0) {
            slot.layoutParams.height = animValue
            slot.layoutParams = slot.layoutParams
        } else {
            slot.visibility = View.GONE
        }
    }

    /**
     * Removes the observers of both message queues.
     */
    private fun unregisterListeners() {
        MessageQueues.secondaryQueue.removeObserver(actionListener)
        MessageQueues.primaryQueue.removeObserver(messageListener)
    }

    /**
     * Handles the removal of all events and listeners.
     */
    private fun unregisterAll() {
        // Releases the bus subscriptions and the Bluetooth receiver on each pause, matching
        // registerEvents and checkAndShowMessages on resume.
        eventsBus.unsubscribeAll()
        activity.unregisterReceiver(bluetoothReceiver)
    }

    /**
     * Starts the posted close and clears the id at once, so the same notice shown again later is
     * repainted and re-animated.
     */
    private fun hideSlot0() {
        binding.messages.slot0.postCloseAnimation(binding.messages.slot0)
        currentSlot0Id = null
    }

    /**
     * Public so that messageListener and outside callers can close slot1; the id is cleared for
     * the same reason as in hideSlot0.
     */
    fun hideSlot1() {
        binding.messages.slot1.postCloseAnimation(binding.messages.slot1)
        currentSlot1Id = null
    }

    /**
     * Click handler for the slot0 action button. It records the secondary notice id in
     * messageStore, opens the notice's app view when it has one, closes slot0, dismisses the
     * notice, clears the toolbar payload and posts a DASHBOARD_MOBILE_NOTIFICATION analytics
     * event.
     */
    private fun onPrimaryDismissClick(view: View) {
        MessageQueues.secondaryQueue.current?.let {
            messageStore.enqueue(it.id())
        // appView() is a nullable int. When it is null no navigation happens, but the id is still
        // recorded and the slot still closes.
        it.appView()?.let { notificationModel ->
            appViewController.handleNotification(
                createNotificationModel(
                    appView = notificationModel,
                    data = it.extras()
                )
            )
        }
        }

        // hideSlot0 returns Unit, so this apply block simply runs after it; the close animation
        // itself is posted and runs later.
        hideSlot0().apply {
            MessageQueues.secondaryQueue.dismissCurrent()
            viewModel.updateToolbarLayout(null)
        }
        AnalyticsEvent(
            EventParamsBuilder(AnalyticsAction.DASHBOARD_MOBILE_NOTIFICATION.actionId),
            AnalyticsAction.DASHBOARD_ANALYTICS_SEND
        ).let { EventBus.postEvent(it) }
    }

    /**
     * Click handler for the slot0 close button. It records and dismisses the notice like the
     * action button, but without navigation or analytics.
     */
    private fun onSecondaryDismissClick(view: View) {
        MessageQueues.secondaryQueue.current?.let {
            messageStore.enqueue(it.id())
        }
        hideSlot0().apply {
            MessageQueues.secondaryQueue.dismissCurrent()
            viewModel.updateToolbarLayout(null)
        }
    }

    /**
     * Click handler for the slot1 action button. For an ACTION notice it picks the screen by kind,
     * and for OVERLAYS, BACKGROUND_LOCALIZATION, BATTERY_OPTIMISATION and BLUETOOTH it stores the
     * click time so their 14-day cooldown starts now. Notices without ACTION only close.
     */
    private fun onPrimaryActionClick(view: View) {
        MessageQueues.primaryQueue.current?.let {
            if (it.action() == NoticeAction.ACTION) {
                when (it.kind()) {
                    NoticeKind.OVERLAYS ->  {
                        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_OVERLAYS, System.currentTimeMillis())
                        // May be null when no settings screen resolves; the let below then skips
                        // startActivity.
                        createAppSettingsIntent()
                    }

                    NoticeKind.WHATS_NEW_MESSAGE -> createWhatsNewIntent()

                    NoticeKind.BACKGROUND_LOCALIZATION -> {
                        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION, System.currentTimeMillis())
                        createSettingsIntent()
                    }

                    NoticeKind.BATTERY_OPTIMISATION -> {
                        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BATTERY_OPTIMISATION, System.currentTimeMillis())
                        createSettingsIntent()
                    }

                    NoticeKind.BLUETOOTH -> {
                        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BLUETOOTH, System.currentTimeMillis())
                        createSettingsIntent()
                    }

                    else -> createSettingsIntent()
                }?.let { intent ->
                    activity.startActivity(intent)
                }
            }
        }
        // Runs whether or not an intent was started: it closes slot1, dismisses the primary notice
        // and clears the user-settings payload.
        hideSlot1().apply {
            MessageQueues.primaryQueue.dismissCurrent()
            viewModel.updateUserSettings(null)
        }
        AnalyticsEvent(
            EventParamsBuilder(AnalyticsAction.DASHBOARD_SYSTEM_NOTIFICATION.actionId),
            AnalyticsAction.DASHBOARD_ANALYTICS_SEND
        ).let { EventBus.postEvent(it) }
    }


    /**
     * Click handler for the slot1 close button. It restarts the same cooldowns as the action
     * button without opening any screen; WHATS_NEW_MESSAGE and other kinds store nothing.
     */
    private fun onSecondaryActionClick(view: View) {
        MessageQueues.primaryQueue.current?.let {
            if (it.action() == NoticeAction.ACTION) {
                when (it.kind()) {
                    NoticeKind.OVERLAYS ->  AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_OVERLAYS, System.currentTimeMillis())
                    NoticeKind.BACKGROUND_LOCALIZATION -> AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION, System.currentTimeMillis())
                    NoticeKind.BATTERY_OPTIMISATION -> AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BATTERY_OPTIMISATION, System.currentTimeMillis())
                    NoticeKind.BLUETOOTH ->  AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BLUETOOTH, System.currentTimeMillis())
                    else -> {}
                }
            }
        }
        hideSlot1().apply {
            MessageQueues.primaryQueue.dismissCurrent()
            viewModel.updateUserSettings(null)
        }
    }

    /**
     * Fills slot1 from a primary notice, opens it and publishes the notice as a
     * MobileNotification.
     */
    fun showSlot1Message(msg: Notice) {
        // If the same non-blank id is already displayed, only WRAP_CONTENT height and visibility
        // are restored, with no repaint or animation. A blank id always repaints.
        if (currentSlot1Id == msg.id() && msg.id().isNotBlank()) {
            binding.messages.slot1.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            binding.messages.slot1.layoutParams = binding.messages.slot1.layoutParams
            binding.messages.slot1.visibility = View.VISIBLE
            return
        }
        currentSlot1Id = msg.id()
        binding.messages.slot1Text.text = msg.message()
        // The action icon appears only for ACTION notices; all others get an empty drawable.
        binding.messages.slot1Action.setImageDrawable(ContextCompat.getDrawable(activity, if (msg.action() == NoticeAction.ACTION) {
            R.drawable.dashboardpack_ic_msg_action
        } else {
            R.drawable.ic_empty
        }))
        // getDrawable on a color resource yields a ColorDrawable. This type-to-color mapping must
        // stay in step with the one used for the published color below.
        binding.messages.slot1.background = ContextCompat.getDrawable(
            activity,
            when (msg.type()) {
                NoticeType.ERROR -> R.color.dahboardpack_message_error
                NoticeType.ALERT -> R.color.dahboardpack_message_warning
                NoticeType.SUCCESS -> R.color.dahboardpack_message_success
                else -> R.color.dahboardpack_message_info
            }
        )

        animateSlotOpen(binding.messages.slot1)

        // Message and link are read from primaryQueue.current at this moment, not from msg. The
        // color is the resolved ARGB int in hex, e.g. 0xFFFF0000 becomes "ffff0000".
        viewModel.updateUserSettings(
            MobileNotification(
                message = MessageQueues.primaryQueue.current?.message(),
                color = Integer.toHexString(
                    ContextCompat.getColor(
                        activity, when (msg.type()) {
                            NoticeType.ERROR -> R.color.dahboardpack_message_error
                            NoticeType.ALERT -> R.color.dahboardpack_message_warning
                            NoticeType.SUCCESS -> R.color.dahboardpack_message_success
                            else -> R.color.dahboardpack_message_info
                        }
                    )
                ),
                link = if (MessageQueues.primaryQueue.current?.extras().isNullOrEmpty()) {
                    // With empty or null extras, the link is appView() as text; a null appView, or
                    // no current notice, gives the string "null".
                    MessageQueues.primaryQueue.current?.appView().toString()
                } else MessageQueues.primaryQueue.current?.extras()
        ))
    }

    /**
     * Counterpart of showSlot1Message for slot0 and the secondary queue, publishing a
     * SystemNotification through updateToolbarLayout.
     */
    fun showSlot0Message(msg: Notice) {
        if (currentSlot0Id == msg.id() && msg.id().isNotBlank()) {
            binding.messages.slot0.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            binding.messages.slot0.layoutParams = binding.messages.slot0.layoutParams
            binding.messages.slot0.visibility = View.VISIBLE
            return
        }
        currentSlot0Id = msg.id()
        binding.messages.slot0Text.text = msg.message()
        binding.messages.slot0Action.setImageDrawable(ContextCompat.getDrawable(activity, if (msg.action() == NoticeAction.ACTION) {
            R.drawable.dashboardpack_ic_msg_action
        } else {
            R.drawable.ic_empty
        }))
        // Uses the notice's own bgColor, falling back to the info color. The published color below
        // is null when bgColor is null, not the fallback.
        binding.messages.slot0.setBackgroundColor(msg.bgColor() ?: ContextCompat.getColor(activity, R.color.dahboardpack_message_info)
        )

        animateSlotOpen(binding.messages.slot0)

        viewModel.updateToolbarLayout(
            SystemNotification(
                message = MessageQueues.secondaryQueue.current?.message(),
                color = msg.bgColor()?.let { Integer.toHexString(it) },
                link = if (MessageQueues.secondaryQueue.current?.extras().isNullOrEmpty()) {
                    MessageQueues.secondaryQueue.current?.appView().toString()
                } else MessageQueues.secondaryQueue.current?.extras()
            )
        )
    }

    private fun handleConfigEvent(event: Payload) {
    }

    /**
     * Called when the lifecycle state is resumed.
     *
     * @param owner the lifecycle owner that dispatched the event.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Queue observers are attached before registerEvents enqueues notices and inspects the
        // secondary queue, so callbacks raised in the meantime reach this controller.
        registerListeners()
        registerEvents()
    }

    /**
     * Called when the lifecycle is paused.
     *
     * @param owner the lifecycle owner that dispatched the event.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Releases the bus, the receiver and the queue observers. Pending 1200 ms show tasks and
        // the what's-new timer are not cancelled here.
        unregisterAll()
        unregisterListeners()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops a pending what's-new check so that it cannot run after the activity is gone.
        whatsNewHandler.removeCallbacks(whatsNewRunnable)
        super.onDestroy(owner)
    }

    /**
     * Starts both slots hidden and wires the buttons: slot0Action and slot0Close handle secondary
     * notices, and slot1Action and slot1Close handle primary notices.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.messages.slot0.visibility = View.GONE
        binding.messages.apply {
            slot0Action.setOnClickListener(::onPrimaryDismissClick)
            slot0Close.setOnClickListener(::onSecondaryDismissClick)

            binding.messages.slot1.visibility = View.GONE
            slot1Action.setOnClickListener(::onPrimaryActionClick)
            slot1Close.setOnClickListener(::onSecondaryActionClick)
        }
    }

    /**
     * Compares the version last recorded by showWhatsNewMessage with versionCode; the two differ
     * until that notice has become current for the running version.
     */
    private fun isWhatsNewVersionChanged(): Boolean {
        val currentVersionCode = AppVersion.versionCode
        val savedVersionCode =
            AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.DASHBOARDPACK_VERSION)

        return savedVersionCode != currentVersionCode
    }

    /**
     * Overlay drawing counts as granted up to API 22, because Settings.canDrawOverlays exists only
     * from API 23.
     */
    private fun canDrawOverlays(context: Context): Boolean = isApiAtMost(Build.VERSION_CODES.LOLLIPOP_MR1) || Settings.canDrawOverlays(context)

    /**
     * Reports whether system location is switched on, independent of the app's permissions.
     */
    private fun isLocationEnabled(context: Context): Boolean = LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    companion object {
        // 30 minutes, or 1,800,000 ms, before the what's-new check runs.
        val WHATS_NEW_DELAY_MS = 30.minutes.inWholeMilliseconds
        // Percent threshold for both low-battery checks; values below 20 count as low.
        val BATTERY_LOW_LEVEL = 20
        // 14 days, or 1,209,600,000 ms, shared by every prompt that stores a last-shown time.
        val COOLDOWN_MS = 14.days.inWholeMilliseconds
    }
}
