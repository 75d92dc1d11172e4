/*
 * Shows an indeterminate spinner ProgressDialog that the user cannot cancel, wrapped in a
 * DialogFragment and configured by the arguments newInstance sets. A style of 0 means the default
 * ProgressDialog theme, and any other value is passed in as the theme. With lockOrientation set,
 * the activity keeps its current orientation from onCreate until onDestroy, which restores full
 * user orientation.
 */
package app.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import app.ui.widgets.ScreenUtils
import pl.lorletix.pelnodex.mobi.android.core.R

class ProgressDialogFragment : DialogFragment() {

    @StyleRes
    private var style = 0
    private var lockOrientation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        val args = arguments
        // Without arguments, as with the plain constructor, style stays 0 and no orientation lock
        // is applied.
        if (args != null) {
            style = args.getInt(STYLE)
            lockOrientation = args.getBoolean(LOCK_ORIENTATION)
        }

        if(lockOrientation) {
            ScreenUtils.applyCurrentOrientation(activity)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createProgressDialog()
        dialog.setMessage(getString(R.string.autosotp_progress_desc))
        dialog.setIndeterminate(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        if(lockOrientation) {
            ScreenUtils.setFullUserOrientation(activity)
        }
    }

    private fun createProgressDialog(): ProgressDialog {
        // newInstance() leaves style at 0 and uses ProgressDialog(activity), while a nonzero style
        // id uses the two-argument theme constructor.
        return if (style == 0) ProgressDialog(activity) else ProgressDialog(activity, style)
    }

    companion object {

        const val TAG = "ProgressDialogFragment.TAG"
        const val STYLE = "ProgressDialogFragment.STYLE"
        const val LOCK_ORIENTATION = "ProgressDialogFragment.LOCK_ORIENTATION"

        @JvmStatic
        fun newInstance(@StyleRes style: Int = 0, lockOrientation: Boolean = false): ProgressDialogFragment {
            val dialog = ProgressDialogFragment()

            val args = Bundle()
            args.putSerializable(STYLE, style)
            args.putBoolean(LOCK_ORIENTATION, lockOrientation)

            dialog.arguments = args
            return dialog
        }
    }

}
