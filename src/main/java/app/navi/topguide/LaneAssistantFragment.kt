/*
 * Shows a lane guidance panel over the map, driven by the activity-scoped TopGuideViewModel.
 * onViewCreated gives the lane list a horizontal layout, then observes guideVisible and
 * currentManeuver. Both observers recompute visibility through shouldShowLaneAssistant, so the
 * panel appears only when the guide is visible and a maneuver exists. Each non-null maneuver fills
 * the distance, the destination and an optional coloured road mark. It also attaches a new
 * LastAdapter over the maneuver's lanes, using item_guide_lane for every row.
 */
package app.navi.topguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.DistanceFormatter
import app.map.panel.BaseMapFragment
import app.navigation.route.RoadSymbol
import app.poi.model.types.RoadMark
import app.util2.fragmentViewBinding
import com.github.nitrico.lastadapter.BaseType
import com.github.nitrico.lastadapter.ItemType
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.build.BR
import pl.lorletix.pelnodex.mobi.android.core.R
import app.ui.binding.LaneAssistantBinding
import app.ui.binding.ItemGuideLaneBinding

class LaneAssistantFragment : BaseMapFragment() {

    companion object {
        fun create() = LaneAssistantFragment()
    }

    /**
     * activityViewModels returns the instance scoped to the hosting activity, so this fragment
     * reads the same guide state as the activity's other users.
     */
    private val viewModel by activityViewModels<TopGuideViewModel>()
    private val viewBinding by fragmentViewBinding(LaneAssistantBinding::bind)

    /**
     * Reads both current values, so it gives the same answer whichever observer calls it; for
     * example, guide visible with a null maneuver gives false.
     */
    private fun shouldShowLaneAssistant() = viewModel.guideVisible.value && viewModel.currentManeuver.value != null

    /**
     * Used as an expression over the enum, so the when must cover every RoadSymbolColor value; a
     * new colour will not compile until it is mapped here.
     */
    private fun mapLaneColor(color: RoadSymbol.RoadSymbolColor): RoadMark.Color2 {
        return when (color) {
            RoadSymbol.RoadSymbolColor.YELLOW -> RoadMark.Color2.YELLOW
            RoadSymbol.RoadSymbolColor.RED -> RoadMark.Color2.RED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lane_assistant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            super.onViewCreated(view, savedInstanceState)

            // A horizontal orientation without reversal puts the lanes in one left-to-right row.
            guideLanesRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // The observed value is ignored; visibility always comes from both sources together.
            viewModel.guideVisible.observeValue(viewLifecycleOwner) {
                laneAssistantContainer.setVisible(shouldShowLaneAssistant())
            }

            viewModel.currentManeuver.observeValue(viewLifecycleOwner) {
                // Visibility is updated before the null check, so a null maneuver hides the panel
                // and leaves the old texts in place.
                laneAssistantContainer.setVisible(shouldShowLaneAssistant())
                it ?: return@observeValue

                // The distance is shown only below six lanes: five lanes show it, six hide it.
                distanceText.setVisible(it.lanes.size < 6)
                // toInt truncates, so 149.9 becomes 149 before formatting.
                distanceText.text = DistanceFormatter.formatDistanceWithSpace(context, it.distance.toInt())
                destinationText.text = it.destination
                // When extraInfo is null the mark is only hidden; its previous background and text
                // are not cleared.
                destinationRoadMark.setVisible(it.extraInfo != null)
                it.extraInfo?.let {
                    val colors = mapLaneColor(it.color)
                    destinationRoadMark.setBackgroundResource(colors.drawable)
                    destinationRoadMark.text = it.name
                    destinationRoadMark.setTextColor(colors.getTextColorInt(requireContext()))
                }

                // A new adapter is built and attached on every maneuver update, replacing the
                // previous one; each lane is bound to the layout's item variable.
                LastAdapter(it.lanes, BR.item)
                        .handler(object : TypeHandler {
                            // Returns the same layout type for every item, whatever its value or
                            // position.
                            override fun getItemType(item: Any, position: Int): BaseType {
                                return object : ItemType<ItemGuideLaneBinding>(R.layout.item_guide_lane) {
                                    override fun onBind(holder: Holder<ItemGuideLaneBinding>) {
                                        // separator is hidden before the first lane
                                        holder.binding.separator.setVisible(holder.adapterPosition != 0)
                                    }
                                }
                            }
                        })
                        .into(guideLanesRecycler)
            }
        }
    }

}
