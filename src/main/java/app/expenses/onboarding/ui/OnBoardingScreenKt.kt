/*
 * Shows an onboarding flow: a horizontal pager whose page content comes from PagerContentHolder,
 * with a back button, a row of page dots, an optional consent checkbox and a next/start button.
 * The caller owns the PagerState and receives callbacks. The screen reports each new current page,
 * calls exit when back is pressed on the first page, and calls goToMain from the last page. Page
 * changes triggered by the buttons are launched in a coroutine scope remembered by the screen. The
 * progress flag adds a loading indicator above the content.
 */
package app.expenses.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.consent.ui.ConsentCheckbox
import app.ui.progress2.loadingIndicator
import app.ui.theme.BackButton
import app.ui.theme.ThemedSurface
import app.ui.theme.goNext
import app.ui.theme.goPrev
import app.ui.theme.isFirstPage
import app.ui.theme.isLastPage
import androidx.compose.foundation.ExperimentalFoundationApi as ExperimentalPagerApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * The pager state and progress flag are hoisted, so the caller decides the page count, the
 * starting page and when loading is shown.
 */
@Composable
@ExperimentalPagerApi
fun OnBoardingScreen(
  pagerState: PagerState,
  exit: () -> Unit,
  goToMain: () -> Unit,
  progressState: State<Boolean>,
  onPageChanged: (Int) -> Unit,
  showConsent: Boolean = true
) {
  ThemedSurface {
    val scope = rememberCoroutineScope()
    // Remembered outside the pager, so a ticked box stays ticked if the user goes back a page and
    // returns. It is passed whole to ConsentCheckbox, not as its value.
    val consentChecked = remember { mutableStateOf(false) }
    // Page last reported through onPageChanged; -1 until the first report.
    var reportedPage by remember { mutableStateOf(-1) }
    // Runs during composition, so the callback fires only when the page differs from the last one
    // reported. For example, the first composition on page 0 reports 0 because reportedPage starts
    // at -1, recompositions on page 0 report nothing, and a swipe to page 1 reports 1.
    if (reportedPage != pagerState.currentPage) {
      onPageChanged(pagerState.currentPage)
      reportedPage = pagerState.currentPage
    }
    Scaffold {
      Column(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
      ) {
        if (progressState.value) {
          loadingIndicator()
        }
        Row(modifier = Modifier.align(Alignment.Start)) {
          // Back leaves the flow only from the first page; on any other page it moves back through
          // the pager.
          BackButton(onBackPressed = {
            if (pagerState.isFirstPage) {
              exit()
            } else {
              scope.launch { pagerState.goPrev() }
            }
          })
        }
        Spacer(Modifier.height(80.dp))
        Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
          HorizontalPager(state = pagerState) { page ->
            PagerContentHolder.pagerContent(this, page)
          }
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
          ) {
            // Draws one dot per page; only the dot matching currentPage is drawn at full colour.
            for (page in 0 until pagerState.pageCount) {
              PageIndicator(
                pagerState.currentPage == page,
                MaterialTheme.colors.onBackground,
                Icons.Default.Circle
              )
            }
          }
          Spacer(Modifier.height(32.dp))
          // The checkbox appears only on the last page, and only when showConsent is true.
          if (showConsent && pagerState.isLastPage) {
            ConsentCheckbox(consentChecked)
          }
        }
        Spacer(Modifier.weight(1f))
        // On the last page the consent has to be given before continuing.
        val enabled = !pagerState.isLastPage || !showConsent || consentChecked.value
        // With 2 pages and showConsent true, the button is enabled on page 0 whatever the checkbox
        // holds. On page 1 it stays disabled until consentChecked is true.
        Button(
          onClick = {
            if (pagerState.isLastPage) {
              goToMain()
            } else {
              scope.launch { pagerState.goNext() }
            }
          },
          modifier = Modifier
            .padding(horizontal = 95.dp)
            .padding(vertical = 32.dp)
            .height(36.dp)
            .fillMaxWidth(),
          enabled = enabled
        ) {
          Text(
            if (pagerState.isLastPage) "Rozpocznij" else "Dalej",
            Modifier.padding(horizontal = 32.dp)
          )
        }
      }
    }
  }
}

@Composable
@ExperimentalPagerApi
private fun OnBoardingScreenLastPagePreview() {
  // Starts on page 1 of 2, which is the last page, so the consent checkbox shows and the button
  // starts disabled.
  val pagerState = rememberPagerState(initialPage = 1, pageCount = { 2 })
  val progressState = remember { mutableStateOf(false) }
  OnBoardingScreen(pagerState, {}, {}, progressState, {})
}

@Composable
@ExperimentalPagerApi
private fun OnBoardingScreenProgressPreview() {
  val pagerState = rememberPagerState(initialPage = 1, pageCount = { 2 })
  // Same last-page setup with progress set to true, so the loading indicator is drawn above the
  // content.
  val progressState = remember { mutableStateOf(true) }
  OnBoardingScreen(pagerState, {}, {}, progressState, {})
}

@Composable
@ExperimentalPagerApi
private fun OnBoardingScreenFirstPagePreview() {
  // Starts on page 0, so back calls the empty exit lambda instead of paging.
  val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
  val progressState = remember { mutableStateOf(false) }
  OnBoardingScreen(pagerState, {}, {}, progressState, {})
}

/**
 * One dot of the page indicator: full colour for the current page, faded for the others.
 */
@Composable
fun PageIndicator(isSelected: Boolean, color: Color, icon: ImageVector) {
  // The dot is decorative, so it has no content description. Unselected dots keep their hue with
  // ContentAlpha.disabled alpha.
  Icon(
    icon,
    contentDescription = null,
    modifier = Modifier.padding(4.dp).size(8.dp),
    tint = if (isSelected) color else color.copy(alpha = ContentAlpha.disabled)
  )
}
