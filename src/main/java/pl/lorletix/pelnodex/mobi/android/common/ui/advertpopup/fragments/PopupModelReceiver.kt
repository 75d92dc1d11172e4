package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments

import app.charging.model.ServiceStation as PopupModel

/**
 * A pop-up fragment that shows the model again when its host has loaded a newer one.
 */
interface PopupModelReceiver {

    fun setPopupModel(popupModel: PopupModel)
}
