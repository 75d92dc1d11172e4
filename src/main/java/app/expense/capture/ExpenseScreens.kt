/*
 * Shows a scrollable two-column grid of tappable expense-category tiles, with an overlay picked
 * from a shared dialog state. CategoryPickerScreen builds the grid from the ExpenseCategory values
 * in declaration order and wraps each one in ExpenseCategoryTile, which hands a tap back to the
 * caller through onTileClicked. The screen keeps no state of its own. The caller owns dialogState,
 * and each recomposition reads its value to choose what, if anything, draws over the grid. The two
 * AlertDialogWrapper arguments only supply callbacks to the dialogs.
 */
package app.expense.capture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.expense.model.ExpenseCategory
import app.expenses.category.ChooseCategoryUiState
import app.expenses.category.ChooseCategoryUiState.CHOOSE_OCR_OR_NOT
import app.expenses.category.ChooseCategoryUiState.MANUAL_WARNING
import app.expenses.category.ChooseCategoryUiState.NONE
import app.expenses.category.ChooseCategoryUiState.OCR
import app.expenses.category.ChooseCategoryUiState.SENDING
import app.expenses.chart.format.AlertDialogWrapper
import app.expenses.chart.format.transparentColor
import app.ui.theme.ThemedSurfaceCompact
import app.ui.progress2.loadingIndicator

@Composable
fun ExpenseCategoryTile(modifier: Modifier = Modifier, expenseCategory: ExpenseCategory, onTileClicked: (ExpenseCategory) -> Unit) {

    // The caller's modifier comes first in the chain, so a weight from the grid row applies before
    // the fixed 136.dp size. The whole bordered square is the click target, and a tap passes back
    // the tile's own category.
    Box(modifier = modifier
            .clickable {
                onTileClicked(expenseCategory)
            }
            .size(136.dp)
            .border(width = 1.dp, color = transparentColor, shape = RoundedCornerShape(8.dp))
    ) {
        Column(
                modifier = Modifier
                    .align(Alignment.Center)) {

            // Clipping the Row to a circle makes the category colour, drawn behind the 12dp
            // padding around the icon, show as a round badge.
            Row(modifier = Modifier.clip(CircleShape).align(CenterHorizontally)) {

                // contentDescription is null because the Text below already shows the category's
                // name.
                Image(
                        painter = painterResource(id = expenseCategory.imageResource),
                        contentDescription = null,
                        modifier = Modifier
                            .background(color = expenseCategory.categoryColor)
                            .padding(12.dp)
                            .clip(CircleShape))

            }

            Text(text = expenseCategory.displayName,
                 style = MaterialTheme.typography.body2,
                 textAlign = TextAlign.Center,
                 modifier = Modifier
                    .align(CenterHorizontally)
                    .padding(top = 8.dp))

        }
    }

}

@Composable
fun CategoryPickerScreen(
        onBackPressed: () -> Unit,
        onTileClicked: (ExpenseCategory) -> Unit,
        onSkipOcrClicked: () -> Unit,
        inputPickerWrapper: AlertDialogWrapper,
        inputManualWrapper: AlertDialogWrapper,
        dialogState: State<ChooseCategoryUiState>,
) {

    ThemedSurfaceCompact {

        Scaffold(topBar = {
            TopAppBar(
                    title = {
                        Text(text = ReceiptCategoryContent.chooseCategoryToolbarTitle,
                             style = MaterialTheme.typography.subtitle1)
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface
            )
        }
        ) {

            // Categories are laid out two per row.
            val mCategories = ExpenseCategory.values().asList().chunked(2)
            // The dialog content sits inside this same Box after the grid Column, so it is placed
            // on top of the grid. Because the Box carries the scroll modifier, that content is
            // inside the scrolled area too.
            Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 16.dp)
                        .verticalScroll(
                                state = rememberScrollState())) {
                Column {
                    mCategories.forEachIndexed { row, rowCategories ->
                        Row {

                            rowCategories.forEachIndexed { col, expenseCategory ->

                                ExpenseCategoryTile(
                                        modifier = Modifier.weight(1f),
                                        expenseCategory = expenseCategory,
                                        onTileClicked = { onTileClicked(it) }
                                )

                                // A lone tile in a short last row is matched by a weighted Spacer
                                // that takes the other half. This keeps the tile the same width as
                                // tiles in full rows. For a row of two, this check is false for
                                // both tiles.
                                if (rowCategories.size < 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }

                                // This Spacer has only end padding, so it adds an 8dp gap after
                                // every tile except the last one in its row. A single-tile row
                                // therefore gets no gap, since col 0 equals lastIndex 0.
                                if (col != rowCategories.lastIndex) {
                                    Spacer(modifier = Modifier.padding(end = 8.dp))
                                }
                            }

                        }

                        // Rows get an 8dp gap between them, with none after the last row, so no
                        // extra space is left at the bottom of the scroll.
                        if (row != mCategories.lastIndex) {
                            Spacer(modifier = Modifier.padding(bottom = 8.dp))
                        }
                    }
                }

                // NONE draws nothing over the grid. Each of the other states shows a single
                // overlay, read again from dialogState every time this recomposes.
                when (dialogState.value) {
                    NONE -> {}

                    CHOOSE_OCR_OR_NOT -> {

                        // The picker wrapper's callbacks are passed by position, hideDialog first.
                        // ReceiptDialog's parameter order must match for the confirm and dismiss
                        // actions to land correctly.
                        ReceiptDialog(
                                inputPickerWrapper.hideDialog,
                                inputPickerWrapper.onConfirmPressed,
                                inputPickerWrapper.onDismissPressed
                        )
                    }

                    MANUAL_WARNING -> {
                        // Named arguments are used here, so confirm and dismiss are bound by name
                        // whatever order showReceiptScanDialog declares them in.
                        showReceiptScanDialog(
                                showDialog = inputManualWrapper.hideDialog,
                                onDismissAction = inputManualWrapper.onDismissPressed,
                                onConfirmAction = inputManualWrapper.onConfirmPressed
                        )
                    }

                    OCR -> {
                        // The OCR state passes only the skip callback. Tile taps and back presses
                        // still go through the Scaffold's own handlers.
                        OcrScreen(onSkipOcrClicked)
                    }

                    SENDING -> {
                        loadingIndicator()
                    }
                }
            }
        }
    }

}

@Preview
@Composable
private fun PreviewContent() {

    // Every callback in the preview is a no-op, so tapping anything in the preview changes
    // nothing.
    val manualInput = AlertDialogWrapper({}, {}, {})

    val inputPickerWrapper: AlertDialogWrapper = AlertDialogWrapper({}, {}, {})

    // The remembered state stays at NONE, so the preview shows only the toolbar and the tile grid.
    val dialogState = remember {
        mutableStateOf(ChooseCategoryUiState.NONE)
    }

    // The last three arguments are passed by position after the named lambdas. Their order must
    // stay picker wrapper, then manual wrapper, then state, matching the declaration.
    CategoryPickerScreen(
            onBackPressed = {

            },
            onTileClicked = {

            },
            onSkipOcrClicked = {
            },
            inputPickerWrapper,
            manualInput,
            dialogState
    )


}
