/*
 * Builds a scrollable expense screen: a chart header on top, then expenses in weekly sections with
 * pinned week headers, then a closing date-picker item. ExpenseChart wraps each ExpenseItem in
 * ExpenseDetail and groups the wrappers by getWeek(). Clicks hand back the original record. The
 * two preview functions show a shared date-picker screen inside ThemedSurfaceCompact.
 */
package app.expense.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.model.ExpenseDetail
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseItem
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

/**
 * Opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpenseChart(
    expenseRecords: State<List<ExpenseItem>>,
    chartTuples: State<List<ExpenseChartTuple>>,
    onExpenseClick: (ExpenseItem) -> Unit,
    period: ExpenseInterval,
    onPeriodChanged: (ExpenseInterval) -> Unit
) {
    // Expenses grouped by week, newest week first
    val items = expenseRecords.value.map { ExpenseDetail(it) }.groupBy { it.getWeek() }
        .map { Pair(it.key, it.value) }.sortedByDescending { it.first.date }
    LazyColumn {
        // Chart header item at the top of the list
        item {
            // Content gets the State holders rather than their values.
            Content(expenseRecords, chartTuples, period, onPeriodChanged)
        }
        // Each group adds one sticky header and then its rows, so a week's title stays pinned
        // while its rows scroll.
        for (expenses in items) {
            val weekDetail = expenses.first
            val expenseList = expenses.second
            // Sticky header showing the week of a group
            stickyHeader {
                Text(
                    weekDetail.weekString,
                    Modifier
                        .background(colorResource(R.color.colorOnSurfaceLight))
                        .fillMaxWidth()
                        .padding(16.dp, 12.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
            // Rows of the expenses belonging to one week. The count is this week's list size,
            // the same list the rows index into.
            items(expenseList.size) { index ->
                val detail = expenseList[index]
                // The lambda captures detail, so the callback receives the wrapped ExpenseItem,
                // not the ExpenseDetail.
                ExpenseItemCard(detail, { onExpenseClick(detail.record) })
            }
        }
        // This item is added after the loop, so it stays last even when there are no expenses.
        item(content = DatePickerPreviewSingletons.datePickerItem)
    }
}

@Composable
private fun ExpenseChartPreview() {
    ThemedSurfaceCompact(content = DatePickerPreviewSingletons.datePickerScreen)
}

@Composable
fun ShowExpenseChartPreview() {
    ExpenseChartPreview()
}
