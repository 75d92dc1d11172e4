package app.alnoza.card.add

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Adding a loyalty card: typed digits group in fours and the 16th digit completes the number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNumberWatcherTest {

    @Test
    fun typedCardNumberIsGroupedAndCompletedOnce() {
        val field = EditText(RuntimeEnvironment.getApplication())
        var completed = 0
        field.addTextChangedListener(CardNumberWatcher().apply { setOnCompleteListener { completed++ } })

        "123456789012345".forEach { field.text.append(it) }
        assertEquals(0, completed)
        field.text.append('6')

        assertEquals("1234 5678 9012 3456", field.text.toString())
        assertEquals(1, completed)
    }
}
