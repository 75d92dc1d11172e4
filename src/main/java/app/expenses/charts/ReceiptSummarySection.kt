/*
 * Draws one clickable summary row for an expense category: a circular coloured icon, the category
 * name, and the rounded amount with the złoty suffix at the trailing edge. Tapping the row reports
 * the category to the caller. A private preview delegates to InsuranceComposables.
 */
package app.expenses.charts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.expense.model.ExpenseCategory
import app.model.expense.ExpenseRecordsTypesSummary
import app.ui.theme.ThemedSurfaceCompact

@Composable
private fun PreviewSection() {
    ThemedSurfaceCompact {
        InsuranceComposables.insurancePreviewContent()
    }
}

@Composable
internal fun ShowSummary(summary: ExpenseRecordsTypesSummary, onDetailClicked: (ExpenseCategory) -> Unit) {
    // This value is rebuilt on each recomposition and serves as a remember key below, so the click
    // lambda is recreated whenever the type or callback compares unequal.
    val type = ExpenseCategory(summary.type)
    Row(
        modifier = Modifier
            .clickable(onClick = remember(onDetailClicked, type) { { onDetailClicked(type) } })
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Padding is applied after the background, so the coloured circle extends 12dp around the
        // icon.
        Image(
            painter = painterResource(type.imageResource),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(type.categoryColor)
                .padding(12.dp)
        )

        Text(
            text = type.displayName.replace("\n", ""),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            style = MaterialTheme.typography.body1
        )

        // Takes all the leftover width, pushing the amount to the end.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "${summary.money.formatRounded()} zł",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.body1
        )
    }
}
