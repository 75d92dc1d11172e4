/*
 * Runs a sequence of post-login steps chosen by the "STEPS_LIST" intent extra, where each step is
 * a fragment built from a tag-to-factory table. On first creation, onCreate adds a fragment for
 * each listed tag in table order and then advances to the first step. On recreation it only logs,
 * and createStepFragment rebuilds fragments by tag with canBeRepeated set to false. An empty list
 * ends the flow at once, and any finish posts a LOGGED_IN dialog event.
 */
package pl.lorletix.features.fenriza

import android.os.Bundle
import app.events2.DialogEvent
import app.crashlog.feature.ConsoleFileTagLogger
import app.fenriza.BaseLoggedInFragment
import app.fenriza.StepByStepActivity
import x.c.c.b0.j.carhistory.CarHistoryFragment
import x.c.c.b0.j.nearby.NearbyConnectFragment
import loggedin.permissions.BatteryOptFragment
import loggedin.permissions.LocationPermissionFragment
import x.c.c.b0.j.request.SecureAccessFragment
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra

class LoggedInActivity : StepByStepActivity() {

    private val fileLogger = ConsoleFileTagLogger("LoggedInActivity", "pelnodex-log.txt")

    private val secureAccessTag = "LoggedInSecureAccessFragment"
    private val backgroundLocationTag = "LoggedInBackgroundLocationFragment"
    private val batteryOptTag = "LoggedInBackgroundBatteryOptFragment"
    private val nearbyConnectTag = "LoggedInNearbyConnectFragment"
    private val carHistoryTag = "LoggedInCarHistoryFragment"

    private val steps by lazyIntentExtra<List<String>>("STEPS_LIST")

    /**
     * The order of this table, not the order of the extra, fixes the order of the steps.
     */
    private val fragmentFactories: List<Pair<String, (Boolean) -> BaseLoggedInFragment>> =
        listOf(secureAccessTag to { canBeRepeated -> SecureAccessFragment.newInstance(canBeRepeated) },
            backgroundLocationTag to { canBeRepeated -> LocationPermissionFragment.newInstance(canBeRepeated) },
            batteryOptTag to { canBeRepeated -> BatteryOptFragment.newInstance(canBeRepeated) },
            nearbyConnectTag to { canBeRepeated -> NearbyConnectFragment.newInstance(canBeRepeated) },
            carHistoryTag to { canBeRepeated -> CarHistoryFragment.newInstance(canBeRepeated) })

    // Adds a step for every known tag contained in [steps], in the order of fragmentFactories
    private fun addSteps(steps: List<String>) =
        fragmentFactories.forEachIndexed { index, pair ->
            val tag = pair.first
            val factory = pair.second

            // Only the first table entry gets false; for example, a list with the location and car
            // history tags gives index 1 and index 4, so both get true.
            val canRepeat = index > 0

            // Tags in the list that are absent from the table are ignored, and a tag listed twice
            // still adds just one step, because the loop runs over the table.
            if (steps.contains(tag)) {
                addStep(factory(canRepeat))
            }

        }


    private val stepsExtra: ArrayList<String> get() = steps as ArrayList<String>

    override fun provideAnalyticsId(): Int {
        return -1
    }

    /**
     * Posting here covers every exit, including the empty-list case in onCreate, since
     * completeFlow calls finish.
     */
    override fun finish() {
        DialogEvent(DialogEvent.DialogType.LOGGED_IN).post()
        super.finish()
    }

    override fun completeFlow() {
        finish()
    }

    override fun setCurrentStep(resId: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setAppBarVisible(false)
        setIndicatorsVisible(false)

        if (stepsExtra.isEmpty()) {
            completeFlow()
        } else {

            // A non-null bundle means the activity is being recreated, so steps are not added
            // again.
            if (savedInstanceState == null) {
                fileLogger.write("adding steps, step.size() ==${stepsExtra.size}")
                addSteps(stepsExtra)

                stepForward()
            } else {
                fileLogger.write("recreate activity")
            }


        }
    }

    /**
     * Returns null for an unknown tag, and unlike addSteps it passes false to every factory.
     */
    override fun createStepFragment(tag: String): BaseLoggedInFragment?
        = fragmentFactories.find { it.first == tag }?.second?.invoke(false)

}
