/*
 * Shows a terms dialog and reports acceptance through an optional listener. The title and body
 * come from the fragment arguments, with string resources used when either is absent. newInstance
 * packs both strings into the arguments, and onCreateDialog reads them back and styles them as
 * spans. The accept handler calls the listener before dismissing, while cancelling only dismisses,
 * so callers are never told about a cancel. onResume then sets the window width to a fraction of
 * the shorter screen side.
 */
package insurance.yu.payment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.WindowManager
import app.device.ScreenUtils
import app.util4.setFontSpan
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class TermsDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "MonthlyAvailabilityDialogFragment"
        const val TITLE_KEY = "Title"
        const val TERMS_KEY = "TermsText"

        fun newInstance(title: String, termsText: String): TermsDialogFragment {
            val fragment = TermsDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(TERMS_KEY, termsText)
            fragment.arguments = bundle

            return fragment
        }

        private fun onAcceptClicked(
            dialogFragment: TermsDialogFragment,
            dialog: DialogInterface,
            which: Int,
        ) {
            // Acceptance is reported before dismissal, and a null listener makes accepting behave
            // like cancelling.
            dialogFragment.listener?.onTermsAccepted()
            dialog.dismiss()
        }

        private fun onCancelClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Kept only in memory and not in the arguments, so the caller must assign it after creation
     * and again whenever the fragment is recreated.
     */
    var listener: OnTermsAcceptedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle and a missing title key both fall through to the resource
        // title.
        val titleText = arguments?.getString(TITLE_KEY) ?: getString(R.string.yu_monthly_payment_terms_title)
        val title = SpannableString(titleText)
        title.setFontSpan(
            typeface = "sans-serif-medium",
            color = R.color.black_six_87,
            textSize = 20f
        )

        // The same fallback applies to the body, independently of the title: one can come from
        // arguments while the other comes from resources.
        val text = arguments?.getString(TERMS_KEY) ?: getString(R.string.yu_monthly_payment_terms_desc)
        val message = SpannableString(text)
        message.setFontSpan(
            typeface = "sans-serif",
            color = R.color.black_six_54
        )

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Akceptuję") { dialog, which -> onAcceptClicked(this, dialog, which) }
        builder.setNegativeButton("Anuluj", ::onCancelClicked)

        return builder.create()
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let { window ->
            val params = window.attributes
            // With a shorter side of 1080 px this gives 8640 / 9 = 960 px, wider than the 6/7
            // fraction used by the availability dialog.
            params.width = ScreenUtils.getShorterSide() * 8 / 9
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0f)
        }
    }

    interface OnTermsAcceptedListener {
        fun onTermsAccepted()
    }
}
