package app.policy

import android.app.Activity
import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The policy end date of an own policy is typed as dd.mm.yyyy: the watcher adds the dots while
 * typing forward and accepts only a real day, month and a year from 1970.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTextWatcherTest {

    // Shown on a screen like the policy form's field: the watcher posts the dot through the view.
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val editText = EditText(activity).also { activity.setContentView(it) }
    private val watcher = DateTextWatcher(editText).also { editText.addTextChangedListener(it) }

    private fun type(text: String) {
        text.forEach {
            editText.append(it.toString())
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun typingDigitsInsertsTheDotsAndGivesAValidDate() {
        type("31122030")

        assertEquals("31.12.2030", editText.text.toString())
        assertTrue(watcher.isValidDate())
    }

    @Test
    fun impossibleDatesAndAMissingDotAreRefused() {
        listOf("32.01.2030", "01.13.2030", "01.01.1969", "12.3456789").forEach {
            editText.setText(it)
            assertFalse(it, watcher.isValidDate())
        }
    }
}
