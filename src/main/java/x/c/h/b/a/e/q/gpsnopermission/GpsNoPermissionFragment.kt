/*
 * Map panel for a missing GPS permission. Once its view exists, the check button opens the GPS
 * dialog in this fragment's lifecycle scope.
 */
package x.c.h.b.a.e.q.gpsnopermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.map.panel.BaseMapFragment
import app.ui.dialog.GpsNoPermissionDialogBuilder
import pl.lorletix.pelnodex.mobi.android.core.R

class GpsNoPermissionFragment : BaseMapFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gps_no_permission_radius, container, false)
    }

    /**
     * The button is looked up after super and cast to a non-null TextView, so the layout must
     * contain it with that type or the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.checkGpsEnabledButton) as TextView).setOnClickListener {
            GpsNoPermissionDialogBuilder.showGpsDialog(requireContext(), lifecycleScope)
        }
    }
}
