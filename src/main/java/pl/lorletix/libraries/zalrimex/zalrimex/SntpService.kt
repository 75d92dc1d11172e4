/*
 * Keeps Clock2's offset to server time in step with SNTP servers. onCreate fills the host list,
 * registers for date and time-change broadcasts and starts a pass; a pass walks the hosts in order
 * through one shared iterator, stops at the first host that gives an offset, and posts a
 * SynchronizationEvent carrying the result. A host whose client cannot be built is retried on the
 * handler at one-second intervals before the pass moves on. A date or time change cancels pending
 * handler work and starts over from the first host; onDestroy unregisters the receiver and clears
 * the handler.
 */
package pl.lorletix.libraries.zalrimex.zalrimex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.device.Clock2
import app.events2.EventBus
import app.events.navigation.SynchronizationEvent
import app.log2.AppLogger
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.lifecycle.service.MainThreadHandler
import app.config.zalrimex.ServiceComponent
import net.time.sntp.client.SntpClient
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class SntpService(val context: Context, val handler: MainThreadHandler) : ServiceComponent {
	private val hosts = ArrayList<String>()
	private val logger = ConsoleFileTagLogger("SntpService")
	/**
	 * Shared by restartSync, syncNextHost and onSntpResult; restartSync replaces it after onCreate
	 * fills the list, before it is first read.
	 */
	private var hostIterator: Iterator<String> = hosts.iterator()

	private val dateTimeChangedReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			AppLogger.logDebug("SntpServiceSntpService - timeChanged")
			// Drops any pending delayed retry so an older pass does not run alongside the new one.
			handler.removeCallbacksAndMessages(null)
			handler.runOnMainThread { restartSync() }
		}
	}

	private fun applySyncResult() {
		logger.writeLong("SntpServiceSntpTime", Clock2.getServerTime())
		logger.writeLong("SntpServiceSntpTimeDiff", Clock2.timeOffset)
		logger.writeLong("SntpServiceSntpSynchronizeTime", System.currentTimeMillis())

		// Report a device clock that differs too much from the server time
		if (Math.abs(Clock2.timeOffset) > SYNC_INTERVAL_MS) {
			val exception: IllegalStateException = SystemTimeWrongException()
			CrashReporter.logException(exception)
		}
	}

	private fun syncNextHost() {
		if (hostIterator.hasNext()) {
			syncWithHost(hostIterator.next(), DEFAULT_RETRIES)
		} else {
			// Every host has been tried, so the pass ends with a failure event.
			EventBus.postEvent(SynchronizationEvent(false), false)
		}
	}

	private fun onSntpResult(client: SntpClient?) {
		val synced = synchronizeWithClient(client)
		// A failed host moves on to the next one; the event is posted only on success or when no
		// host is left.
		if (!synced && hostIterator.hasNext()) {
			syncNextHost()
		} else {
			EventBus.postEvent(SynchronizationEvent(synced), false)
		}
	}

	private fun restartSync() {
		// Cleared first so Clock2 holds no stale offset while the new pass runs.
		Clock2.timeOffset = 0L
		Clock2.offsetSet = false
		hostIterator = hosts.iterator()
		// With no hosts, no event is posted.
		if (!hostIterator.hasNext()) {
			return
		}
		syncWithHost(hostIterator.next(), DEFAULT_RETRIES)
	}

	private fun synchronizeWithClient(client: SntpClient?): Boolean {
		// Up to three attempts on the same client; the offset is scaled by 1000 and truncated, so
		// 0.2506 becomes 250.
		var retries = DEFAULT_RETRIES
		while (retries > 0) {
			--retries
			try {
				val localOffset = client!!.requestOffset()
				logger.write("Synchronized with " + client!!.serverName() + " - localOffset: " + localOffset)
				Clock2.timeOffset = (localOffset * 1000.0).toLong()
				Clock2.offsetSet = true
				applySyncResult()
				return true
			} catch (exception: Exception) {
				// Only after the final attempt fails is the offset cleared and the exception
				// logged, so the loop then ends with false.
				if (retries > 0) {
					if (client != null) {
						logger.write("Offset - ponawianie: " + client!!.serverName())
					}
					continue
				}
				Clock2.timeOffset = 0L
				Clock2.offsetSet = false
				AppLogger.logException(exception)
			}
		}
		return false
	}

	/**
	 * requestOffset failures are caught in synchronizeWithClient, so this catch only sees an
	 * UnknownHostException raised outside it, such as while building the client.
	 */
	private fun syncWithHost(host: String, retries: Int) {
		try {
			onSntpResult(SntpClient(host, timeoutMs))
		} catch (exception: UnknownHostException) {
			handler.runAfterDelay({
				// Starting at 3, the host is retried with 2, 1 and 0, giving four attempts one
				// second apart before the next host.
				if (retries - 1 >= 0) {
					logger.write("Client - ponawianie - $host")
					syncWithHost(host, retries - 1)
				} else {
					logger.write("ClientFailed - $host")
					syncNextHost()
				}
			}, 1000L)
		}
	}

	override fun onDelay(delay: Long) {
		super.onDelay(delay)
	}

	override fun onCreate() {
		hosts.add("vega.cbk.poznan.pl")
		hosts.add("time.google.com")
		hosts.add("tempus1.gum.gov.pl")
		hosts.add("tempus2.gum.gov.pl")
		val filter = IntentFilter()
		filter.addAction("android.intent.action.DATE_CHANGED")
		filter.addAction("android.intent.action.TIME_SET")
		// Listens for system date-change and time-set broadcasts.
		context.registerReceiver(dateTimeChangedReceiver, filter)
		restartSync()
	}

	override fun onDestroy() {
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is ignored so that shutdown can go on.
			context.unregisterReceiver(dateTimeChangedReceiver)
		} catch (ignored: IllegalArgumentException) {
		}

		// Cancels pending retries and restarts queued on the handler.
		handler.removeCallbacksAndMessages(null)
	}

	override fun onLogout() {
		super.onLogout()
	}

	override fun onNewExtras(extras: Bundle) {
		super.onNewExtras(extras)
	}

	override fun onRestart() {
		super.onRestart()
	}

	override fun provideRequiredPermissionsList() =
		super.provideRequiredPermissionsList()

	override fun getServiceName(): String = TAG

	inner class SystemTimeWrongException : IllegalStateException("SystemTimeIsWrong")

	companion object SntpServiceCompanion {
		const val TAG = "SntpService"
		val SNTP_TIME_ACTION = "pl.lorletix.pelnodex.mobi.android.SNTP_TIME"
		val SYNC_INTERVAL_MS = TimeUnit.HOURS.toMillis(3)
		private val DEFAULT_RETRIES = 3
		/**
		 * Read each time a client is built, so a change applies to later attempts.
		 */
		var timeoutMs: Int = 3000
	}
}
