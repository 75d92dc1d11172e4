package pl.lorletix.features.addcar

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import app.gps.model.PersonalData
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Change the car owner's details: a filled form goes back as the corrected details; a PESEL
 * whose check digit is wrong keeps the screen open with the PESEL error; a company's ID is only
 * required, with no check digit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeOwnerDetailsActivityTest {

    private fun openFilled(pesel: String, person: Boolean = true): ChangeOwnerDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeOwnerDetailsActivity::class.java)
            .putExtra(ChangeOwnerDetailsActivity.EXTRA_CORRECTED_DETAILS, PersonalData())
        // Not made visible: Robolectric's spinner reports its own setSelection with no item view,
        // which the screen's listener does not take.
        val activity = Robolectric.buildActivity(ChangeOwnerDetailsActivity::class.java, intent).create().start().resume().get()
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        type(R.id.nameEditText, "Jan")
        type(R.id.surNameEditText, "Kowalski")
        type(R.id.streetNameEditText, "Polna")
        type(R.id.houseNumerEditText, "5")
        type(R.id.postcodeEditText, "00-950")
        type(R.id.cityEditText, "Warszawa")
        type(R.id.peselEditText, pesel)
        activity.findViewById<android.widget.RadioButton>(R.id.personRB).isChecked = person
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        return activity
    }

    @Test
    fun savedFormIsReturnedAsCorrectedDetails() {
        val activity = openFilled("44051401359")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent
            .getSerializableExtra(ChangeOwnerDetailsActivity.EXTRA_CORRECTED_DETAILS) as PersonalData
        assertEquals("Kowalski", saved.surname)
        assertEquals("00-950", saved.postalCode)
        assertEquals("44051401359", saved.pesel)
        assertEquals(activity.resources.getStringArray(R.array.street_types_array)[0], saved.streetPrefix)
    }

    @Test
    fun wrongPeselCheckDigitKeepsTheForm() {
        val activity = openFilled("44051401358")

        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.pesel_invalid),
            activity.findViewById<TextInputLayout>(R.id.inputPesel).error?.toString())
    }

    @Test
    fun companyIdNeedsNoCheckDigitButMustNotBeBlank() {
        assertTrue(openFilled("REGON 123", person = false).isFinishing)

        val blank = openFilled("   ", person = false)
        assertFalse(blank.isFinishing)
        assertEquals(blank.getString(R.string.this_field_cant_be_empty),
            blank.findViewById<TextInputLayout>(R.id.inputPesel).error?.toString())
    }
}
