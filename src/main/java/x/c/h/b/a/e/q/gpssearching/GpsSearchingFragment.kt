/*
 * Map panel shown while GPS is searching. Its close button posts a new RouteStub event on the
 * EventBus.
 */
package x.c.h.b.a.e.q.gpssearching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.events2.EventBus
import app.navigation.progress.RouteStub
import app.map.panel.BaseMapFragment
import pl.lorletix.pelnodex.mobi.android.core.R

class GpsSearchingFragment : BaseMapFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gps_searching, container, false)
    }

    /**
     * The lookup tolerates a missing close button: if the layout lacks it, no listener is set and
     * nothing fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.closeButton) as ImageView?)?.setOnClickListener {
            EventBus.postEvent(RouteStub(), false)
        }
    }
}
