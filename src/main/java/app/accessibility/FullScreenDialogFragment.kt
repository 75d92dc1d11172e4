/*
 * Base class for dialog fragments that fill the screen. onCreate applies a full-screen style,
 * onCreateDialog removes the title bar, and onStart stretches the window to match its parent.
 */
package app.accessibility

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import pl.lorletix.libraries.uicomponents.R

abstract class FullScreenDialogFragment : DialogFragment {

    constructor() : super()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onCreateDialog, which onCreate guarantees.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PelnodexFullDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so its size is set here.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
