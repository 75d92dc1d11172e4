package app.accessibility

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs that lay out their own content, such as the radio player.
 */
abstract class BaseDialogFragment : DialogFragment()
