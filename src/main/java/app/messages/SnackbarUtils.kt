/*
 * Extension helpers that show a Snackbar on the host activity's root content view, from a resource
 * or a string, lasting LENGTH_SHORT unless given.
 */
package app.messages

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Activity.showSnackbar(messageRes: Int, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(findViewById(android.R.id.content), messageRes, length).show()
}

fun Activity.showSnackbarMessage(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(findViewById(android.R.id.content), message, length).show()
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.showFragmentSnackbar(messageRes: Int, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(requireActivity().findViewById(android.R.id.content), messageRes, length).show()
}
