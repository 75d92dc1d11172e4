/*
 * Holds composable content showing ReceiptSourceButtons with two empty, do-nothing callbacks.
 */
package app.expense.capture

import androidx.compose.runtime.Composable

object ReceiptInfoContent {
    val infoContent: @Composable () -> Unit = {
        ReceiptSourceButtons(
            { },
            { }
        )
    }
}
