/*
 * Defines what a filter screen must offer callers: bottom sheet control, messages, toolbar title,
 * progress indicator, refresh and sell-enabled state.
 */
package app.offers.ui

import app.favourites.TabPagerController

interface FiltersView {
    fun collapseBottomSheet()

    val observedController: TabPagerController?

    fun postSaveFiltersSnackBar()
    fun showMsg(msg: String, error: Throwable? = null, length: Int = -1)
    fun setToolbarTitle(title: String)
    fun showProgress(show: Boolean)
    fun refresh()
    fun setSellEnabled(enabled: Boolean)
}
