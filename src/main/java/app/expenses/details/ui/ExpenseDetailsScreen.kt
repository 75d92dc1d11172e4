/*
 * Chooses what the expense details screen shows for a numeric step, inside a themed Scaffold. Step
 * 1 shows onboarding and steps 3, 5 and 9 show the expense-added content. Any other step runs
 * onNextPressed once through LaunchedEffect. The private functions below render fixed steps with
 * no-op callbacks.
 */
package app.expenses.details.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.theme.ThemedSurfaceCompact

@Composable
public fun ExpenseDetailsScreen(onNextPressed: () -> Unit, onCheckAndDownloadPressed: () -> Unit, step: Int) {
   ThemedSurfaceCompact {
      Scaffold {
         when (step) {
            1 -> showOnboarding(onNextPressed)
            3, 5, 9 -> ExpenseAddedContent(onNextPressed, onCheckAndDownloadPressed, step)
            // Any other step has nothing to show and moves straight on.
            else -> LaunchedEffect(step) { onNextPressed() }
         }
      }
   }
}

@Composable
private fun showStepOneContent() {
   ExpenseDetailsScreen({}, {}, 5)
}

@Composable
private fun showStepTwoContent() {
   ExpenseDetailsScreen({}, {}, 3)
}

@Composable
private fun showStepThreeContent() {
   ExpenseDetailsScreen({}, {}, 1)
}
