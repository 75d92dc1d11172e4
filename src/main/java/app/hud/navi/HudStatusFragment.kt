/*
 * Shows a status text and its matching icon on the HUD. setStatus draws at once when the text view
 * is bound; otherwise it stores the status in arguments under TAG, and onViewCreated shows it
 * after binding views. The status Int is used both as the string resource for the text and as the
 * input to HudStatusIcons for the icon.
 */
package app.hud.navi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.hud.presenter.HudStatusIcons
import pl.lorletix.pelnodex.mobi.android.core.R

class HudStatusFragment : HudBaseFragment() {

    // Binding ui

    private var statusView: TextView? = null
    private var iconView: ImageView? = null

    private fun bindViews(view: View) {
        statusView = view.findViewById(R.id.tv_hud_status)
        iconView = view.findViewById(R.id.iv_hud_icon)
    }

    /**
     * status must be a string resource id because it goes to setText; the same id picks the icon.
     */
    private fun showStatus(status: Int) {
        statusView?.setText(status)
        iconView?.setImageResource(HudStatusIcons.iconForStatus(status))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hud_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // TAG also serves as the key for the stored status in the bundle.
        if (arguments != null) {
            showStatus(requireArguments().getInt(TAG))
        }
    }

    override val fragmentTag: String
        get() = TAG

    companion object {

        const val TAG = "HUD_STATUS_FRAGMENT"

        fun newInstance(): HudStatusFragment {
            return HudStatusFragment()
        }
    }

    fun setStatus(status: Int) {
        // A non-null statusView means the views are bound; setStatusView can change this check
        // from outside.
        if (statusView != null) {
            showStatus(status)
        } else {
            // Views are not bound yet: keep the status for onViewCreated
            val args = Bundle()
            args.putInt(TAG, status)
            arguments = args
        }
    }

    fun setIconView(iconView: ImageView?) {
        this.iconView = iconView
    }

    fun setStatusView(statusView: TextView?) {
        this.statusView = statusView
    }

    fun getIconView(): ImageView? {
        return iconView
    }

    fun getStatusView(): TextView? {
        return statusView
    }
}
