/*
 * Extension helpers that re-emit a LiveData value or show a snackbar from an activity or from a
 * fragment.
 */
package app.ui.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.messages.showSnackbarMessage
import com.google.android.material.snackbar.Snackbar

// Re-assigns the current value so that observers are notified again.
fun <T> MutableLiveData<T>.refreshValue() {
    value = value
}

fun AppCompatActivity.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    // Anchors to the activity's root content view rather than a layout-specific view.
    Snackbar.make(findViewById(android.R.id.content), message, duration).show()
}

/**
 * Throws through requireActivity if the fragment is not attached.
 */
fun Fragment.showFragmentSnackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT) =
    requireActivity().showSnackbarMessage(message, duration)
