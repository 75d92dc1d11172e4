package app.poi.card2

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import d.y.a.g_2
import i.f.b.f.n.b_2
import pl.lorletix.libraries.poicards.R

class FlotexDialogFragment : g_2() {

    companion object {
        fun create() : FlotexDialogFragment {
            return FlotexDialogFragment()
        }

        const val TAG = "FlotexDialogFragment.TAG"
    }

    /**
     * Also passed to setCanceledOnTouchOutside below, so a tap outside the dialog dismisses it.
     */
    override fun isCancelable() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return b_2(requireContext())
            .setView(layoutInflater.inflate(R.layout.dialog_flotex, null).apply {
                findViewById<Button>(R.id.closeButton).setOnClickListener {
                    dismiss()
                }

                findViewById<Button>(R.id.moreButton).setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner.example/?utm_source=app&utm_medium=popup&utm_campaign=partner")))
                }
            })
            .create()
            .apply {
                setCanceledOnTouchOutside(isCancelable)

                // Only portrait gets the full-width window; landscape keeps the default dialog
                // width.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

}
