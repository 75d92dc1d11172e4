/*
 * Keeps one notification, under a fixed id, up to date from app events. Each event goes to every
 * notifier in the list. The notification of the first notifier that reports itself visible is then
 * posted. Event subscriptions exist only between the service's ON_START and ON_STOP, and
 * ON_DESTROY cancels the notification.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common.notification

import android.app.Notification
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment as App2
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import app.events.navigation.ThanksCountEvent
import poi.notifier.PoiNotifierSnapshot
import app.lifecycle.notification.NavigationNotification
import app.lifecycle.notification.PoiInformNotifier
import app.lifecycle.notification.TripProgressNotifier
import app.prirenor.model.SytaVikHolder
import pl.lorletix.libraries.utils.kotlin.notificationManager
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService

private const val NOTIFICATION_ID = 1416

class MainNotificationController(service: CommonService) {
    private val logger = ConsoleFileTagLogger("MainNotificationController")
    private val context = service.applicationContext

    private val eventBus = EventReceiver(this)

    /**
     * listOfNotNull drops the notifiers whose takeIf fails, so outside beta builds only
     * TripProgressNotifier remains. List order is priority, because the first visible notifier
     * wins.
     */
    private val notifiers =
        listOfNotNull(
            PoiInformNotifier(
                context,
                logger
            ).takeIf { App2.isBeta },
            NavigationNotification(
                context,
                logger
            ).takeIf { App2.isBeta },
            TripProgressNotifier(context, logger)
        )

    /**
     * Set once during init and again after every handled event.
     */
    var notification: Notification
        private set

    init {
        service.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                logger.write("- onDestroy()")
                service.lifecycle.removeObserver(this)
                // Uses the same id as notify, so this removes the notification this class posted.
                context.notificationManager.cancel(NOTIFICATION_ID)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Every subscription forwards to the same onEvent, and onEvent lets each notifier
                // decide whether the event concerns it.
                eventBus.subscribeSuspendTo(NavigationInstruction::class.java, false) {
                    onEvent(it)
                }.subscribeSuspendTo(GuidanceEvent::class.java, false) {
                    onEvent(it)
                }.subscribeSuspendTo(ThanksCountEvent::class.java, false) {
                    onEvent(it)
                }.subscribeSuspendTo(SytaVikHolder::class.java, false) {
                    onEvent(it)
                }.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) {
                    onEvent(it)
                }.subscribeSuspendTo(InitializedEvent::class.java, false) {
                    onEvent(it)
                }
                logger.write("- onStart()")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // Undoes the ON_START subscriptions, so events reach onEvent only while the
                // service is started.
                eventBus.unsubscribeAll()
                logger.write("- onStop()")
            }
        })
        // first throws if no notifier is visible, so at least one must be visible when the
        // controller is constructed.
        notification = notifiers.first { it.isVisible }.notification
    }

    fun onEvent(event: Any) {
        // Every notifier sees every event, so the state of each one stays current even while
        // another notifier's notification is shown.
        notifiers.forEach { it.handleEvent(event) }

        // Recomputed after each event, so a higher-priority notifier that becomes visible takes
        // over. Posting under the same id replaces the previous notification.
        notification = notifiers.first { it.isVisible }.notification
        context.notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
