/*
 * Converts guidance events from an EventReceiver into StateLiveData values that the top guidance
 * fragment observes. Both subscriptions write into the fields below, and the subscriptions are
 * dropped when the view model is cleared.
 */
package app.navi.topguide

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import app.util2.StateLiveData
import navi.guide.lane.LaneInstruction

class TopGuideViewModel : ViewModel() {
    private val eventReceiver = EventReceiver()
        .subscribeSuspendTo<GuidanceEvent>(skipRetained = false) {
            // The guide counts as visible only when state equals 3; any other state hides it.
            guideVisible.value = it.state == 3
        }
        .subscribeSuspendTo<NavigationInstruction>(skipRetained = false) { instruction ->
            mainGuideIcon.value = instruction.imageResource
            nextGuideIcon.value = instruction.nextImageResource
            distanceToManeuver.value = instruction.stepDistanceLeft
            roadSymbol.value = instruction.streetRef to instruction.streetName
            currentManeuver.value = instruction.laneAssistant
        }

    val guideVisible = StateLiveData(false)
    /**
     * An icon value of 0 means no image, which the fragment uses to hide the next-guide container.
     */
    val mainGuideIcon = StateLiveData(0)
    val distanceToManeuver = StateLiveData(0)
    val nextGuideIcon = StateLiveData(0)
    val roadSymbol = StateLiveData("" to "")
    val currentManeuver = StateLiveData<LaneInstruction?>(null)

    override fun onCleared() {
        super.onCleared()
        // Removes the handlers so that events arriving after the view model is cleared no longer
        // write into its fields.
        eventReceiver.unsubscribeAll()
    }
}
