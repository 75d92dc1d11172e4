/*
 * Android foreground service that keeps a beacon scanner running, driven by intents whose action
 * names a command. Companion helpers send start, stop, keep-running and force-stop actions, and
 * onStartCommand maps each to a change of the SDK's starting flag or the keepRunning field,
 * usually followed by restart. restart cancels the previous coroutine scope and, after a
 * two-second delay, either unbinds a bound scanner and tries again or reconfigures and rebinds it,
 * then optionally stops the service. onCreate creates the notification channels and goes
 * foreground before any command is handled.
 */
package me.ixnobex.sdk.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import beacon.provider.AltBeaconProvider

import me.ixnobex.sdk.IxnobexSdk
import me.ixnobex.sdk.R
import me.ixnobex.sdk.util.Log

import org.koin.java.KoinJavaComponent.inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

class IxnobexForegroundService : Service() {

    @Keep
    companion object {

        /**
         * Intent actions read by onStartCommand; any other or missing action has no effect beyond
         * returning START_STICKY.
         */
        private const val START_SERVICE = "start"
        private const val STOP_SERVICE = "stop"
        private const val KEEP_RUNNING_SERVICE = "keep_running"
        private const val FORCE_STOP_SERVICE = "stop_keep_running"


        /**
         * @param canStart if is false, startService() method will not
         * start service
         */
        fun startService(context: Context, canStart: Boolean) {
            // When canStart is false, nothing is sent and no flag changes.
            if (canStart) startService(context)
        }

        @JvmStatic
        fun startService(context: Context) {
            try {
                context.let {
                    val startIntent = Intent(context, IxnobexForegroundService::class.java)
                    startIntent.let { intent -> intent.action = START_SERVICE }
                    ContextCompat.startForegroundService(context, startIntent)
                }
            } catch (e: Exception) {
                // If the start request throws, the starting flag is cleared so the SDK does not
                // record a service that never started.
                IxnobexSdk.setStartingForegroundService(context, false)
                Log.logExternalException(e)
            }
        }

        @JvmStatic
        fun stopService(context: Context) {
            try {
                context.let {
                    val stopIntent = Intent(context, IxnobexForegroundService::class.java)
                    stopIntent.let { intent -> intent.action = STOP_SERVICE }
                    // Sent with plain startService; onStartCommand then decides whether the
                    // service actually stops.
                    context.startService(stopIntent)
                }
            } catch (e: Exception) {
                Log.logExternalException(e)
            }
        }

        @JvmStatic
        fun stopKeepRunningService(context: Context) {
            // Ends keep-running mode; the service stops only if the SDK's starting flag is also
            // off.
            try {
                context.let {
                    val stopIntent = Intent(context, IxnobexForegroundService::class.java)
                    stopIntent.let { intent -> intent.action = FORCE_STOP_SERVICE }
                    context.startService(stopIntent)
                }
            } catch (e: Exception) {
                Log.logExternalException(e)
            }
        }

        /**
         * Turns on keep-running mode, which makes a later STOP_SERVICE leave the scanner and
         * service running.
         */
        fun startKeepRunningService(context: Context) {
            try {
                context.let {
                    val startIntent = Intent(context, IxnobexForegroundService::class.java)
                    startIntent.let { intent -> intent.action = KEEP_RUNNING_SERVICE }
                    ContextCompat.startForegroundService(context, startIntent)
                }
            } catch (e: Exception) {
                Log.logExternalException(e)
            }
        }
    }

    /**
     * Resolved lazily from Koin, so the Koin graph must be started before the first restart reads
     * it.
     */
    val scanner: AltBeaconProvider by inject(AltBeaconProvider::class.java)

    private val NOTIFICATION_ID = 2740846

    /**
     * Scope of the pending restart job; each restart replaces it and onDestroy cancels it, so at
     * most one restart loop is waiting.
     */
    var scope: CoroutineScope? = null

    /**
     * Set by KEEP_RUNNING_SERVICE and cleared by FORCE_STOP_SERVICE; while true, STOP_SERVICE only
     * clears the starting flag.
     */
    var keepRunning = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun getNotification(): Notification {
        val packageManager = this.packageManager
        // Tapping the notification opens the host app's launch activity; PendingIntent needs
        // FLAG_IMMUTABLE or FLAG_MUTABLE when targeting Android 12 and later.
        val notificationIntent = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(this.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel id must match the "ixnobex" channel created in initChannels for the
        // notification to show on Android 8 and later.
        val builder = NotificationCompat.Builder(this, "ixnobex")
            .setSmallIcon(R.drawable.ic_ixnobex_default)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.app_background_notification))
            .setContentIntent(notificationIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        return builder.build()
    }

    /**
     * Passing c as true stops the service once the scanner has been rebound.
     */
    private fun restart(c: Boolean? = false) {
        // Cancelling first drops any pending restart, so several commands within two seconds
        // collapse into the last one.
        scope?.cancel("restart")
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope?.launch {
            delay(2000L)

            // While still bound, the scanner is unbound and restart is called again, waiting
            // another two seconds, until isBound reads false and the scanner is rebound.
            if (scanner.isBound) {
                Log.d("IxnobexForegroundService restart scanner is bounded - unbinding")
                scanner.onBeaconServiceUnbind()

                Log.d("IxnobexForegroundService restart after delay")
                restart(c)
            } else {
                Log.d("IxnobexForegroundService restart scanner is not bounded - configuring & bounding again")
                scanner.configureBeaconService()
                scanner.onBeaconServiceReady()
                // Only the stop paths pass true; the scanner is reconfigured and rebound before
                // stopSelf, whose onDestroy then cancels the scope.
                if(c == true) {
                    Log.d("IxnobexForegroundService stopSelf()")
                    stopSelf()
                }
            }
        }?.invokeOnCompletion(CancellationLogger)
    }

    /**
     * Create notification channels.
     */
    @SuppressLint("NewApi", "MissingPermission")
    fun initChannels(context: Context) {
        // Notification channels exist only from API 26, so older versions have nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Silent channel used by this service's own notification.
        var channel = NotificationChannel("ixnobex", "notione", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "notione"
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.lightColor = Color.BLUE
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)
        // Second channel with vibration on; the notification built in this class does not use it.
        channel = NotificationChannel("ixnobex1", "notione alarm", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "notione alarm"
        channel.enableLights(false)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }


    override fun onCreate() {
        super.onCreate()
        Log.d("IxnobexForegroundService onCreate()")
        initChannels(this)
        // Calling startForeground in onCreate covers the foreground deadline after
        // startForegroundService, whatever action arrives.
        startForeground(NOTIFICATION_ID, getNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("IxnobexForegroundService onDestroy()")
        scope?.cancel("onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A null intent, as on a sticky restart by the system, matches no branch and only returns
        // START_STICKY.
        when (intent?.action) {
            STOP_SERVICE -> {
                Log.d("IxnobexForegroundService stop service")
                IxnobexSdk.setStartingForegroundService(applicationContext, false)
                // With keep-running on, the scanner is left alone and the service keeps running.
                if(!keepRunning){
                    restart(true)
                }
                // START_NOT_STICKY keeps the system from recreating the service after this stop.
                return START_NOT_STICKY
            }
            START_SERVICE -> {
                IxnobexSdk.setStartingForegroundService(applicationContext, true)
                Log.d("IxnobexForegroundService start service")
                restart()
            }
            KEEP_RUNNING_SERVICE -> {
                keepRunning = true
                // Restarts only while the SDK's starting flag is off, leaving a scanner restarted
                // by START_SERVICE untouched.
                if(!IxnobexSdk.isStartingForegroundServiceEnabled(applicationContext)) {
                    restart()
                }
            }
            FORCE_STOP_SERVICE -> {
                keepRunning = false
                // Stops the service only when the SDK's starting flag is off; otherwise the
                // service stays up for that request.
                if(!IxnobexSdk.isStartingForegroundServiceEnabled(applicationContext)) {
                    restart(true)
                }
            }
        }
        return START_STICKY
    }
}
