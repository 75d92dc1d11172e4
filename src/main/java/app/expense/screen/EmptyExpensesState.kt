/*
 * Shows a centred placeholder for when there are no expenses: an illustration, a heading, a hint
 * line and a button that passes clicks to the caller's addExpenseClick callback. It holds no state
 * of its own.
 */
package app.expense.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.lorletix.features.expenses.R

@Composable
fun EmptyExpensesState(
    addExpenseClick: () -> Unit
) {
    // fillMaxSize with centred arrangement and alignment places the whole group in the middle of
    // the space the parent gives, and the 39.dp side padding narrows the width the texts can wrap
    // in.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 39.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative, so
        // the texts below carry the message.
        Image(
            painterResource(R.drawable.ic_expenses_detail_no_cost),
            contentDescription = null
        )
        Text("Brak wydatków", modifier = Modifier.padding(vertical = 16.dp),
            style = MaterialTheme.typography.h6)
        Text("Dodaj swój pierwszy wydatek",
            style = MaterialTheme.typography.body2)
        Spacer(Modifier.height(24.dp))
        // The button has a fixed 36.dp height, and a click does nothing but call addExpenseClick.
        Button(
            onClick = { addExpenseClick() }, modifier = Modifier.height(36.dp)
        ) {
            Text("Dodaj wydatek")
        }
    }
}
