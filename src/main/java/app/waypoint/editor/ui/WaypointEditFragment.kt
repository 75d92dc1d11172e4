/*
 * Inflates the bottom panel for editing waypoints and wires its save button to post an
 * EmptyEventKey on EventBus with false as the second argument. Map readiness callbacks are
 * accepted but change nothing.
 */
package app.waypoint.editor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.events2.EventBus
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import pl.lorletix.pelnodex.mobi.android.core.R

class WaypointEditFragment : BaseMapFragment(), MapEventDispatcher.MapReadyListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_editing_waypoint_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() here returns the view just passed in, since onCreateView has already
        // returned it.
        val saveButton = requireView().findViewById<Button>(R.id.saveButton)
        saveButton.setOnClickListener {
            EventBus.postEvent(EmptyEventKey(), false)
        }
    }

    override fun onMapReady(isReady: Boolean) {

    }
}
