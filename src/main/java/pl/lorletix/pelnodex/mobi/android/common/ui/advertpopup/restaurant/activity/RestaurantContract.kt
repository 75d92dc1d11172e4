package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity

import app.charging.model.ServiceStation as PopupModel

/**
 * The restaurant pop-up and the presenter that loads the restaurant's current data by its id.
 */
interface RestaurantContract {

    interface View {
        fun showProgress(show: Boolean)

        fun onError()

        fun onNewData(popupModel: PopupModel)
    }

    interface Presenter {
        fun initialize()

        fun uninitialize()

        fun loadData(id: Long)
    }
}
