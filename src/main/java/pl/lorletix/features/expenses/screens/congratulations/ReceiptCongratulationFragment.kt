/*
 * Builds a Compose screen whose step comes from the record view model shared with the host
 * activity. Pressing next navigates to the main destination. The check-and-download action logs a
 * click and opens the store listing. When the view is created, the promotion screen view is logged
 * once, based on the count at that moment.
 */
package pl.lorletix.features.expenses.screens.congratulations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.expense.common.openStoreListing
import app.expense.common.trackRecordClick
import app.expense.common.trackRecordScreen
import app.core.features.expenses.screens.ExpensesRecordViewModel
import app.expenses.details.ui.ExpenseDetailsScreen
import app.analytics.expenses.type.ExpensesClickAction
import app.analytics.expenses.type.ExpensesScreenAction
import pl.lorletix.features.expenses.R

class ReceiptCongratulationFragment : Fragment() {

    /**
     * Scoped to the activity, so the count here is the value held by the activity's shared
     * instance, not a fresh one.
     */
    private val viewModel by activityViewModels<ExpensesRecordViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ExpenseDetailsScreen(
                    onNextPressed = { findNavController().navigate(R.id.actionCongratulationsToMain) },
                    onCheckAndDownloadPressed = ::onPromotionClick,
                    step = viewModel.count
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation, so a later count change does not log again. For example, a
        // count of 5 logs the screen and a count of 4 does not.
        val recordCount = viewModel.count
        // The promotion screen is reported only for these record counts
        if (recordCount == 3 || recordCount == 5 || recordCount == 9) {
            trackRecordScreen(ExpensesScreenAction.EXPENSES_PP_PROMOTION_SCREEN)
        }
    }

    /**
     * The click is recorded before the activity is handed to the store opener.
     */
    private fun onPromotionClick() {
        trackRecordClick(ExpensesClickAction.EXPENSES_PP_PROMOTION_CLICK)
        openStoreListing(requireActivity())
    }
}
