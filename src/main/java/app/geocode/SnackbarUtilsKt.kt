/*
 * Extension helpers that show a Snackbar, short by default, on an activity's content view, or from
 * a fragment through its host activity's showSnackbarMessage.
 */
package app.geocode

import androidx.fragment.app.Fragment
import app.messages.showSnackbarMessage
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.showSnackbar(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(findViewById(android.R.id.content), message, length).show()
}

fun Fragment.showFragmentMessage(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    requireActivity().showSnackbarMessage(message = message, length = length)
}
