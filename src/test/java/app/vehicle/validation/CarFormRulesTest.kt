package app.vehicle.validation

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import addcar.ui.binding.ActivitySoftRegistrationDocumentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.features.addcar.R

/** Garage (add a car by its registration document): the form's cross-field rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarFormRulesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val form = ActivitySoftRegistrationDocumentBinding.inflate(LayoutInflater.from(context))
    private val rules = CarFormRules()

    @Test
    fun registrationBeforeProductionYearIsRejected() {
        form.productionYearInputLayout.editText!!.setText("2020")
        form.registerDateInputLayout.editText!!.setText("15/03/2019")
        assertFalse(rules.isRegisterDateValid(form.registerDateInputLayout, form.productionYearInputLayout))
        assertEquals(context.getString(pl.lorletix.libraries.uicomponents.R.string.register_date_prod_year_fail),
            form.registerDateInputLayout.error)

        form.registerDateInputLayout.editText!!.setText("15/03/2021")
        assertTrue(rules.isRegisterDateValid(form.registerDateInputLayout, form.productionYearInputLayout))
        assertNull(form.registerDateInputLayout.error)
    }

    @Test
    fun totalWeightMustExceedWeightAndBothStayWithin3500() {
        form.weightInputLayout.editText!!.setText("1200")
        form.totalWeightInputLayout.editText!!.setText("1800")
        assertTrue(rules.isWeightValid(form.weightInputLayout, form.totalWeightInputLayout))

        form.totalWeightInputLayout.editText!!.setText("1200")
        assertFalse(rules.isWeightValid(form.weightInputLayout, form.totalWeightInputLayout))

        form.weightInputLayout.editText!!.setText("3600")
        assertFalse(rules.isWeightValid(form.weightInputLayout, form.totalWeightInputLayout))
        assertEquals(context.getString(pl.lorletix.libraries.uicomponents.R.string.weight_max_fail),
            form.weightInputLayout.error)
    }
}
