package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity

/**
 * A pop-up whose fragments can ask it to load its model again and to show or hide the refresh
 * indicator while they do their own requests.
 */
interface BasicRequestPopupModel {

    fun refresh()

    fun swipeRefresh(show: Boolean) {
    }
}
