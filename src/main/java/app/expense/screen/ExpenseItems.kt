/*
 * Draws one expense as a full-width clickable row, with the title on the left and the amount on
 * the right. The preview at the end renders the shared sample item inside the themed surface.
 */
package app.expense.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.expense.model.ExpenseDetail
import app.ui.theme.ThemedSurfaceCompact

/**
 * Reads only displayTitle and amountLabel from the item. Clicks are passed straight to onClick.
 */
@Composable
fun ExpenseItemCard(
    item: ExpenseDetail,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the touch area includes the 16dp by 20dp
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onClick() },
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
    ) {
        // weight(1f) gives the title whatever width the amount leaves over, and long titles are
        // cut to one line with an ellipsis.
        Text(
            text = item.displayTitle,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The amount is measured at its natural width, so it is never truncated.
        Text(
            text = item.amountLabel,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

/**
 * Wraps the sample card in ThemedSurfaceCompact so the theme applies.
 */
@ExperimentalFoundationApi
@Composable
private fun Preview() {
    ThemedSurfaceCompact(content = ExpenseItemSingletons.expenseItem)
}
