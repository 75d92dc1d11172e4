/*
 * Tracks the device's battery and power state and writes each reading to the logger. onCreate must
 * run first, because it sets powerManager, which every log method dereferences with !!. It then
 * registers one receiver for battery, screen, power-save and idle broadcasts. The sticky battery
 * intent returned by that registration seeds the charging flag and the battery level. Screen
 * broadcasts and StatusHolder events both trigger a full re-read through readInitialStatus.
 * onDestroy undoes the subscriptions and the registration.
 */
package pl.lorletix.libraries.zalrimex.zalrimex.powerservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import app.events2.EventReceiver
import app.location.status.StatusHolder
import app.log2.CompositeLogger
import app.config.zalrimex.ServiceComponent
import zalrimex.power.SaveBatteryManager

class PowerService(val context: Context, val logger: CompositeLogger) : ServiceComponent {

  companion object {
    const val TAG = "PowerService"
  }

  private val eventBus = EventReceiver(this)

  private val batteryReporter = SaveBatteryManager(context, logger)

  private var powerManager: PowerManager? = null

  /**
   * Last charging state set by updateBattery; the receiver compares each battery broadcast against
   * it.
   */
  private var charging = false

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

      if (intent.action == Intent.ACTION_BATTERY_CHANGED) {

        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL

        // Only a flip in charging state is forwarded, so a level drop from 50 to 49 while still
        // charging reaches neither the logger nor batteryReporter.
        if (charging != isCharging) {
          updateBattery(intent)
        }

      } else if (intent.action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
        logPowerSaveMode()

      } else if (intent.action == PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED) {
        logDeviceIdleMode()

      } else {
        // Reached by the screen on/off actions in the filter, which re-read the sticky battery
        // intent and every power flag.
        readInitialStatus()
      }
    }
  }

  private fun readInitialStatus() {
    val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Registering a null receiver only returns the current sticky battery intent, which may be
    // null; updateBattery then returns early.
    updateBattery(context.registerReceiver(null, filter))

    logPowerSaveMode()
    logDeviceIdleMode()
    logIgnoringBatteryOptimizations()
  }

  private fun updateBattery(batteryStatus: Intent?) {
    if (batteryStatus == null)
      return

    val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
        status == BatteryManager.BATTERY_STATUS_FULL

    logger.write("$TAG IsCharging: $charging")


    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat()
    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
    // Float division scaled to percent: level 45 of scale 100 gives 45.0, and level 3 of scale 4
    // gives 75.0.
    val batteryPct = level / scale * 100

    batteryReporter.onBatteryChanged(batteryPct, charging)

    logger.write("$TAG BatteryLevel: $batteryPct%")
  }

  private fun logDeviceIdleMode() {
    // isDeviceIdleMode exists only from API 23, so older devices log nothing here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
      return

    val dozeMode = powerManager!!.isDeviceIdleMode
    logger.write("$TAG DeviceIdleMode: $dozeMode")
  }

  private fun logIgnoringBatteryOptimizations() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
      return

    val allowed = powerManager!!.isIgnoringBatteryOptimizations(context.packageName)
    logger.write("$TAG IgnoringBatteryOptimizations: $allowed")
  }

  private fun logPowerSaveMode() {
    val saveMode = powerManager!!.isPowerSaveMode
    logger.write("$TAG PowerSaveMode: $saveMode")
  }

  /**
   * The event's payload is ignored; any StatusHolder event causes a full re-read.
   */
  private fun onStatusEvent(gpsStatusEvent: StatusHolder) {
    readInitialStatus()
  }

  override fun onCreate() {
    // This has to come before the log calls below, which would throw on a null powerManager.
    powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    batteryReporter.initialize()

    logPowerSaveMode()
    logDeviceIdleMode()
    logIgnoringBatteryOptimizations()

    val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    filter.addAction(Intent.ACTION_SCREEN_ON)
    filter.addAction(Intent.ACTION_SCREEN_OFF)

    // Each action is added only from the API level where it exists: power-save from 21,
    // device-idle from 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
      }
    }

    // The returned sticky intent gives charging and level a starting value before any broadcast
    // arrives.
    updateBattery(context.registerReceiver(receiver, filter))
    eventBus.subscribeSuspendTo(StatusHolder::class.java, false) {
      onStatusEvent(it)
    }
  }

  override fun getServiceName(): String = TAG

  /**
   * Teardown mirrors onCreate, and unregistering a receiver that was never registered throws, so
   * this relies on onCreate having run.
   */
  override fun onDestroy() {
    eventBus.unsubscribeAll()
    batteryReporter.uninitialize()
    context.unregisterReceiver(receiver)
  }

}
