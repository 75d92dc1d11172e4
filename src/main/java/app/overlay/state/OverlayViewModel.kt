/*
 * Holds the state of a floating overlay and turns app event-bus messages into LiveData fields that
 * a view observes. The subscriptions made in init feed location speed, nearest content, errors,
 * touch, move, click and notifier snapshots into those fields. Most handlers end in switchState,
 * which rebuilds viewState as one of four OverlaySize variants from the shared position,
 * currentInform, configChanging and statusData. The overlay position is read from preferences at
 * creation and written back one second after the last move. onCleared unsubscribes, and its posted
 * listener stores the shown inform id, which savedInformStatus returns so that visibility
 * analytics are skipped for that same id.
 */
package app.overlay.state

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.AppIntents
import app.action2.FeatureRegistry
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.screen2.AnalyticsScreen
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.PhoneManufacturer
import app.events2.EventBus
import app.events2.EventReceiver
import x.c.e.i.poi.PoiAreaIds
import app.location.status.CurrentLocationEvent
import overlay.ScreenGeometry
import app.overlay.content.NearestEvent
import app.overlay.content.OverlayContent
import app.overlay.content.OverlayErrorEvent
import app.overlay.OverlayClickedEvent
import app.overlay.OverlayMoveEvent
import app.overlay.OverlayTouchEvent
import app.overlay.state.OverlaySize.CollapsedSize
import app.overlay.state.OverlaySize.ExpandedSize
import app.overlay.state.OverlaySize.InformingSize
import app.overlay.state.OverlaySize.TrafficInformingSize
import app.poi.model.types.HighwayJamPoi
import app.poi.model.types.MinimizeState
import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.poi.model.types.UserProfilePoi
import app.poi.model2.AbstractPoi
import app.poi.model2.ActionHolder
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.radio.event.RadioPlayEvent
import app.radio.event.ShowRadioPlayerEvent
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.util2.postValue
import x.c.e.v.g.analytics.InformActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poi.notifier.PoiNotification
import poi.notifier.PoiNotifierCancelDialogEvent
import poi.notifier.PoiNotifierSnapshot
import poi.notifier.SoundOnlyFlag
import traffic.information.area.TrafficInformationArea

class OverlayViewModel : ViewModel() {

    private val logger = ConsoleFileTagLogger("OverlayViewModel", "app-log.txt")
    private val eventBus = EventReceiver()
    /**
     * Shared, mutable overlay position seeded from NOTIFY_X and NOTIFY_Y; onPositionMoved changes
     * it in place and switchState copies it into each new state.
     */
    private val position = Point(
        // stored value is read according to the type declared by the key
        run {
            val key = PreferenceKey2.NOTIFY_X
            val prefs = AppPreferencesHolder.appPreferences
            when {
                key.isBoolUsed -> prefs.getBooleanPref(key) as Int
                key.isFloatUsed -> prefs.getFloatPref(key) as Int
                key.isIntUsed -> prefs.getIntPref(key)
                key.isLongUsed -> prefs.getLongPref(key) as Int
                key.isStringUsed -> prefs.getStringPref(key) as Int
                key.isObjectUsed -> prefs.getObjectPref(key, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        },
        run {
            val key = PreferenceKey2.NOTIFY_Y
            val prefs = AppPreferencesHolder.appPreferences
            when {
                key.isBoolUsed -> prefs.getBooleanPref(key) as Int
                key.isFloatUsed -> prefs.getFloatPref(key) as Int
                key.isIntUsed -> prefs.getIntPref(key)
                key.isLongUsed -> prefs.getLongPref(key) as Int
                key.isStringUsed -> prefs.getStringPref(key) as Int
                key.isObjectUsed -> prefs.getObjectPref(key, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
    )

    /**
     * Pending delayed preference write for the position; each move cancels the previous one, so
     * only the last move in a burst is saved.
     */
    private var moveJob: Job? = null

    /**
     * Set to false by openApp before the app is launched or brought to the front.
     */
    var isEnabled: Boolean = true

    val speed = StateLiveData(0.0f)
    val informStatus = StateLiveData(OverlayContent.create())
    val positionEvents = SingleEvent<Point>()
    /**
     * Holds the remainingTime of the latest PoiNotifierCancelDialogEvent; the old value is
     * compared before the new one is posted.
     */
    val activeInformCount = StateLiveData(0)
    /**
     * True only while a finger is down and the overlay is collapsed.
     */
    val canShowInform = StateLiveData(false)
    /**
     * True when the raw touch point lies inside ScreenGeometry's area and the overlay is
     * collapsed.
     */
    val floatingVisible = StateLiveData(false)
    val closeEvents = createSingleEvent()
    val statusData = StateLiveData<OverlayErrorState>(OverlayErrorState.EmptyErrorState)
    /**
     * Starts collapsed at the stored position, with hasNearest false until the first NearestEvent
     * arrives.
     */
    val viewState = StateLiveData<OverlaySize>(
        CollapsedSize(
            position.x,
            position.y,
            hasNearest = false,
            showSpeed = run {
                val key = PreferenceKey2.NOTIFY_SPEEDMETER_VIEW
                val prefs = AppPreferencesHolder.appPreferences
                when {
                    key.isBoolUsed -> prefs.getBooleanPref(key)
                    key.isFloatUsed -> prefs.getFloatPref(key) as Boolean
                    key.isIntUsed -> prefs.getIntPref(key) as Boolean
                    key.isLongUsed -> prefs.getLongPref(key) as Boolean
                    key.isStringUsed -> prefs.getStringPref(key) as Boolean
                    key.isObjectUsed -> prefs.getObjectPref(key, Boolean::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
            }
        )
    )
    /**
     * Receives the block posted by onCleared; whoever observes it calls the block, and passing
     * true makes it store the id of the inform being shown.
     */
    val configListeners = SingleEvent<(Boolean) -> Unit>()
    var isRadioVisible: Boolean = false

    /**
     * ready is set by PoiAreaIds and cleared by TrafficInformationArea, which also sets started.
     */
    var ready = StateLiveData(false)
    var started = StateLiveData(false)

    /**
     * First entry of the latest notifier snapshot if its class is supported, otherwise null;
     * switchState needs it non-null to build InformingSize.
     */
    private var currentInform: AbstractPoi? = null
    /**
     * Mirrors hasDistanceToPoi of the latest nearest content and becomes hasNearest in each
     * rebuilt CollapsedSize.
     */
    private var configChanging = false

    /**
     * Read from preferences on every access; it holds 0 when the overlay was not informing at
     * clear time, or when a false flag was passed.
     */
    val savedInformStatus: Long
        get() {
            val key = PreferenceKey2.OVERLAY_AWARE_CONFIG_CHANGE_INFORM_STATUS
            val prefs = AppPreferencesHolder.appPreferences
            return when {
                key.isBoolUsed -> prefs.getBooleanPref(key) as Long
                key.isFloatUsed -> prefs.getFloatPref(key) as Long
                key.isIntUsed -> prefs.getIntPref(key) as Long
                key.isLongUsed -> prefs.getLongPref(key)
                key.isStringUsed -> prefs.getStringPref(key) as Long
                key.isObjectUsed -> prefs.getObjectPref(key, Long::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }

    /**
     * Matched by exact runtime class with javaClass in this array, so a subclass of a listed type
     * is treated as unsupported.
     */
    private val supportedInformTypes: Array<out Class<out AbstractPoi>> = arrayOf(
        UserPoi::class.java,
        PolygonPoi::class.java,
        RoadPoiInform::class.java,
        UserProfilePoi::class.java,
        PoiInformStatus::class.java,
        HighwayJamPoi::class.java,
        SectionPoi::class.java
    )

    init {
        logger.write("Initialize ViewModel")
        // Subscriptions are chained, each call made on the value returned by the previous one; all
        // of them are removed together in onCleared.
        eventBus.subscribeSuspendTo(CurrentLocationEvent::class.java, false) { currentLocationEvent ->
            speed.postValue(currentLocationEvent.location.speed)
        }.subscribeSuspendTo(NearestEvent::class.java, false) { nearestEvent ->
            informStatus.postValue(nearestEvent.content)
            // Updated before switchState so the rebuilt CollapsedSize carries the new hasNearest
            // value.
            configChanging = nearestEvent.content.hasDistanceToPoi()
            switchState()
        }.subscribeSuspendTo(OverlayErrorEvent::class.java, false) { event ->
            statusData.postValue(event.error)
            switchState()
        }.subscribeSuspendTo(OverlayMoveEvent::class.java, false) { overlayMoveEvent ->
            onPositionMoved(overlayMoveEvent)
        }.subscribeSuspendTo(OverlayTouchEvent::class.java, false) { event ->
            val touching = event.isTouching && viewState.value is CollapsedSize
            val insideArea =
                ScreenGeometry.isInsideArea(event.rawX, event.rawY) && viewState.value is CollapsedSize
            canShowInform.postValue(touching)
            floatingVisible.postValue(insideArea)

            // A release inside the area closes the overlay: with isTouching false and the point
            // inside, closeEvents fires, while a press inside the area only shows floatingVisible.
            if (!touching && insideArea)
                closeEvents.postUnit()
        }.subscribeSuspendTo(OverlayClickedEvent::class.java, false) { event ->
            positionEvents.post(Point(event.x, event.y))
        }.subscribeSuspendTo(PoiNotifierCancelDialogEvent::class.java, false) { event ->
            if (activeInformCount.value > 0 && event.remainingTime == 0 && viewState.value is ExpandedSize)
                switchState(CollapsedSize::class.java)

            activeInformCount.postValue(event.remainingTime)
        }.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) { event ->
            val deque = event.statuses
            // Only the head of the deque is considered, so an unsupported head leaves
            // currentInform null even when later entries are supported.
            currentInform = deque.firstOrNull()
                ?.takeIf { informStatus ->
                    logger.writeDebug("Checking if inform is supported: ${informStatus.javaClass}")
                    val isSupported = informStatus.javaClass in supportedInformTypes
                    if (!isSupported)
                        // The rest of the list is logged so that the entries behind the rejected
                        // head are still visible.
                        logger.write("Unsupported informStatus: {${informStatus.javaClass} - analyzerID: ${informStatus.analyzerId} | ID: ${informStatus.id}} | Full list: ${event.statuses.drop(1).toString()}")
                    isSupported
                }
            currentInform?.let {
                // Visibility analytics: in collapsed or expanded state it is sent when the id
                // differs from the saved one, and in InformingSize only when it also differs from
                // the inform already shown; TrafficInformingSize sends nothing.
                val state = viewState.value
                if (state is CollapsedSize || state is ExpandedSize) {
                    if (it.id != savedInformStatus) {
                        logger.write("informing collapsed/expanded id = ${it.id}")
                        InformActions.informVisible(it, AnalyticsScreen.BACKGROUND)
                    }
                } else if (state is InformingSize) {
                    if (it.id != state.informStatus.id &&
                        it.id != savedInformStatus
                    ) {
                        logger.write("informing id = ${it.id}")
                        InformActions.informVisible(it, AnalyticsScreen.BACKGROUND)
                    }
                } else if (state is TrafficInformingSize) {
                }
                // MINIMIZE_ACTIVE keeps the overlay small: an expanded overlay stays expanded, and
                // any other state, including InformingSize, collapses. Any other action, or a
                // status without an action, shows InformingSize.
                if (it is ActionHolder) {
                    if (it.action == MinimizeState.MINIMIZE_ACTIVE) {
                        if (viewState.value is ExpandedSize) switchState(ExpandedSize::class.java)
                        else switchState(CollapsedSize::class.java)
                    } else switchState(InformingSize::class.java)
                } else switchState(InformingSize::class.java)
            }

            // An empty or unsupported snapshot ends an inform only when one is on screen;
            // collapsed, expanded and traffic states are left as they are.
            if (currentInform == null) {
                if (viewState.value is InformingSize) {
                    logger.write("Inform ended")
                    switchState(CollapsedSize::class.java)
                }
            }
        }.subscribeSuspendTo(PoiAreaIds::class.java, false) {
            ready.value = true
        }.subscribeSuspendTo(TrafficInformationArea::class.java, false) {
            ready.value = false
            started.value = true
            switchState(CollapsedSize::class.java)
        }

        // Paired with SoundOnlyFlag(false) in onCleared, so the flag stays true for the life of
        // this ViewModel.
        EventBus.postEvent(SoundOnlyFlag(true))
    }

    /**
     * Collapsed overlays move freely; the other states are placed at x 0, so only y follows the
     * drag and the stored x is kept.
     */
    private fun onPositionMoved(event: OverlayMoveEvent) {
        if (viewState.value is CollapsedSize) position.set(event.x, event.y)
        else position.y = event.y

        // Re-emits the current state type so the view picks up the new coordinates at once.
        switchState()
        moveJob?.cancel()
        // Debounce example: moves at 0, 400 and 900 ms cancel each other, and only the last job
        // writes preferences, at about 1900 ms.
        moveJob = viewModelScope.launch {
            delay(1000)
            setPref(PreferenceKey2.NOTIFY_X, position.x)
            // event.y equals position.y in both branches above, so the saved pair matches the
            // in-memory point.
            setPref(PreferenceKey2.NOTIFY_Y, event.y)
        }
    }

    /**
     * With no argument, the current state type is set again, so position and data changes show
     * without a state change. The state is set at once (the handlers run on the main thread), so a
     * later call in the same round reads the state chosen before it.
     */
    private fun switchState(newState: Class<out OverlaySize> = viewState.value::class.java) {
        // Logged only on a real type change, not when the same type is rebuilt.
        if (newState != viewState.value::class.java) {
            logger.write("New state: ${newState.stateName()} | currentInform: ${currentInform}")
        }
        viewState.setValue(
            when {
                // Each branch builds a fresh object from current fields; CollapsedSize also
                // rereads the speedometer preference, so a changed setting shows on the next
                // rebuild.
                newState == CollapsedSize::class.java -> CollapsedSize(
                    position.x,
                    position.y,
                    configChanging,
                    showSpeed = run {
                        val key = PreferenceKey2.NOTIFY_SPEEDMETER_VIEW
                        val prefs = AppPreferencesHolder.appPreferences
                        when {
                            key.isBoolUsed -> prefs.getBooleanPref(key)
                            key.isFloatUsed -> prefs.getFloatPref(key) as Boolean
                            key.isIntUsed -> prefs.getIntPref(key) as Boolean
                            key.isLongUsed -> prefs.getLongPref(key) as Boolean
                            key.isStringUsed -> prefs.getStringPref(key) as Boolean
                            key.isObjectUsed -> prefs.getObjectPref(key, Boolean::class.javaObjectType)
                            else -> throw IllegalArgumentException("PrefType has no Type")
                        }
                    }
                )
                // Expanded, informing and traffic layouts are pinned to x 0 and keep only the
                // vertical position.
                newState == ExpandedSize::class.java -> ExpandedSize(
                    0,
                    position.y,
                    statusData.value
                )
                // Callers must have a non-null currentInform; the snapshot handler switches here
                // only inside its let block on that value.
                newState == InformingSize::class.java -> InformingSize(
                    0,
                    position.y,
                    currentInform!!
                )
                newState == TrafficInformingSize::class.java -> TrafficInformingSize(
                    0,
                    position.y
                )
                else -> throw IllegalStateException("Illegal new state class: $newState")
            }
        )
    }

    /**
     * The block is delivered to the configListeners observer rather than run here.
     */
    private fun addConfigListener(block: (Boolean) -> Unit) {
        configListeners.postValue(block)
    }

    private fun sendOverlayClickAnalytics() {
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.OVERLAY_CLICK.actionId),
                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
            )
        )
    }

    /**
     * Stores the value that savedInformStatus returns.
     */
    fun saveInformStatus(value: Long) {
        setPref(PreferenceKey2.OVERLAY_AWARE_CONFIG_CHANGE_INFORM_STATUS, value)
    }

    /**
     * Uses a fresh launch when there are no app tasks or the manufacturer is detected as OTHER;
     * otherwise the last app task is brought to the front.
     */
    fun openApp(context: Context, isRadioVisible: Boolean) {
        sendOverlayClickAnalytics()
        isEnabled = false
        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
        val runningApps = activityManager?.appTasks
        if (runningApps.isNullOrEmpty() || PhoneManufacturer.detect(context) == PhoneManufacturer.OTHER)
            Intent.makeMainActivity(ComponentName(context, AppIntents.launcherActivityClass())).also {
                // The radio extra and the radio events are sent only on the fresh-launch path;
                // bringing a task forward sends neither.
                if (isRadioVisible) {
                    it.putExtra("OPEN_RADIO", true)

                    EventBus.postEvent(
                        ShowRadioPlayerEvent(),
                        true
                    )
                    EventBus.postEvent(RadioPlayEvent(true))
                }
            }.run {
                // Launches through an immutable PendingIntent with request code 0 and sends it at
                // once.
                PendingIntent.getActivity(
                    context,
                    0,
                    this,
                    PendingIntent.FLAG_IMMUTABLE
                ).send(context, 0, null)
            }
        else
            runningApps.last().moveToFront()
    }

    /**
     * Ends in TrafficInformingSize; when already in that state it is set twice, so observers
     * receive the same type again.
     */
    fun resetToHidden() {
        if (viewState.value is TrafficInformingSize)
            switchState()
        switchState(TrafficInformingSize::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        // The block reads viewState only when it is invoked: with true while InformingSize shows
        // an inform of id 42, 42 is saved; any other case saves 0.
        addConfigListener {
            saveInformStatus(if (it) (viewState.value.let { state -> if (state is InformingSize) state.informStatus.id else 0L }) else 0L)
            logger.write("onCleared duringConfig = $it onSaveInformId = ${savedInformStatus}")
        }
        // Cancelling the job drops any position save still inside its one-second delay.
        moveJob?.cancel()
        eventBus.unsubscribeAll()
        EventBus.postEvent(SoundOnlyFlag(false))
    }

    fun stopTracking() {
        PoiNotification.cancel()
    }

    /**
     * Clears the GMAPS_FOREGROUND preference, stops the common service and then finishes and
     * removes every app task.
     */
    fun stopOverlay(context: Context) {
        setPref(PreferenceKey2.GMAPS_FOREGROUND, false)
        context.stopService(Intent(context, FeatureRegistry.getCommonServiceClass()))
        ContextCompat.getSystemService(context, ActivityManager::class.java)?.appTasks?.forEach {
            it.finishAndRemoveTask()
        }
    }

    /**
     * Toggling is ignored while an inform or the traffic layout is shown; otherwise collapsed
     * becomes expanded and expanded becomes collapsed.
     */
    fun toggleMinimized() {
        if (viewState.value is InformingSize)
            return
        if (viewState.value is TrafficInformingSize)
            return

        switchState(if (viewState.value is CollapsedSize) ExpandedSize::class.java else CollapsedSize::class.java)
    }
}
