/*
 * Foreground service that keeps the alert manager running and shows a persistent notification
 * reflecting the pairing state of the current peripheral. Callers use startIfEnabled and stop from
 * the companion. onCreate starts the manager, enters the foreground, follows the peripheral
 * subject to refresh the notification and the stored connection flag, and listens for navigation
 * events; onDestroy undoes these steps. A stop request arrives as an intent action handled in
 * onStartCommand.
 */
package pl.lorletix.pelnodex.alert.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import alert.service.AlertManager
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.events2.EventListener
import app.events2.EventReceiver
import app.events.navigation.NavigationEventMarker
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import io.reactivex.disposables.Disposable
import pelnodex.notifications.NotificationChannels
import pelnodex.notifications.ServiceNotification
import app.alert.solnoria.PairingState
import app.preferences.preferences
import org.koin.android.ext.android.inject
import pl.lorletix.pelnodex.alert.R

class PelnodexAlertService : Service() {
	companion object {
		const val TAG = "PelnodexAlertService"
		private const val ACTION_START = "start"
		private const val ACTION_STOP = "stop"

		/**
		 * Starts the service only when Solnoria devices are stored. startForegroundService obliges
		 * the service to call startForeground soon, which onCreate does.
		 */
		fun startIfEnabled(context: Context) {
			val enabled = context.preferences().hasSolnoriaDevices()
			if (enabled) {
				val intent = Intent(context, PelnodexAlertService::class.java)
				intent.action = ACTION_START
				ContextCompat.startForegroundService(context, intent)
			}
		}

		/**
		 * Uses startService with the stop action, so the service ends itself in onStartCommand
		 * rather than being stopped by the caller.
		 */
		fun stop(context: Context) {
			val intent = Intent(context, PelnodexAlertService::class.java)
			intent.action = ACTION_STOP
			context.startService(intent)
		}
	}

	private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, "PelnodexAlertService")
	private var disposable: Disposable? = null

	/**
	 * Shared by startForeground, notify and cancel, so each new notification replaces the
	 * foreground one.
	 */
	private val NOTIFICATION_ID = 2520846
	private val channelId = "PelnodexAlertForegroundService"

	private val service: AlertManager by inject()

	private fun createNotificationChannel() {
		NotificationChannels(applicationContext).createChannels()
		// Notification channels exist only from Android O, so the channel is created there before
		// any notification is posted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = NotificationChannel(channelId, "PelnodexAlert Service Channel",
					NotificationManager.IMPORTANCE_DEFAULT)
			val manager = getSystemService(NotificationManager::class.java)!!
			manager.createNotificationChannel(channel)
		}
	}

	/**
	 * Besides posting the notification, it records in app preferences whether the state is
	 * CONNECTED, so every state change also updates that flag.
	 */
	private fun showNotification(peripheralState: PairingState): Notification {
		val notification: Notification?
		notification = run {
			val notificationText = applicationContext.getString(R.string.pelnodex_alert) + ": " + peripheralState?.getLocalizedString(applicationContext)
			val information = if (peripheralState == PairingState.CONNECTED)
				getString(R.string.connected_to_pelnodex_alert)
			else
				getString(R.string.disconnected_to_pelnodex_alert)
			ServiceNotification(applicationContext, notificationText, information).build()
		}
		val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (notification != null) {
			mNotificationManager.notify(NOTIFICATION_ID, notification)
		}
		AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.PELNODEX_ALERT_CONNECTED,
				peripheralState == PairingState.CONNECTED)
		return notification!!
	}

	fun enableAlerts() {
		service.bluetoothManager.enabledSubject.onNext(true)
	}

	private val eventBus = EventReceiver(this)

	override fun onCreate() {
		super.onCreate()
		logger.log(DeviceEvent.OTHER, "Called onCreate")
		service.start()
		createNotificationChannel()
		// The foreground notification starts as DISCONNECTED and is refreshed at once if a
		// peripheral is already known.
		val notification = showNotification(PairingState.DISCONNECTED)
		startForeground(NOTIFICATION_ID, notification)
		val peripheral = service.bluetoothManager.solnoriaManager.peripheralSubject.value
		if (peripheral != null) {
			showNotification(peripheral.peripheralState)
		}
		// Kept so that onDestroy can dispose of the subscription.
		disposable = service.bluetoothManager.solnoriaManager.peripheralSubject
			.subscribe {
				showNotification(it.peripheralState)
			}
		enableAlerts()
		eventBus.subscribeTo(NavigationEventMarker::class.java,
				object : EventListener<NavigationEventMarker> {
					override fun onEvent(event: NavigationEventMarker) {
						// Clears the preferences and writes back each stored device before stopping the
						// service.
						val devices = preferences().loadSolnoriaDevices()
						preferences().clearAllPreferences()
						for (p in devices) {
							preferences().saveSolnoriaDevice(p)
						}
						// stop sends the stop action, so teardown happens in onDestroy after
						// onStartCommand calls stopSelf.
						stop(applicationContext)
					}
				})
	}

	override fun onDestroy() {
		super.onDestroy()
		logger.log(DeviceEvent.OTHER, "Called onDestroy")
		service.stop()
		eventBus.unsubscribeAll()
		// Disposing ends notification updates once the service is being destroyed.
		disposable?.let {
			if (!it.isDisposed) {
				it.dispose()
			}
		}
		stopForeground(true)
		val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		mNotificationManager.cancel(NOTIFICATION_ID)
	}

	override fun onBind(intent: Intent): IBinder? {
		return null
	}

	/**
	 * A null intent, as delivered when the system restarts a sticky service, is treated like a
	 * start request.
	 */
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		if (intent?.action == ACTION_STOP) {
			stopSelf()
			return START_NOT_STICKY
		}
		return START_STICKY
	}
}
