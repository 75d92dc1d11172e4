/*
 * Composable lambdas that show SelectableDropdown with three sample items. One has Int keys and a
 * label, and its expanded state starts false. The other has Long keys and no label, and its
 * expanded state starts true.
 */
package app.expenses.chart.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ChipPreviews {

    val stringItemsPreview = @Composable {
        val state = remember { mutableStateOf(false) }
        SelectableDropdown(elements = listOf(1 to "Item1", 2 to "Item2", 3 to "Item3"), label = "Items", onChooseAction = {}, expanded = state)
    }

    val longItemsPreview = @Composable {
        val state = remember { mutableStateOf(true) }
        SelectableDropdown(elements = listOf(1L to "Item1", 2L to "Item2", 3L to "Item3"), onChooseAction = {}, expanded = state)
    }

}
