package expenses.form

import android.app.Application
import androidx.activity.ComponentActivity
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.expense.category.OtherExpenseHolder
import app.expense.model.ExpenseCategory
import app.expenses.details.viewmodel.ExpensesDetailsViewModel
import app.model.expense.OtherExpenseRecord
import expenses.main.ExpensesMainViewModel
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Expenses: a cost recorded in the expense form is kept by the MAIN server and listed in its category, an
 * edit changes it, the expenses screen sums it, and deleting it removes it; a cost no longer kept can't be deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FillOutFormViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aCostIsRecordedEditedSummedAndDeleted() {
        val form = FillOutFormViewModel(ExpenseCategory.OTHER, null, null)
        (form.expenseStrategy as OtherExpenseHolder).apply {
            receiptPrice.value = "120.50"
            description.value = "Myjnia"
            setPurchaseDate(System.currentTimeMillis())
        }
        await(form.onSaveClicked())
        val details = ExpensesDetailsViewModel(ExpenseCategory.OTHER, null)
        awaitMain { details.records.value.isNotEmpty() }
        val saved = details.records.value.single() as OtherExpenseRecord
        assertEquals(12_050L, saved.money.getPennies())
        assertEquals("Myjnia", saved.description)

        val edit = FillOutFormViewModel(ExpenseCategory.OTHER, null, saved)
        (edit.expenseStrategy as OtherExpenseHolder).receiptPrice.value = "99"
        await(edit.onSaveClicked())
        await(details.fetchDetails())
        val edited = details.records.value.single() as OtherExpenseRecord
        assertEquals(saved.id, edited.id)
        assertEquals(9_900L, edited.money.getPennies())

        val summary = ExpensesMainViewModel()
        awaitMain { summary.insurances.value.isNotEmpty() }
        assertEquals(9_900L, summary.insurances.value.single().money.getPennies())

        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deleted = mutableListOf<Boolean>()
        repeat(2) {
            val delete = FillOutFormViewModel(ExpenseCategory.OTHER, null, edited)
            delete.deleteResult.observe(owner) { deleted.add(it) }
            await(delete.onDeleteClicked())
        }
        await(details.fetchDetails())
        assertTrue(details.records.value.isEmpty())
        assertEquals(listOf(true, false), deleted)
    }

    @Test
    fun aPriceWithADecimalCommaIsRecorded() {
        val form = FillOutFormViewModel(ExpenseCategory.OTHER, null, null)
        (form.expenseStrategy as OtherExpenseHolder).apply {
            receiptPrice.value = "12,50"
            setPurchaseDate(System.currentTimeMillis())
        }
        await(form.onSaveClicked())
        val details = ExpensesDetailsViewModel(ExpenseCategory.OTHER, null)
        awaitMain { details.records.value.isNotEmpty() }
        assertEquals(1_250L, details.records.value.single().money.getPennies())
    }

    private fun await(job: Job) = awaitMain { job.isCompleted }
}
