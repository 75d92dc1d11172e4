package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments

import app.poi.PoiType
import app.ui.base.BaseFragment
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.AdvertPoiType
import popup.poicard.PopupPoiCardFragment
import app.charging.model.ServiceStation as PopupModel

/**
 * The pop-up's information tab (opening hours, contacts, distance): the POI card information
 * fragment for the advert POI kind, whose wire code both enums share.
 */
object PoiFragmentFactory {

    fun create(popupModel: PopupModel, location: ILocation, shouldLoadImage: Boolean, advertPoiType: AdvertPoiType): BaseFragment =
            PopupPoiCardFragment.newInstance(popupModel, location, shouldLoadImage, PoiType.AdvertPoiType.fromProtoId(advertPoiType.value))
}
