/*
 * Shows a one-button alert that greets the user or, when built with the error flag, says no offer
 * is available. newInstance stores that flag in the fragment arguments. onCreateDialog reads it to
 * pick the title and message strings and styles them with font spans, and onResume then sizes and
 * centres the dialog window.
 */
package app.offers.welcome.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.device.DensityUtils
import app.device.ScreenUtils
import app.util4.setFontSpan
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class WelcomeDialogFragment : DialogFragment() {

    /**
     * Read lazily from the arguments, so the fragment must be created through newInstance; the
     * value is kept for the fragment's lifetime.
     */
    private val isError by lazy {
        arguments!!.getBoolean(ARG_IS_ERROR)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title : String
        val message : String
        if (isError) {
            title = context!!.getString(R.string.yu_welcome_no_offer)
            message = context!!.getString(R.string.yu_welcome_no_offer_message)
        } else {
            title = context!!.getString(R.string.yu_welcome)
            message = context!!.getString(R.string.yu_welcome_message)
        }
        val titleSpan = SpannableString(title)
        // The title gets a medium font at size 20 and a darker colour than the message.
        titleSpan.setFontSpan("sans-serif-medium",R.color.black_six_87, 20f)
        val messageSpan = SpannableString(message)
        messageSpan.setFontSpan("sans-serif", R.color.black_six_54)

        val customTitle = TextView(context).apply {
            text = titleSpan
            // 24 dp on the left, top and right, with only 8 dp below so the message sits close to
            // the title.
            val horizontalPadding = DensityUtils.dpToPx(24f, context).toInt()
            setPadding(horizontalPadding, horizontalPadding, horizontalPadding, DensityUtils.dpToPx(8f, context).toInt())
        }
        return AlertDialog.Builder(context!!)
                .setCustomTitle(customTitle)
                .setMessage(messageSpan)
                .setPositiveButton("Rozumiem", this::dismissDialog)
                .create()
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            val params = it.window?.attributes
            // Width is six sevenths of the shorter screen side, so 1080 gives 925 after integer
            // division; it is set on each resume, once the dialog window exists.
            params?.width = ScreenUtils.getShorterSide() * 6 / 7
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.attributes = params
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Matches the click listener signature; the button index is ignored.
     */
    private fun dismissDialog(dialog : DialogInterface, button : Int) {
        dialog.dismiss()
    }

    companion object {
        const val TAG = "YuWelcomeDialogFragment"
        const val ARG_IS_ERROR = "isError"
        @JvmStatic
        fun newInstance(isError: Boolean) : WelcomeDialogFragment = WelcomeDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_ERROR, isError)
            }
        }
    }
}
