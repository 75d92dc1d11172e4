package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.args

import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop.AdvertShopActivity

/**
 * Extra keys of the shop pop-ups: the whole model (the key the shop screen reads) or only the
 * shop's id, for a screen that loads the shop itself.
 */
class PopupArgKeys {
    companion object {
        fun popupModelKey(): String = AdvertShopActivity.POPUP_MODEL

        fun shopIdKey(): String = "PopupArgKeys.SHOP_ID"
    }
}
