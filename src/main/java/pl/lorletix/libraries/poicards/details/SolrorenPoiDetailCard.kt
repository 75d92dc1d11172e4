/*
 * Detail card for SOLROREN_POI on top of PoiDetailCardActivity, using the petrol-station header
 * layout with its order, petrol, price and rating views hidden. The fragment list depends on the
 * popup model present when it is read, and the title follows the model's name. The header
 * favourite button routes through sendWorkshopAnalytics to handleFavouriteClick. Opening the card
 * posts a details analytics event from onCreate.
 */
package pl.lorletix.libraries.poicards.details

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.cards.PhoneNumbers
import app.poi.card2.PoiCardInformationFragment
import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.PoiDetailCardActivity
import app.poi.card2.ServicesFragment
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.poi.model.PoiType
import app.poi.alerts.AdvertPoiType
import app.charging.model.FeatureFormatter
import app.ui.base.BaseFragment
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class SolrorenPoiDetailCard : PoiDetailCardActivity() {

    /**
     * The header comes first. The services fragment follows when FeatureFormatter yields any
     * services for the model, then the information fragment when isPopupDisplayable accepts it.
     * With no model loaded, only the header remains.
     */
    override val detailFragments: List<BaseFragment> get() {
        return listOf(
            getHeader(),
            (viewModel.popupModel.value)?.takeIf { FeatureFormatter.formatServices(it, this).isNotEmpty() }?.run { ServicesFragment.create() },
            (viewModel.popupModel.value)?.takeIf { PhoneNumbers.isPopupDisplayable(it) }?.run { PoiCardInformationFragment.create(poiLocation, false) }
        ).filterNotNull()
    }

    override val poiType: PoiType get() {
        return PoiType.SOLROREN_POI
    }

    fun getHeader(): PoiCardSummaryFragment {
        return PoiCardSummaryFragment.create(
            poiType
        )
    }

    override val pictureType: AdvertPoiType? = null

    override fun getHeaderLayoutRes(): Int? {
        return R.layout.layout_petrol_station_poi_card_header
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the model's name rather than its title, and null emissions keep the previous text.
        viewModel.popupModel.observe(this, {
            if (it != null) {
                findViewById<TextView>(R.id.titleTextView).text = it.name
            }
        })

        findViewById<MaterialCardView>(R.id.closeBtn).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.favButtonInHeader).setOnClickListener {
            sendWorkshopAnalytics()
        }

        findViewById<ImageView>(R.id.orderImageView).setVisible(false)
        findViewById<LinearLayout>(R.id.petrolContainer).setVisible(false)

        // Hidden so this card shows no price prompt or rating from the petrol-station header.
        findViewById<TextView>(R.id.addPricesText).setVisible(false)
        findViewById<TextView>(R.id.ratingTextView).setVisible(false)
        findViewById<RatingBar>(R.id.ratingView).setVisible(false)
        findViewById<TextView>(R.id.ratingCountTextView).setVisible(false)

        // Posted each time onCreate runs, so a recreated activity sends the event again.
        EventBus.postEvent(AnalyticsEvent(
            EventParamsBuilder(AnalyticsAction.SOLROREN_MAP_DETAILS.actionId),
            AnalyticsAction.SOLROREN_ANALYTICS_SEND)
        )
    }

    /**
     * A missing name, street or city falls back to an empty string. poiLocation, however, is
     * forced non-null, so a null value throws before handleFavouriteClick runs.
     */
    override fun sendWorkshopAnalytics() {
        handleFavouriteClick(
            popupModel.name ?: "",
            poiLocation!!,
            popupModel.address?.street ?: "",
            popupModel.address?.city ?: ""
        )
    }
}
