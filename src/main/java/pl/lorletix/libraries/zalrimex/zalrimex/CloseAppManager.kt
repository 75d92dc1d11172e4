/*
 * Writes app-state markers to a log file on create, destroy and restart, and acts as a broadcast
 * receiver that answers a shutdown broadcast by relaunching the launcher activity with a finish
 * action. The other lifecycle hooks pass straight to the ServiceComponent defaults. A companion
 * helper finishes and removes each of the app's tasks, but only when FeatureRegistry.stopService
 * reports true.
 */
package pl.lorletix.libraries.zalrimex.zalrimex

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.action2.AppIntents
import app.action2.FeatureRegistry
import app.crashlog.feature.ConsoleFileTagLogger
import app.config.zalrimex.ServiceComponent

/**
 * This class is responsible around full closing application
 */
class CloseAppManager(context: Context) : BroadcastReceiver(), ServiceComponent {
	/**
	 * Writes under the given tag to the named log file.
	 */
	private val logger = ConsoleFileTagLogger("CloseAppManager", "pelnodex-log.txt")
	
	override fun onDelay(delay: Long) = super.onDelay(delay)
	
	override fun onCreate() {
		logger.write(" --------------------------------- APP-STATE = STARTED --------------------------------- ")
	}
	
	override fun onDestroy() {
		logger.write(" --------------------------------- APP-STATE = STOPPED --------------------------------- ")
	}
	
	override fun onLogout() = super.onLogout()
	
	override fun onNewExtras(extras: Bundle) = super.onNewExtras(extras)
	
	override fun onReceive(context: Context, intent: Intent) {
		// Logs the extra stored under the shutdown action string, which is null when the broadcast
		// carries none.
		logger.write("appShutdownReceiver - onReceive - " + intent.getStringExtra(AppIntents.buildShutdownAction(context)))
		val finishIntent = Intent(context, AppIntents.launcherActivityClass())
		finishIntent.action = AppIntents.finishAction()
		// NEW_TASK lets a receiver context start an activity; together with CLEAR_TASK it clears
		// the existing task, so the launcher activity becomes its only activity and gets the
		// finish action.
		finishIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
		context.startActivity(finishIntent)
	}
	
	override fun onRestart() {
		logger.write(" --------------------------------- APP-STATE = RESTARTED --------------------------------- ")
	}
	
	override fun provideRequiredPermissionsList() = super.provideRequiredPermissionsList()
	
	
	override fun getServiceName(): String =
			CloseAppManager.TAG
	
	companion object CloseAppManagerCompanion {
		private const val TAG = "CloseAppManager"

		/**
		 * Does nothing unless stopService returns true.
		 */
		fun finishAllTasks(context: Context, exitTrigger: String) {
			if (FeatureRegistry.stopService(context)) {
				val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				for (task in manager.appTasks) {
					// Finishes every activity in the task and removes the task from the
					// recent-tasks list.
					task.finishAndRemoveTask()
				}
			}
		}
		
	}
}
