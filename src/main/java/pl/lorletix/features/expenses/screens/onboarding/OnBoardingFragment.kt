/*
 * Hosts a two-page onboarding pager in a Compose view, records page views for analytics, and
 * reacts when the view model reports the result of adding an expense. The first composition in
 * onCreateView stores its coroutine scope and pager state in lateinit fields. The back callback
 * registered in onCreate reads those fields to step back a page or finish the activity, so they
 * must be set before a back press reaches it. The completed flag, observed from onViewCreated,
 * either navigates to category selection or shows a retry snackbar.
 */
package pl.lorletix.features.expenses.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.expenses.type.ExpensesScreenAction
import app.device.AppEnvironment
import app.expense.common.trackRecordScreen
import app.expenses.onboarding.OnboardingViewModel
import app.expenses.onboarding.ui.OnBoardingScreen
import app.messages.showSnackbar
import app.ui.theme.collectAsState
import app.ui.theme.goPrev
import app.ui.theme.isFirstPage
import androidx.compose.foundation.ExperimentalFoundationApi as ExperimentalPagerApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.lorletix.features.expenses.R

@ExperimentalPagerApi
class OnBoardingFragment : Fragment() {
    private val viewModel by viewModels<OnboardingViewModel>()

    private fun trackScreenView(page: Int) {
        // Only pages 0 and 1 map to actions, so swiping to page 1 records the second-screen
        // action.
        val action: ExpensesScreenAction = when (page) {
            0 -> ExpensesScreenAction.EXPENSES_ON_BOARDING_FIRST_SCREEN
            1 -> ExpensesScreenAction.EXPENSES_ON_BOARDING_SECOND_SCREEN
            else -> {
                // Any other page is not tracked
                if (AppEnvironment.isFeatureDisabled()) {
                    // When AppEnvironment.isFeatureDisabled() returns true, an unmapped page index
                    // throws instead of returning silently.
                    throw IllegalArgumentException()
                }
                return
            }
        }
        trackRecordScreen(action)
    }

    private fun finishActivity() {
        // Shared by the screen's exit action and by a back press on the first page.
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The page check and the step back run in the composition's coroutine scope
                    // rather than directly in the callback.
                    composeScope.launch {
                        if (pagerState.isFirstPage) {
                            finishActivity()
                        } else {
                            pagerState.goPrev()
                        }
                    }
                }
            }
        )
    }

    private lateinit var composeScope: CoroutineScope
    private lateinit var pagerState: PagerState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                composeScope = rememberCoroutineScope()
                // The page count is fixed at two, matching the two pages that trackScreenView maps
                // to actions.
                pagerState = rememberPagerState(pageCount = { 2 })
                OnBoardingScreen(
                    pagerState = pagerState,
                    exit = { finishActivity() },
                    goToMain = { viewModel.addExpense() },
                    progressState = viewModel.loading.collectAsState(),
                    onPageChanged = { trackScreenView(it) },
                    showConsent = !viewModel.isExpenseAllowed()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // navigation never runs without a view.
        viewModel.completed.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.actionOnBoardingToChooseCategory)
            } else {
                requireActivity().showSnackbar(R.string.error_try_again_later)
            }
        }
    }
}
