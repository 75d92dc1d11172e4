/*
 * Fragment counterpart of ThemedActivity. A lazily built DayNightController bound to this fragment
 * is initialized in onStart and uninitialized in onStop. Each onModeChanged passes through the
 * ThemeAware default to the day or night hook, and both hooks are empty here.
 */
package app.ui.dialogs

import androidx.fragment.app.Fragment
import app.daynight.DayNightController
import app.device.Initializable
import app.drive.mode.DriveMode

internal class ThemedFragment : Fragment(), ThemeAware, DayNightController.DayNightCallback {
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
}
