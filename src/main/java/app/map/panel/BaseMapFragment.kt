/*
 * Base for map panel fragments. It checks on attach that the host activity implements
 * MapController.
 */
package app.map.panel

import android.content.Context
import androidx.fragment.app.Fragment
import app.map.listener.MapEventDispatcher

abstract class BaseMapFragment : Fragment() {
    /**
     * This is resolved on first access, so reading it before the fragment is attached fails in
     * requireActivity.
     */
    val controller: MapController by lazy { requireActivity() as MapController }
    val mapCallbacks: MapEventDispatcher by lazy { controller.mapCallbacks() }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MapController) {
            throw IllegalStateException("Activity must be instance of MapController")
        }
    }
}
