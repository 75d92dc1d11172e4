/*
 * Turns POI inform snapshots and navigation guidance into one Android Auto notification, posted
 * and cancelled under a single shared id. Each snapshot is filtered to tracked POI types and its
 * first entry becomes currentStatus. Per-POI throttling state is reset when the POI changes or a
 * section enters state 3, and the notification is then posted either once per id or on distance
 * thresholds plus an 8-second refresh window. Navigation events show or cancel the notification
 * only while currentStatus is null, so a current POI takes priority over guidance.
 */
package app.androidauto.notification

import android.content.Context
import app.analytics.screen2.AnalyticsScreen
import app.device.AppEnvironment
import app.state2.AppStates
import app.events2.EventReceiver
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.GuideWithIcons
import x.c.e.i.poi.PoiAreaIds
import app.poi.model2.AbstractPoi
import app.poi.model2.DistancePoi
import app.poi.model2.TypedPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import poi.notifier.PoiNotifierSnapshot
import app.service2.BaseService
import java.util.Deque
import java.util.LinkedList

class AutoNotifierService(context: Context) : BaseService(context) {

    /**
     * Id and section state of the last posted POI. They are null only before the first snapshot
     * and set to -1 when a snapshot has no tracked POI; either way the next real POI counts as
     * different in shouldReset.
     */
    private var lastPoiId: Long? = null
    private var lastState: Int? = null
    private var alertShown: Boolean = false
    private var alertSuppressed: Boolean = false
    private var lastNotifyTime: Long = 0
    /**
     * Distance at the last threshold-triggered post. Int.MAX_VALUE after a reset lets the first
     * crossing of 800 or 300 fire.
     */
    private var closestDistance: Int = Int.MAX_VALUE
    private var navNotificationShown = false
    private var guideState = 0
    private var currentStatus: AbstractPoi? = null
    private val eventBus = EventReceiver(this)
    private val notificationSender by lazy {
        NotificationSender(context)
    }
    /**
     * isInstance matches subclasses too, so a subtype of any listed class is tracked.
     */
    private val trackedStatusTypes = listOf(
        UserPoi::class.java,
        SectionPoi::class.java,
        PolygonPoi::class.java,
        RoadPoiInform::class.java,
        PoiInformStatus::class.java
    )

    private fun isTrackedStatus(status: AbstractPoi): Boolean {
        return trackedStatusTypes.any { it.isInstance(status) }

    }

    /**
     * lastState becomes null for anything that is not a SectionPoi, which shouldReset treats as
     * not being in state 3.
     */
    private fun notifyInform(informStatus: DistancePoi) {
        val notification =
            NotificationWrapper.InformStatusNotification(context, informStatus).toNotificationWrapper()
                .notification
        notificationSender.showNotification(notification)
        lastPoiId = informStatus.id
        lastState = (informStatus as? SectionPoi)?.state
    }

    /**
     * Below speed 1500 a guidance notification is posted; at or above it, cancel is called only if
     * this handler posted one itself.
     */
    private fun handleNaviEvent(event: GuideWithIcons) {
        if (currentStatus == null) {
            if (event.guide.speed < 1500) {
                navNotificationShown = true
                val notification =
                    NotificationWrapper.EventNotification(context,
                        event ).buildNotification(event).build()
                notificationSender.showNotification(notification)
            } else if (navNotificationShown) {
                notificationSender.cancelNotification()
                navNotificationShown = false
            }
        }
    }

    private fun handleGuideEvent(event: GuidanceEvent) {
        guideState = event.state
        if (event.state == 0) {
            notificationSender.cancelNotification()
        }
    }

    private fun onAlertEvent(event: PoiAreaIds) {
    }

    private fun handleInformQueue(event: PoiNotifierSnapshot) {
        // Keeps snapshot order, so the first tracked status wins.
        val tracked = filterTrackedStatuses(event.statuses)
        val poi = tracked?.pollFirst()
        currentStatus = poi
        if (poi == null) {
            resetState()
            lastPoiId = -1
            lastState = -1
            return
        }
        // Every tracked type must be a DistancePoi for this cast to succeed.
        val distancePoi = poi as DistancePoi
        logger.write(
            "onNewPoiInformEvent poi= ${(poi as? TypedPoi<*>)?.toString() ?: poi.toString()}"
        )
        // Reset runs before the notify checks, so a new POI starts with lastNotifyTime 0 and
        // closestDistance at MAX_VALUE. resetState leaves lastPoiId untouched, so the id
        // comparisons below still see the previous POI.
        if (shouldReset(distancePoi)) {
            resetState()
        }
        when (poi) {
            is RoadPoiInform -> {
                // Road and inform statuses post once per id; repeated snapshots for the same id
                // post nothing.
                if (lastPoiId == null || poi.id != lastPoiId) {
                    notifyInform(distancePoi)
                }
            }
            is PoiInformStatus -> {
                if (lastPoiId == null || poi.id != lastPoiId) {
                    notifyInform(distancePoi)
                }
            }
            else -> {
                // For 8 s after a threshold post, every snapshot re-posts with the fresh distance
                // without moving lastNotifyTime. For example, after a crossing at t=0, snapshots
                // at 3 s and 7 s re-post, while one at 9 s falls through to the distance check.
                if (System.currentTimeMillis() - lastNotifyTime <= 8000) {
                    notifyInform(distancePoi)
                    logger.write(
                        "notifyCreated from time = ${System.currentTimeMillis() - lastNotifyTime} distance = ${distancePoi.distance} poi = $poi"
                    )
                } else if (distancePoi.distance <= 800 && closestDistance > 800 || distancePoi.distance <= 300 && closestDistance > 300) {
                    notifyInform(distancePoi)
                    closestDistance = distancePoi.distance
                    lastNotifyTime = System.currentTimeMillis()
                    logger.write("notifyCreated from distance = ${distancePoi.distance} poi = $poi")
                } else {
                    lastNotifyTime = 0
                }
            }
        }
        // The ranges are inclusive. closestDistance <= 300 means the 300 threshold post has
        // already happened for this POI.
        if (!AppStates.getAppStateGetter().isActive() && distancePoi.course in 71..269 && distancePoi.distance in 100..250 && closestDistance <= 300) {
            logger.write("close notify $poi")
            InformActions.closeInform(poi, AnalyticsScreen.ANDROID_AUTO)
        }
    }

    private fun resetState() {
        logger.write("reset")
        lastNotifyTime = 0
        closestDistance = Int.MAX_VALUE
        alertShown = false
        alertSuppressed = false
        notificationSender.cancelNotification()
    }

    /**
     * True for a new id, or when a section reaches state 3 from any other recorded state; for
     * example, lastState 2 with current state 3 resets.
     */
    private fun shouldReset(informStatus: DistancePoi): Boolean {
        val sectionPoi = informStatus as? SectionPoi
        val differentPoi = lastPoiId == null || informStatus.id != lastPoiId
        val differentState = (lastState == null || lastState != 3) && sectionPoi?.state == 3
        logger.write("shouldReset differentPoi= $differentPoi differentState= $differentState")
        return differentPoi || differentState
    }

    /**
     * Never returns null despite the nullable type; an input with no tracked statuses yields an
     * empty deque.
     */
    fun filterTrackedStatuses(statuses: Deque<AbstractPoi>): Deque<AbstractPoi>? {
        val trackedQueue: Deque<AbstractPoi> = LinkedList()
        for (s in statuses) {
            if (isTrackedStatus(s)) {
                trackedQueue.add(s)
            }
        }
        return trackedQueue
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventBus.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) {
            handleInformQueue(it)
        }
        eventBus.subscribeSuspendTo(PoiAreaIds::class.java, false) {
            onAlertEvent(it)
        }
        eventBus.subscribeSuspendTo(GuidanceEvent::class.java, false) {
            handleGuideEvent(it)
        }
        eventBus.subscribeSuspendTo(GuideWithIcons::class.java, false) {
            handleNaviEvent(it)
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        eventBus.unsubscribeAll()
        // Cancelling here keeps a posted notification from outliving the service.
        notificationSender.cancelNotification()
    }

    override fun provideUniqueServiceTag() = ServiceTags.tag
}
