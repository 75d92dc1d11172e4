/*
 * Shows a small map with navigation details. It inflates its layout, offsets the map once it is
 * ready, and binds time left, distance left and the guide icon from view models shared with the
 * activity. Observers follow the view lifecycle, so they stop when the view is destroyed.
 */
package app.navi.pip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.device.intDpToPx
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import app.navi.progress.NaviFragmentsViewModel
import app.navi.topguide.TopGuideViewModel
import pl.lorletix.pelnodex.mobi.android.core.R

class NaviPipFragment : BaseMapFragment() {
    /**
     * activityViewModels shares these instances with other fragments of the same activity.
     */
    private val naviViewModel by activityViewModels<NaviFragmentsViewModel>()
    private val pipViewModel by activityViewModels<TopGuideViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_navi_pip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once the map is ready, apply a 40dp offset to it.
        mapCallbacks.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(success: Boolean) {
                // With no context at ready time the offset is skipped. The success flag is
                // ignored.
                context?.let {
                    controller.mapView.setOffsetPx(intDpToPx(40, it))
                }
            }
        })

        naviViewModel.infoPair.observe(viewLifecycleOwner) {
            // The pair's first value fills the time label and its second fills the distance label.
            requireView().findViewById<TextView>(R.id.timeLeftText).text = it.first
            requireView().findViewById<TextView>(R.id.distanceLeftText).text = it.second
        }

        pipViewModel.mainGuideIcon.onSet(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(R.id.mainGuideImage).setImageResource(it)
        }
    }
}
