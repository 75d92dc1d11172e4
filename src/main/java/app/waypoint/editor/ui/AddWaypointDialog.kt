/*
 * Shows a small dialog with two clickable rows, each of which opens GeocodeNewNaviActivity and
 * then dismisses the dialog. The rows differ only in the "request_code" extra they send: 323 for
 * the via-point row and 342 for the waypoint row. The click listeners are attached in
 * onViewCreated, once the layout inflated in onCreateView exists.
 */
package app.waypoint.editor.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import pl.lorletix.pelnodex.mobi.android.core.R

class AddWaypointDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_waypoint_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.viaPointButton)
            .setOnClickListener { onViaPointClicked(it) }
        requireView().findViewById<RelativeLayout>(R.id.wayPointButton)
            .setOnClickListener { onWayPointClicked(it) }
    }

    private fun onViaPointClicked(it: View?) {

        // The activity is started with startActivity rather than for a result, so the request code
        // reaches the target only as an intent extra.
        val intent = Intent(activity, GeocodeNewNaviActivity::class.java)
        intent.putExtra("request_code", 323)
        // If the fragment is detached, activity is null and the safe call skips the launch, but
        // dismiss still runs.
        activity?.startActivity(intent)
        dismiss()
    }

    private fun onWayPointClicked(it: View?) {
        val intent = Intent(activity, GeocodeNewNaviActivity::class.java)
        intent.putExtra("request_code", 342)
        activity?.startActivity(intent)
        dismiss()
    }

}
