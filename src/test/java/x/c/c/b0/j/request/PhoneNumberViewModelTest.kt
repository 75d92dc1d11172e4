package x.c.c.b0.j.request

import android.app.Application
import androidx.activity.ComponentActivity
import app.config.build.UserAccountStore
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.features.fenriza.R

/** Post-login "secure access" step: which phone numbers pass, and that an empty "+48" skips the step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberViewModelTest {

    @Test
    fun acceptsPolishNumbersOnlyAndSkipsWhenNoNumberIsGiven() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = PhoneNumberViewModel()

        viewModel.validateNumber("600 100 200")
        assertNull(viewModel.getErrorMessage().value)
        viewModel.validateNumber("+48600100200")
        assertNull(viewModel.getErrorMessage().value)
        viewModel.validateNumber("48-600")
        assertEquals(R.string.logged_in_number_characters_unallowed, viewModel.getErrorMessage().value)
        viewModel.validateNumber("+49600100200")
        assertEquals(R.string.logged_in_number_polish_length, viewModel.getErrorMessage().value)

        // Only the country code, with the error still shown: the step moves on without a request.
        var next = 0
        viewModel.navigateNextEvent.observe(activity) { next++ }
        viewModel.submitNumber("+48")
        assertEquals(1, next)
        assertEquals(false, viewModel.getLoading().value)
    }

    @Test
    fun storesTheNumberWithoutTheSpacesTheFormatterAdds() {
        RuntimeEnvironment.getApplication().openAppContext()
        val viewModel = PhoneNumberViewModel()
        viewModel.validateNumber("600 100 200")
        viewModel.submitNumber("600 100 200")
        assertEquals("600100200", UserAccountStore.getPhoneNumber())
    }
}
