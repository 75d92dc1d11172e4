/*
 * Static helpers for car screens: one fetches the ScreenManager service from a CarContext, and the
 * other checks whether the device's current UI mode type is car mode.
 */
package app.androidauto

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.device.AppEnvironment
import java.util.Objects.requireNonNull

object CarHelper {
    fun getScreenManager(carContext: CarContext): ScreenManager {
        // requireNonNull throws a NullPointerException rather than passing a null service on to
        // callers.
        return requireNonNull(carContext.getCarService(ScreenManager::class.java))
    }

    fun isCarUiMode(context: Context = AppEnvironment.context): Boolean {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Compares only the mode type, so night-mode flags in the configuration do not affect the
        // result.
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }
}
