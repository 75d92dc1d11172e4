/*
 * Activity that follows day/night changes through DayNightController. The controller is built
 * lazily with this activity as its callback, initialized in onStart and uninitialized in onStop,
 * so it is active only between those two calls. onModeChanged forwards to the ThemeAware default,
 * whose day and night hooks do nothing here.
 */
package app.ui.dialogs

import app.daynight.DayNightController
import app.device.Initializable
import app.drive.mode.DriveMode
import app.ui.widgets.BaseActivity

internal class ThemedActivity : BaseActivity(), ThemeAware, DayNightController.DayNightCallback {
    private val controller: Initializable by lazy {
        DayNightController(this)
    }

    override fun onStart() {
        super.onStart()
        controller.initialize()
    }

    override fun onStop() {
        super.onStop()
        controller.uninitialize()
    }

    override fun setDayNightMode(mode: DriveMode) {
        super<ThemeAware>.setDayNightMode(mode)
    }

    override fun onNightMode() {
    }

    override fun onDayMode() {
    }

    override fun onModeChanged(mode: DriveMode) {
        setDayNightMode(mode)
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }
}
