package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.details

import app.ui.base.BaseFragment
import popup.summary.SummaryFragment
import app.charging.model.ServiceStation as PopupModel

/**
 * The pop-up's details tab: the summary of the POI's model.
 */
object FragmentFactory {

    fun create(popupModel: PopupModel): BaseFragment = SummaryFragment.newInstance(popupModel)
}
