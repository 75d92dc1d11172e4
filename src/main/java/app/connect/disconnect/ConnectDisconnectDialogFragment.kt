/*
 * A dialog that hosts the OBD connect/disconnect child fragment in its content frame and closes
 * itself through the DisconnectView contract. The child is created or recovered in onCreate and
 * attached in onViewCreated. onCreate therefore has to run first for the non-null assertion in the
 * transaction to hold.
 */
package app.connect.disconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import pl.lorletix.features.connectui.R

class ConnectDisconnectDialogFragment : DialogFragment(), DisconnectView {
    override fun close() {
        dismiss()
    }

    private var obdFragment: ConnectDisconnectObdFragment? = null

    var rootLayout: RelativeLayout? = null
    var contentFrame: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child manager already holds the fragment under its tag, so that
        // instance is reused instead of adding a second one.
        if (savedInstanceState != null) {
            obdFragment = childFragmentManager.findFragmentByTag(ConnectDisconnectObdFragment.TAG) as ConnectDisconnectObdFragment?
        }
        if (obdFragment == null) {
            obdFragment = ConnectDisconnectObdFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_connect_disconnect_dialog, container)
        rootLayout = v.findViewById(R.id.connectDisconnectRelativeLayout)
        contentFrame = v.findViewById(R.id.content_frame)

        // The title must be removed before the dialog window receives its content.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return v
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This tag is the one onCreate looks up after a restore.
        childFragmentManager.beginTransaction().replace(contentFrame!!.id, obdFragment!!, ConnectDisconnectObdFragment.TAG).commitAllowingStateLoss()
    }

    override fun isShowing(): Boolean {
        // True only while the fragment is added, not hidden, and its view is attached and visible.
        return isVisible
    }

    companion object {
        const val TAG = "CONNECT_DISCONNECT_DIALOG_VIEW"
        fun newInstance(): ConnectDisconnectDialogFragment {
            return ConnectDisconnectDialogFragment()
        }
    }
}
