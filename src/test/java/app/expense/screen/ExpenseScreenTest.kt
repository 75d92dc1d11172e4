package app.expense.screen

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.expense.model.ExpenseCategory
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseItem
import app.model.expense.OtherExpenseRecord
import app.money.Money
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.expenses.R
import java.time.Duration

/** The expenses screen composes its summary, its chart and one row per expense from the states it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1000dp")
class ExpenseScreenTest {

    @Test
    fun composesTheListAndTheChartFromTheGivenExpenses() {
        val now = System.currentTimeMillis()
        val records = listOf<ExpenseItem>(
            OtherExpenseRecord(null, null, Money(12_000L), -1L, now, "Myjnia"),
            OtherExpenseRecord(null, null, Money(3_050L), -1L, now, "Parking")
        )
        val tuples = listOf(ExpenseChartTuple(now - 86_400_000L, Money(5_000L)), ExpenseChartTuple(now, Money(15_050L)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            ExpenseScreen(
                mutableStateOf(false), mutableStateOf(false), mutableStateOf(records), mutableStateOf(tuples),
                {}, ExpenseInterval.MONTH, ExpenseCategory.OTHER, {}, {}, {}, {}
            )
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val texts = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.containsAll(listOf("Inne", "151 zł", "Myjnia", "120 zł", "Parking", "30 zł")))
        val chart = activity.findViewById<BarChart>(R.id.chart)
        assertEquals(View.VISIBLE, chart.visibility)
        assertEquals(listOf(50f, 150f), chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }
}
