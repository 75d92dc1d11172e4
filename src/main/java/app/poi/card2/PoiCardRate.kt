/*
 * Shows the rating row of a POI popup and opens a review dialog when the user picks a rating. The
 * popup data comes from a PoiPopupViewModel scoped to the activity, so this fragment reflects
 * whatever the activity posts there. Each update marks the user's own earlier rating on the
 * RateView. The listener then passes that comment and the chosen rate to ReviewDialog. Instances
 * must come from create(), which stores the POI types that the lazy argument delegates read.
 */
package app.poi.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.charging.model.Comment
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.ui.base.BaseFragment
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.poicards.RateView
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class PoiCardRate : BaseFragment() {

    /**
     * This model is scoped to the activity, not the fragment, and activity!! throws if it is read
     * while the fragment is detached.
     */
    val viewModel by lazy { ViewModelProviders.of(activity!!).get(PoiPopupViewModel::class.java) }

    private val poiTypeEnum: PoiType by lazyArgument(ARG_POI_TYPE_ENUM)

    private val advertPoiType: AdvertPoiType? by lazyArgument(ARG_ADVERT_POI_TYPE)

    override fun getScreenTitle(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_poi_card_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer and the rate listener share this variable, so the dialog gets the user's
        // comment from the latest popup update, or null if no comment is the user's.
        var comment:Comment? = null

        viewModel.popupModel.observe(viewLifecycleOwner) { t ->
            t?.apply {
                poiComments?.map { commentDto ->
                    commentDto.toComment()
                }?.also {
                    // Only the first comment flagged as mine counts, and with none the bar resets
                    // to 0. If poiComments is null, neither the bar nor comment changes.
                    comment = it.firstOrNull { it.isMineFlag }
                    val commentValue = comment
                    if (commentValue == null) {
                        this@PoiCardRate.view?.findViewById<RateView>(R.id.rateView)!!.selectRate(0)
                    } else {
                        this@PoiCardRate.view?.findViewById<RateView>(R.id.rateView)!!.selectRate(commentValue.ratingValue.toInt())
                    }
                }
            }
        }

        this.view?.findViewById<RateView>(R.id.rateView)!!.listener = object : RateView.RateListener {
            override fun onRateSelected(rate: Int) {

                // If the popup has no value yet, the selection is ignored. A missing title becomes
                // an empty string.
                viewModel.popupModel.value?.also { value ->
                    ReviewDialog.newInstance(value.title ?: "", value.stationId, poiTypeEnum, advertPoiType, comment, rate).show(childFragmentManager, "ReviewDialog.TAG")
                }
            }
        }
    }

    companion object {

        /**
         * The arguments bundle must hold both keys, because the lazyArgument delegates read them
         * back by these names.
         */
        fun create(poiTypeEnum: PoiType, advertPoiType: AdvertPoiType?): PoiCardRate {
            return PoiCardRate().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_POI_TYPE_ENUM, poiTypeEnum)
                    putSerializable(ARG_ADVERT_POI_TYPE, advertPoiType)
                }
            }

        }

        private const val TAG = "PoiCardRate.TAG"
        private const val ARG_POI_TYPE_ENUM = "PoiCardRate.POI_TYPE_ENUM"
        private const val ARG_ADVERT_POI_TYPE = "PoiCardRate.ADVERT_POI_TYPE"
    }
}
