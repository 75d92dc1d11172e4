package app.expense.screen

import app.expense.model.ExpenseDetail
import app.expense.model.Week
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseItem
import app.ui.theme.ThemedSurfaceCompact
import d.l.c.e0.a1
import d.l.c.f0.a0
import d.l.c.f0.h_2
import d.l.c.f0.l_2
import d.l.d.c2
import d.l.d.g4
import d.l.e.k2
import d.l.e.n_2
import d.l.e.u2.c_2
import d.l.f.a0.n0.r_2
import pl.lorletix.features.expenses.R

@d.l.e.h_2
fun ExpenseList(
    expenseRecords: k2<List<ExpenseItem>>,
    chartTuples: k2<List<ExpenseChartTuple>>,
    onExpenseClick: (ExpenseItem) -> Unit,
    period: ExpenseInterval,
    onPeriodChanged: (ExpenseInterval) -> Unit,
    parentComposer: n_2?,
    flags: Int
) {
    val composer = parentComposer!!.B(-928264503)
    var changed = flags
    if ((flags and 14) == 0) {
        // Each parameter has a 3-bit slot: 4 when its value differs from the stored one, 2 when
        // equal, left alone when the caller already filled the slot.
        changed = flags or (if (composer.o(expenseRecords)) 4 else 2)
    }
    if ((flags and 112) == 0) {
        changed = changed or (if (composer.o(chartTuples)) 32 else 16)
    }
    if ((flags and 896) == 0) {
        changed = changed or (if (composer.o(onExpenseClick)) 256 else 128)
    }
    if ((flags and 7168) == 0) {
        changed = changed or (if (composer.o(period)) 2048 else 1024)
    }
    val handy2 = if ((flags and 57344) == 0) changed or (if (composer.o(onPeriodChanged)) 16384 else 8192) else changed
    // Skip the body when no parameter changed and the composer allows skipping
    if (((46811 and handy2) xor 9362) != 0 || !composer.a()) {
        // Expenses grouped by week, newest week first
        val items = expenseRecords.value.map { ExpenseDetail(it) }.groupBy { it.week }
            .map { Pair(it.key, it.value) }.sortedByDescending { it.first.date }
        h_2.a(
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            fun a0.() {
                // handy2 is passed on so the chart can reuse the comparisons made here.
                a0.a_2.a(
                    this,
                    null,
                    c_2.c(
                        -985532006, true,
                        ExpenseChartsBinding(
                            expenseRecords = expenseRecords,
                            chartTuples = chartTuples,
                            period,
                            onPeriodChanged, handy2
                        )
                    ),
                    1,
                    null
                )
                for (expenses in items) {
                    val weekDetail = expenses.first
                    val expenseList = expenses.second
                    a0.a_2.c(
                        this,
                        null,
                        c_2.c(
                            -985531568, true,
                            CategoryHeaderContent(weekDetail)
                        ),
                        1,
                        null
                    )
                    // The count is this week's list size, the same list ExpenseItemsContent
                    // indexes into.
                    this.e(
                        expenseList.size, null, c_2.c(
                            -985537599, true,
                            ExpenseItemsContent(expenseList, onExpenseClick)
                        )
                    )
                }
                // The footer comes after every week group.
                a0.a_2.a(this, null, DatePickerPreviewSingletons.getFooterItem(), 1, null)
            }, composer, 0, 0x7F
        )
    } else {
        composer.h()
    }
    val iC = composer.D()
    // The re-invocation sets bit 0, which the mask at the skip test keeps, so that pass always
    // runs the body.
    if (iC != null) iC.a { composer1, _ ->
        ExpenseList(
            expenseRecords,
            chartTuples,
            onExpenseClick,
            period,
            onPeriodChanged,
            composer1,
            flags or 1
        )
    }
}

@d.l.e.h_2
private fun ExpenseChartPreview(parentComposer: n_2?, flags: Int) {
    val composer = parentComposer!!.B(-1667459348)
    // Only a flags value of exactly 0 can skip; the re-invocation below sets bit 0, so it always
    // redraws.
    if (flags == 0 && composer.a()) {
        composer.h()
    } else {
        ThemedSurfaceCompact(
            false,
            DatePickerPreviewSingletons.getDatePickerScreen(),
            composer,
            0,
            1
        )
    }
    val iC = composer.D()
    if (iC != null) iC.a { composer1, _ ->
        ShowExpenseChartPreview(
            composer1,
            flags or 1
        )
    }
}

fun ShowExpenseChartPreview(parentComposer: n_2?, flags: Int) {
    ExpenseChartPreview(parentComposer, flags)
}

// Chart header item at the top of the list
private class ExpenseChartsBinding(
    private val expenseRecords: k2<List<ExpenseItem>>,
    private val chartTuples: k2<List<ExpenseChartTuple>>,
    private val period: ExpenseInterval,
    private val onPeriodChanged: (ExpenseInterval) -> Unit,
    private val changed: Int
) : (l_2, n_2?, Int) -> Unit {
    @d.l.e.h_2
    override fun invoke(itemScope: l_2, composer: n_2?, flags: Int) {
        if (((flags and 81) xor 16) == 0 && composer!!.a()) {
            composer.h()
        } else {
            // Forward the change bits of the chart parameters, dropping the click callback's slot
            ExpenseCharts(
                expenseRecords,
                chartTuples,
                period,
                onPeriodChanged,
                composer,
                (changed and 14) or (changed and 112) or ((changed shr 3) and 896) or ((changed shr 3) and 7168)
            )
        }
    }
}

// Sticky header showing the week of a group
private class CategoryHeaderContent(
    private val week: Week
) : (l_2, n_2?, Int) -> Unit {
    @d.l.e.h_2
    override fun invoke(headerScope: l_2, composer: n_2?, flags: Int) {
        if (((flags and 81) xor 16) == 0 && composer!!.a()) {
            composer.h()
        } else {
            val modifier = d.l.c.e0.l0.l(
                a1.n(
                    d.l.c.c_2.d(
                        d.l.f.j_2.i,
                        d.l.f.x.d_2.a(R.color.colorOnSurfaceLight, composer, 0),
                        null, 2, null
                    ),
                    0.0f,
                    1, null
                ),
                d.l.f.c0.g_2.g(16),
                d.l.f.c0.g_2.g(12)
            )
            val text = week.title
            val style = c2.a.c(composer, 8).d()
            g4.c(
                text, modifier, 0L, 0L, null, r_2.a.k(), null, 0L, null, null, 0L, 0, false, 0, null,
                style, composer, 0, 64, 32732
            )
        }
    }
}

// Rows of the expenses belonging to one week
private class ExpenseItemsContent(
    private val expenses: List<ExpenseDetail>,
    private val onExpenseClick: (ExpenseItem) -> Unit
) : (l_2, Int, n_2?, Int) -> Unit {
    @d.l.e.h_2
    override fun invoke(itemsScope: l_2, index: Int, composer: n_2?, flags: Int) {
        var dirty = flags
        if ((flags and 14) == 0) {
            dirty = (if (composer!!.o(itemsScope)) 4 else 2) or flags
        }
        // Skips only when the scope and index slots both read 2 and bit 9 is clear (731 masks, 146
        // expects 2 in slots 0 to 2).
        if ((((if ((flags and 112) == 0) dirty or (if (composer!!.u(index)) 32 else 16) else dirty) and 731) xor 146) == 0 &&
            composer!!.a()
        ) {
            composer.h()
        } else {
            val detail = expenses[index]
            ExpenseRow(detail, { onExpenseClick(detail.expense) }, composer, 8)
        }
    }
}
