/*
 * Shows the connect/disconnect image and switches it to the connected icon one second after
 * creation, through a delayed handler post.
 */
package app.connect.disconnect

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import pl.lorletix.features.connectui.R

class ConnectDisconnectObdFragment : Fragment() {
    private var savedState : Bundle? = null;
    /**
     * Bound to the looper of the thread that constructs the fragment, normally the main thread, so
     * the post runs there.
     */
    private val handler = Handler()
    private val delay = 1000L
    private val showConnectedRunnable : Runnable = Runnable { showConnectedIcon() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onShowAction()
        this.savedState = savedInstanceState
    }

    private fun onShowAction() {
        if (delay != 0L) {
            // Removing the callback first keeps only one pending post if onShowAction runs again.
            handler.removeCallbacks(showConnectedRunnable)
            // With the 1000 ms delay the icon switch runs about a second after onCreate, usually
            // after the view exists.
            handler.postDelayed(showConnectedRunnable, delay)
        }
    }

    private fun showConnectedIcon() {
        // The view may already be gone when the delayed call runs
        var connectedImageView = view?.findViewById<ImageView>(R.id.connectDisconnetImageView)
        connectedImageView?.setImageResource(R.drawable.ic_plugin_connected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_connect_disconnect, container, false)
    }

    companion object {
        const val TAG = "ConnectDisconnectObdFragment";
    }
}
