/*
 * Draws a coloured header strip for one expense category, with the category icon on the left and a
 * large amount field followed by a " zł" suffix on the right. The caller owns the text. dummy
 * shows priceText exactly as it is given and reports each edit through onPriceChange. The shown
 * amount changes only when the caller passes a new priceText back in. When the strip first
 * appears, the amount field takes keyboard focus, and three previews render it with an empty, a
 * decimal and a whole amount.
 */
package app.expense.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expense.model.ExpenseCategory
import app.expenses.chart.format.NumberField
import app.expense.common.amountPattern

@Composable
fun dummy(
    modifier: Modifier = Modifier,
    expenseCategory: ExpenseCategory,
    priceText: String,
    onPriceChange: (String) -> Unit
) {
    // Only the top two corners are rounded, and the strip is a fixed 88dp tall, filled with the
    // category colour.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .fillMaxWidth()
            .height(88.dp)
            .background(color = expenseCategory.categoryColor),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterStart),
        ) {
            // The icon is tinted with the category colour and sits on a surface-coloured circle
            // with 12dp of padding, so it stands out against the strip's own colour.
            Icon(
                painter = painterResource(expenseCategory.imageResource),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface)
                    .padding(12.dp),
                tint = expenseCategory.categoryColor,
            )
            // remember keeps one FocusRequester across recompositions, so the object attached
            // through focusRequester is the same one the effect later calls.
            val focusRequester = remember { FocusRequester() }
            // weight(1f) gives the field all the width the icon and suffix leave over. End
            // alignment keeps the digits against the suffix. onValueChange is remembered per
            // onPriceChange, so a new lambda is built only when the callback changes.
            NumberField(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                value = priceText,
                textStyle = TextStyle.Default.copy(
                    color = MaterialTheme.colors.surface,
                    fontSize = 40.sp,
                    textAlign = TextAlign.End
                ),
                regex = amountPattern,
                onValueChange = remember(onPriceChange) {
                    { onPriceChange(it) }
                },
            )
            // Focuses the price input as soon as the field is shown
            DisposableEffect(Unit) {
                // Keyed on Unit, the effect runs once when the strip enters composition and does
                // not run again on each price edit.
                focusRequester.requestFocus()
                // There is nothing to undo when the strip leaves, but DisposableEffect still
                // requires an onDispose block.
                onDispose { }
            }
            // The suffix is dimmed to 60% alpha only while priceText is empty. FuelPreview passes
            // "" and gets the faded suffix, while "13.05" or "12" show it fully opaque.
            Text(
                text = " zł",
                fontSize = 40.sp,
                maxLines = 1,
                color = if (priceText.isEmpty())
                    MaterialTheme.colors.surface.copy(
                        alpha = 0.6f
                    ) else MaterialTheme.colors.surface
            )
        }
    }
}

@Preview
@Composable
private fun FuelPreview() {
    // This is the empty-amount case, which shows the dimmed suffix.
    dummy(
        expenseCategory = ExpenseCategory.FUEL,
        priceText = "",
        onPriceChange = {}
    )
}

@Preview
@Composable
private fun InsurancePreview() {
    // This shows a decimal amount with a full-strength suffix.
    dummy(
        expenseCategory = ExpenseCategory.INSURANCE,
        priceText = "13.05",
        onPriceChange = {}
    )
}

@Preview
@Composable
private fun ServicePreview() {
    dummy(
        expenseCategory = ExpenseCategory.INSURANCE,
        priceText = "12",
        onPriceChange = {}
    )
}
