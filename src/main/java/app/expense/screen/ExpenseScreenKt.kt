/*
 * Renders one expense category screen in Compose from state the caller supplies, choosing an
 * error, empty or chart body. ExpenseScreen reads the State holders inside the Scaffold slots, so
 * a change to progress, error or records recomposes those slots and picks the body again. Every
 * user action leaves through a callback parameter. Three private previews drive it with fixed,
 * remembered state for the empty, error and loaded cases, and pass do-nothing listener objects for
 * every callback.
 */
package app.expense.screen

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.expense.model.ExpenseCategory
import expenses.ui.retry.ErrorView
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseItem
import app.model.expense.FuelExpenseRecord
import app.model.expense.FuelType
import app.money.Money
import app.ui.theme.ThemedSurfaceCompact
import app.ui.progress2.loadingIndicator

/**
 * Takes State holders rather than plain values so each read happens in the slot that uses it;
 * period and expenseCategory are plain values, so changing them needs a new call.
 */
@Composable
fun ExpenseScreen(
    isProgress: State<Boolean>,
    isError: State<Boolean>,
    expenseRecords: State<List<ExpenseItem>>,
    chartTuples: State<List<ExpenseChartTuple>>,
    onPeriodChanged: (ExpenseInterval) -> Unit,
    period: ExpenseInterval,
    expenseCategory: ExpenseCategory,
    onBackPressed: () -> Unit,
    onExpenseClick: (ExpenseItem) -> Unit,
    addExpenseClick: () -> Unit,
    onRefreshClicked: () -> Unit
) {
    ThemedSurfaceCompact {
        // The title removes every line break from displayName, so "A\nB" shows as "AB", and the
        // bar uses the theme background colour.
        Scaffold(
            topBar = {
                val colors = MaterialTheme.colors.background
                TopAppBar(
                    title = {
                        Text(expenseCategory.displayName.replace("\n", ""))
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed, content = NavigationSingletons.backButton)
                    },
                    backgroundColor = colors
                )
            },
            floatingActionButton = {
                // The add button is shown only when there is a list to add to
                if (!isError.value && !expenseRecords.value.isEmpty()) {
                    ExtendedFloatingActionButton(
                        text = NavigationSingletons.addExpenseButton,
                        onClick = addExpenseClick,
                        icon = NavigationSingletons.emptyTitle
                    )
                }
            }
        ) {
            // The indicator is independent of the branch below, so it appears alongside the chart
            // or error view when those are also selected.
            if (isProgress.value) {
                loadingIndicator()
            }
            if (isError.value) {
                ErrorView(onRefreshClicked)
            } else if (expenseRecords.value.isEmpty()) {
                // With no records, the empty state waits until loading ends, so an empty list
                // during loading shows only the indicator.
                if (!isProgress.value) {
                    EmptyExpensesState(addExpenseClick)
                }
            } else {
                // Reached only with no error and at least one record, the same condition that
                // shows the add button.
                ExpenseChart(expenseRecords, chartTuples, onExpenseClick, period, onPeriodChanged)
            }
        }
    }
}

// Preview without any expenses
@Composable
private fun previewEmpty() {
    // Progress and error are false and there are no records, so the empty state is the chosen
    // body.
    val isProgress = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    val expenseRecords = remember { mutableStateOf(emptyList<ExpenseItem>()) }
    val chartTuples = remember { mutableStateOf(emptyList<ExpenseChartTuple>()) }
    val expenseCategory = ExpenseCategory.FUEL
    val period = ExpenseInterval.UNKNOWN
    ExpenseScreen(isProgress, isError, expenseRecords, chartTuples, NoOpPeriodListenerA, period, expenseCategory, NoOpActionA, NoOpRecordListenerA, NoOpActionB, NoOpActionC)
}

// Preview of the error state
@Composable
private fun previewError() {
    val isProgress = remember { mutableStateOf(false) }
    // The error flag is set, so the error view is shown and the add button hidden whatever the
    // records hold.
    val isError = remember { mutableStateOf(true) }
    val expenseRecords = remember { mutableStateOf(emptyList<ExpenseItem>()) }
    val chartTuples = remember { mutableStateOf(emptyList<ExpenseChartTuple>()) }
    val expenseCategory = ExpenseCategory.FUEL
    val period = ExpenseInterval.UNKNOWN
    ExpenseScreen(isProgress, isError, expenseRecords, chartTuples, NoOpPeriodListenerB, period, expenseCategory, NoOpActionD, NoOpRecordListenerB, NoOpActionE, NoOpActionF)
}

// Preview with a single fuel expense
@Composable
private fun previewLoaded() {
    val isProgress = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    // One record makes the list non-empty, which selects the chart and shows the add button.
    val expenseRecords = remember {
        mutableStateOf(
            listOf<ExpenseItem>(
                FuelExpenseRecord(null, null, Money(2137L), -1L, System.currentTimeMillis(), 123.0, FuelType.PB98)
            )
        )
    }
    // The chart gets the record but an empty tuple list.
    val chartTuples = remember { mutableStateOf(emptyList<ExpenseChartTuple>()) }
    val expenseCategory = ExpenseCategory.FUEL
    val period = ExpenseInterval.MONTH
    ExpenseScreen(isProgress, isError, expenseRecords, chartTuples, NoOpPeriodListenerC, period, expenseCategory, NoOpActionG, NoOpRecordListenerC, NoOpActionH, NoOpActionI)
}
