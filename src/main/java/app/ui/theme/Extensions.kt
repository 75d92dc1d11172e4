/*
 * Compose helpers for animated pager stepping, first/last page checks, bridging a StateLiveData
 * into Compose State, and converting pixels to dp with the current density.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.util2.StateLiveData
import androidx.compose.foundation.ExperimentalFoundationApi as ExperimentalPagerApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ExperimentalPagerApi
suspend fun PagerState.goNext() {
    // Switches to the main dispatcher, so a caller may start this from any coroutine context.
    withContext(Dispatchers.Main) { animateScrollToPage(currentPage + 1) }
}

@ExperimentalPagerApi
suspend fun PagerState.goPrev() {
    withContext(Dispatchers.Main) { animateScrollToPage(currentPage - 1) }
}

@ExperimentalPagerApi
val PagerState.isFirstPage: Boolean
    get() = currentPage == 0

/**
 * With pageCount 5 this is true at currentPage 4; with zero pages it is never true, since 0 never
 * equals -1.
 */
@ExperimentalPagerApi
val PagerState.isLastPage: Boolean
    get() = currentPage == pageCount - 1

@Composable
fun <T> StateLiveData<T>.collectAsState(): State<T> = observeAsState(initialValue)

@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
