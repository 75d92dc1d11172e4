/*
 * Builds a Compose dialog offering two ways to add an expense: typing it in manually or using a
 * receipt photo. ReceiptDialog draws a rounded card with a title and hands both choices to
 * ReceiptSourceButtons, which lays out two equal clickable columns split by a thin vertical line.
 * No state is kept here; clicks only go to the caller's lambdas, so the caller must hide the
 * dialog after a choice. ProgressIndicator stands apart and just passes
 * ReceiptInfoContent.infoContent to ThemedSurfaceCompact.
 */
package app.expense.capture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
fun ReceiptDialog(
    hideDialog: () -> Unit,
    onReceiptScannerClicked: () -> Unit,
    onManualInputClicked: () -> Unit
) {
    // hideDialog serves as the dismiss request, so a tap outside or the back button calls it, and
    // the dialog never closes itself.
    Dialog(hideDialog) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
        ) {
            Column(Modifier.padding(22.dp)) {
                Text("Dodaj wydatek", style = MaterialTheme.typography.h6)
                Spacer(Modifier.height(26.dp))
                ReceiptSourceButtons(onReceiptScannerClicked, onManualInputClicked)
            }
        }
    }
}

@Composable
fun ReceiptSourceButtons(
    onReceiptScannerClicked: () -> Unit,
    onManualInputClicked: () -> Unit
) {
    Row(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .weight(1.0f)
                .align(Alignment.CenterVertically)
                .clickable { onManualInputClicked() }
        ) {
            Image(
                painterResource(R.drawable.ic_add_manualy),
                null,
                Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                "Wprowad\u017a R\u0119cznie",
                Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.body2
            )
        }
        // The fixed 1dp width and 89dp height make the divider a vertical separator.
        Divider(
            Modifier
                .width(1.dp)
                .background(colorResource(R.color.black_six_12))
                .height(89.dp)
        )
        Column(
            Modifier
                .weight(1.0f)
                .align(Alignment.CenterVertically)
                .clickable { onReceiptScannerClicked() }
        ) {
            Image(
                painterResource(R.drawable.ic_receipt_image),
                null,
                Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                "Zdj\u0119cie paragonu",
                Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun ProgressIndicator() {
    // No parameters are taken, so every caller gets the same content.
    ThemedSurfaceCompact(content = ReceiptInfoContent.infoContent)
}
