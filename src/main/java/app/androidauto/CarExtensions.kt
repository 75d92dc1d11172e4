/*
 * Adds a CarContext extension that fetches the AppManager car service.
 */
package app.androidauto

import androidx.car.app.AppManager
import androidx.car.app.CarContext

fun CarContext.getAppManager(): AppManager {
    return this.getCarService(AppManager::class.java)
}
