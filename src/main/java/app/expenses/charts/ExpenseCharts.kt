/*
 * Renders the expenses screen as a Compose scaffold whose content comes entirely from State values
 * and callbacks passed in by the caller. The error state replaces the body with a retry view and
 * also hides the add button. Otherwise a scrolling column shows a vehicle picker, an optional
 * promo, a total with a month or year interval picker, a costs chart, a documentation section, a
 * bar that splits the total by category, and one summary row per category. Two previews feed it
 * sample data: one in the error state and one with random amounts.
 */
package app.expenses.charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseRecordsTypesSummary
import app.model.expense.ExpenseCategory as ExpenseType
import app.ui.theme.ThemedSurface
import app.ui.progress2.loadingIndicator
import app.money.Money
import expenses.ui.retry.ErrorView
import app.expenses.chart.format.SelectableDropdown
import app.expenses.chart.format.DrawCostsChart
import app.expense.model.ExpenseCategory
import pl.lorletix.features.expenses.R
import java.util.Calendar
import kotlin.random.Random

/**
 * Holds no state of its own: each State parameter is read during composition, so a change to any
 * of them recomposes the parts that read it, and every callback is handed on unchanged to a
 * button, dropdown or child composable.
 */
@Composable
fun ExpenseCharts(
    isProgress: State<Boolean>,
    isError: State<Boolean>,
    vehicles: List<Pair<Long, String>>,
    chosenPeriod: ExpenseInterval,
    selectedVehicleId: Long,
    onVehicleChosen: (Long) -> Unit,
    onPeriodChosen: (ExpenseInterval) -> Unit,
    onAddExpenseClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDetailsClicked: (ExpenseCategory) -> Unit,
    onDownloadPdfClicked: () -> Unit,
    onMrReceiptClicked: () -> Unit,
    refreshClicked: () -> Unit,
    typesSummary: State<List<ExpenseRecordsTypesSummary>>,
    chartTuples: State<List<ExpenseChartTuple>>,
    showMrReceiptAdvert: State<Boolean>,
    backdropHeight: Int,
    isAdvertHidden: Boolean,
    tabText: String?
) {
    ThemedSurface {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Wydatki") },
                    navigationIcon = {
                        IconButton(onClick = onBackClicked) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface
                )
            },
            floatingActionButton = {
                if (!isError.value)
                    ExtendedFloatingActionButton(
                        text = { Text("Dodaj wydatek") },
                        onClick = onAddExpenseClicked,
                        icon = { Icon(Icons.Filled.Add, contentDescription = null) }
                    )
            }
        ) {
            // The indicator is drawn in addition to the content, not instead of it, so while
            // isProgress is true and there is no error both the indicator and the full layout
            // compose.
            if (isProgress.value)
                loadingIndicator()
            if (isError.value) {
                ErrorView(refreshClicked)
                // Leaves the content lambda early, so nothing below composes in the error state;
                // the add button is hidden by its own isError check.
                return@Scaffold
            }
            // rememberScrollState keeps the scroll position across recompositions, so state
            // updates do not jump the list back to the top.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Spacer(
                    Modifier.fillMaxWidth().height(8.dp)
                        .background(colorResource(R.color.surfaceAlternative))
                )
                Spacer(Modifier.height(16.dp))
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // vehicles pairs each id with a label, and selectedVehicleId is passed as the
                    // chosen value; a pick is reported through onVehicleChosen.
                    SelectableDropdown(
                        label = "Pojazd",
                        elements = vehicles,
                        onChooseAction = { onVehicleChosen(it) },
                        chosen = selectedVehicleId
                    )
                    Spacer(Modifier.height(16.dp))
                    // Both conditions must hold: the state flag must be true and isAdvertHidden
                    // false. The trailing spacer sits inside the if, so no extra gap is left when
                    // the promo is hidden.
                    if (showMrReceiptAdvert.value && !isAdvertHidden) {
                        PanParagonPromo(onMrReceiptClicked)
                        Spacer(Modifier.height(16.dp))
                    }
                    Text("Podsumowanie")
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Folds every summary in the list, including types outside
                        // ExpenseType.chartCategories, starting from Money(0L), so an empty list
                        // shows a zero total.
                        val total = typesSummary.value.fold(Money(0L)) { sum, summary -> sum.add(summary.money) }
                        Text(total.formatRounded() + " z\u0142", fontSize = 32.sp)
                        // Only MONTH and YEAR are offered; the same chosenPeriod is also passed to
                        // DrawCostsChart, so the picker and the chart stay in step.
                        SelectableDropdown(
                            modifier = Modifier.width(160.dp),
                            textStyle = MaterialTheme.typography.body1,
                            elements = listOf(
                                ExpenseInterval.MONTH to "Wg miesi\u0105ca",
                                ExpenseInterval.YEAR to "Wg roku"
                            ),
                            onChooseAction = onPeriodChosen,
                            chosen = chosenPeriod
                        )
                    }
                    // The padding is applied after the fixed height, so the 150dp row leaves 150 -
                    // 2 * 16 = 118dp for the chart itself.
                    Row(Modifier.height(150.dp).padding(vertical = 16.dp)) {
                        DrawCostsChart(chartTuples.value, chosenPeriod)
                    }
                }
                // Passes two flags: whether tabText is non-null, and whether backdropHeight is
                // exactly 1; any other backdropHeight, 0 included, gives false.
                DocumentationSection(tabText != null, backdropHeight == 1, onDownloadPdfClicked)
                // Compares whole units only and sums every summary, not just chart categories;
                // this flag switches the bar below to equal parts.
                val isEmpty = typesSummary.value.sumOf { it.money.wholeUnits() } == 0L
                // This keeps the order of ExpenseType.chartCategories for both the bar and the rows. Types
                // with no summary are dropped, and for duplicate types only the first match is
                // used.
                val summaries = ExpenseType.chartCategories.mapNotNull { type ->
                    typesSummary.value.firstOrNull { it.type == type }
                }
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Spacer(Modifier.height(32.dp))
                    // Bar split by each type's share; equal parts when every sum is zero
                    Row(Modifier.fillMaxWidth().height(12.dp).clip(RoundedCornerShape(16.dp))) {
                        // Row weights share the width in proportion: amounts of 300 and 100 whole
                        // units give 75% and 25% of the bar. A zero amount gets width 0 so it
                        // takes no space, and when isEmpty is true each segment gets weight 1.
                        summaries.forEach { summary ->
                            val color = ExpenseCategory(summary.type).categoryColor
                            val value = summary.money.wholeUnits().toFloat()
                            Divider(
                                modifier = (
                                    if (isEmpty) Modifier.weight(1f)
                                    else if (value > 0f) Modifier.weight(value)
                                    else Modifier.width(0.dp)
                                    ).background(color),
                                thickness = 12.dp
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // Modifier order puts the 16dp vertical padding outside the background, so
                    // only a 1dp strip is coloured, with 16dp of space above and below it.
                    Divider(
                        Modifier.fillMaxWidth().padding(vertical = 16.dp)
                            .background(colorResource(R.color.black_six_12)).height(1.dp)
                    )
                }
                // Rows follow the same filtered, ordered summaries as the bar, so each row lines
                // up with its segment; each row receives onDetailsClicked.
                summaries.forEach { ShowSummary(it, onDetailsClicked) }
                Spacer(Modifier.height(56.dp))
            }
        }
    }
}

/**
 * Sets isError to true, so the preview shows only the top bar and the retry view, with no add
 * button.
 */
@Composable
@Preview(showBackground = true)
private fun PeriodChartPreview() {
    ExpenseCharts(
        isProgress = remember { mutableStateOf(false) },
        isError = remember { mutableStateOf(true) },
        vehicles = listOf(-1L to "Wszystkie"),
        chosenPeriod = ExpenseInterval.MONTH,
        selectedVehicleId = -1L,
        onVehicleChosen = {},
        onPeriodChosen = {},
        onAddExpenseClicked = {},
        onBackClicked = {},
        onDetailsClicked = {},
        onDownloadPdfClicked = {},
        onMrReceiptClicked = {},
        refreshClicked = {},
        typesSummary = remember { mutableStateOf(emptyList()) },
        chartTuples = remember { mutableStateOf(emptyList()) },
        showMrReceiptAdvert = remember { mutableStateOf(true) },
        backdropHeight = 1,
        isAdvertHidden = false,
        tabText = null
    )
}

@Composable
@Preview(showBackground = true)
private fun VehicleChartPreview() {
    // Gives every chart category a random amount from 10000 up to but not including 1000000. Since
    // remember keeps only its first value, lists built on later recompositions are discarded.
    val types = ExpenseType.chartCategories.map { ExpenseRecordsTypesSummary(it, Money(Random.nextLong(10000L, 1000000L))) }
    // Builds 11 points for Calendar months 0 to 10, each on the current date and time with only
    // the month changed.
    val chartTuples = (0 until 11).map {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, it)
        // Each point gets a random amount from 100 up to but not including 10000.
        ExpenseChartTuple(calendar.timeInMillis, Money(Random.nextLong(100L, 10000L)))
    }
    // With isError false and random data, this preview composes the full layout: promo, total,
    // chart, bar and summary rows.
    ExpenseCharts(
        isProgress = remember { mutableStateOf(false) },
        isError = remember { mutableStateOf(false) },
        vehicles = listOf(-1L to "Wszystkie"),
        chosenPeriod = ExpenseInterval.MONTH,
        selectedVehicleId = -1,
        onVehicleChosen = {},
        onPeriodChosen = {},
        onAddExpenseClicked = {},
        onBackClicked = {},
        onDetailsClicked = {},
        onDownloadPdfClicked = {},
        onMrReceiptClicked = {},
        refreshClicked = {},
        typesSummary = remember { mutableStateOf(types) },
        chartTuples = remember { mutableStateOf(chartTuples) },
        showMrReceiptAdvert = remember { mutableStateOf(true) },
        backdropHeight = 1,
        isAdvertHidden = false,
        tabText = null
    )
}
