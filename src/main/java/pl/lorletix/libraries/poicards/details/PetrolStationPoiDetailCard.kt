/*
 * Shows the detail card for a petrol-station POI. The header is filled by observing the view
 * model's popup model, and a save action sends the user's pending price entries from the adverts
 * LiveData to the server. submitReport sends a PetrolStationAddPricesRequestMessage through
 * requestDispatcher, and the base activity answers with onSuccess or onCustomError. A success
 * clears the pending entries and reloads the POI, which runs the header observer again.
 * detailFragments rebuilds the section list from the current popup model each time it is read.
 */
package pl.lorletix.libraries.poicards.details

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.content.DialogInterface
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.colorStateList
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.poi.model.PromotionType
import app.charging.model.DataSource
import app.network.messages.poi.NoOpResponseMessage
import app.network.messages.poi.PetrolStationAddPricesRequestMessage
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.util2.KeyboardUtil
import app.ui.base.BaseFragment
import app.cards.FuelPopupHelper
import app.cards.PhoneNumbers
import app.cards.PoiLocationHelper
import app.poi.card2.PetrolFuelPricesFragment
import app.poi.card2.PoiCardInformationFragment
import app.poi.card2.PoiCardRate
import app.poi.card2.PoiCardSocketsFragment
import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.PoiDetailCardActivity
import app.poi.card2.ReviewFragment
import app.poi.card2.ReviewsFragment

/**
 * Implements Toolbar.OnMenuItemClickListener so that the toolbar's save item is routed into
 * onMenuItemClick once onCreate registers this activity.
 */
class PetrolStationPoiDetailCard : PoiDetailCardActivity(), Toolbar.OnMenuItemClickListener {
    // region UI Callbacks

    private fun onCloseClicked(v: View) {
        // Closes the card activity without sending anything.
        finish()
    }

    private fun onFavouriteClicked(v: View) {
        // The header's favourite icon only triggers sendWorkshopAnalytics here.
        sendWorkshopAnalytics()
    }

    private fun onSaveClicked(v: View) {
        submitReport()
    }

    private fun onOrderClicked(v: View) {
        PoiLocationHelper.showRecommendationDialog(this@PetrolStationPoiDetailCard)
    }

    /**
     * Matches the DialogInterface.OnClickListener signature so it can be passed as a method
     * reference to the error dialog's positive button.
     */
    private fun onErrorDialogOk(d: DialogInterface, which: Int) {
        d.dismiss()
    }

    // endregion

    // region Networking
    private fun submitReport() {
        // Closes any open soft keyboard before the request goes out.
        KeyboardUtil.hideKeyboard(this@PetrolStationPoiDetailCard)

        requestDispatcher.send(PetrolStationAddPricesRequestMessage().apply {
            // Requires the popup model to be loaded, because the non-null assertion throws if the
            // value is still null.
            stationId = viewModel.popupModel.value!!.stationId
            // Sends the pending adverts list unchanged; onSuccess empties it after the server
            // accepts the submission.
            prices = viewModel.adverts.value
        })
    }

    /**
     * Only the save item is consumed; returning false for any other id leaves it to default menu
     * handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                submitReport()
                true
            }
            else -> false
        }
    }
    // endregion

    override val pictureType: AdvertPoiType
        get() = AdvertPoiType.PETROL_STATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every popup model update, including the reload after a successful save; a null
        // value changes nothing, so the previous header stays.
        viewModel.popupModel.observe(this) { p ->
            if (p != null) {
                with(FuelPopupHelper) {
                    // If FuelPopupHelper finds a fuel entry with a price, that entry fills the
                    // header; otherwise the add-prices prompt is shown. The two branches toggle
                    // the same two views in opposite directions, so one of them is visible after
                    // each update.
                    findFirstWithPrice(p.fuelTypeList, p.fuelPriceList)?.let { cheapest ->
                        val addPricesText: TextView = findViewById(R.id.addPricesText)
                        addPricesText.setVisible(false)

                        val petrolContainer: LinearLayout = findViewById(R.id.petrolContainer)
                        petrolContainer.setVisible(true)

                        val petrolColorBg: MaterialCardView = findViewById(R.id.petrolTypeContainer)
                        // Maps the gas type to a colour resource and converts it to a
                        // ColorStateList for the card background.
                        petrolColorBg.setCardBackgroundColor(getFuelColorRes(cheapest.gasType).colorStateList(this@PetrolStationPoiDetailCard))

                        val petrolTypeText: TextView = findViewById(R.id.petrolTypeText)
                        petrolTypeText.text = cheapest.gasType.text

                        val priceText: TextView = findViewById(R.id.petrolPriceText)
                        priceText.text = formatPrice(cheapest)
                    } ?: run {
                        val petrolContainer: LinearLayout = findViewById(R.id.petrolContainer)
                        petrolContainer.setVisible(false)

                        val addPricesText: TextView = findViewById(R.id.addPricesText)
                        addPricesText.setVisible(true)
                    }

                    findViewById<TextView>(R.id.titleTextView).text = p.title
                    findViewById<TextView>(R.id.petrolUpdateText).text = formatTimeAgo(p.lastUpdate)
                    // Hides the update time under the same check that shows the badge two lines
                    // below, so the update time and that badge are never visible together.
                    findViewById<TextView>(R.id.petrolUpdateText).setVisible(!p.hasFlotexFuel())
                    findViewById<TextView>(R.id.badgeUokik).setVisible(p.isProvenQualityUokik)
                    findViewById<TextView>(R.id.badgeFlotex).setVisible(p.hasFlotexFuel())

                    val ratingTextView: TextView = findViewById(R.id.ratingTextView)
                    // The text shows the rating through formatFloat(1), while the bar gets the
                    // roundToNearestHalf value.
                    ratingTextView.text = p.rating.formatFloat(1)

                    val ratingView: RatingBar = findViewById(R.id.ratingView)
                    ratingView.rating = p.rating.roundToNearestHalf()

                    // A null comment list is shown as "(0)".
                    findViewById<TextView>(R.id.ratingCountTextView).text = "(${p.poiComments?.size ?: 0})"
                }
            }
        }

        findViewById<MaterialCardView>(R.id.closeBtn).setOnClickListener { v -> onCloseClicked(v) }

        // poiLocation must already be set when onCreate runs, or the non-null assertion throws.
        resolveFavouriteCards(poiLocation!!)

        findViewById<ImageView>(R.id.favButtonInHeader).setOnClickListener { v -> onFavouriteClicked(v) }

        // Recolours the whole save title by spanning from 0 to length; the safe call skips this if
        // the menu has no save item.
        SpannableString(getString(R.string.save)).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PetrolStationPoiDetailCard, R.color.lipstick)), 0, length, 0)

            findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)?.title = this
        }
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(this)

        viewModel.adverts.observe(this) { a ->
            if (a.isEmpty()) {
                findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save).setVisible(false)
                findViewById<Button>(R.id.saveBtn).setVisible(false)
            } else {
                findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save).setVisible(true)
                findViewById<Button>(R.id.saveBtn).setVisible(true)
            }
        }
        findViewById<Button>(R.id.saveBtn).setOnClickListener { v -> onSaveClicked(v) }

        // Evaluated once in onCreate from the activity's popupModel and not observed, so later
        // model updates do not change the icon; a null recommendation list hides it.
        findViewById<ImageView>(R.id.orderImageView).setVisible(this.popupModel.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false)
        findViewById<ImageView>(R.id.orderImageView).setOnClickListener { v -> onOrderClicked(v) }
    }

    override val poiType: PoiType
        get() = PoiType.PETROL_STATION_POI

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        // Base error handling runs first; the dialog is added only for failed price submissions.
        super.onCustomError(request, response)

        if (request is PetrolStationAddPricesRequestMessage) {
            MaterialAlertDialogBuilder(this@PetrolStationPoiDetailCard)
                .setTitle(R.string.petrol_price_error)
                .setMessage(R.string.petrol_price_error_desc)
                .setPositiveButton(R.string.ok_text, this@PetrolStationPoiDetailCard::onErrorDialogOk)
                .show()
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        super.onSuccess(request, response)

        if (response is NoOpResponseMessage) {
            // Relies on a NoOpResponseMessage arriving here only for a price submission; for any
            // other request the cast throws.
            val addPricesRequest = request as PetrolStationAddPricesRequestMessage
            // Whether any submitted price concerns a fuel type sourced from Flotex; the result is not used.
            addPricesRequest.prices.any { advert ->
                viewModel.popupModel.value?.hasFlotexFuel(advert.fuelType) == true
            }

            // Shows a short confirmation snackbar anchored to the container layout.
            Snackbar.make(
                findViewById<LinearLayout>(R.id.container),
                "Dzi\u0119kujemy! Twoje zg\u0142oszenie jest aktualnie weryfikowane.",
                Snackbar.LENGTH_SHORT
            ).show()

            // Emptying adverts fires the adverts observer, which hides the save controls; loadPoi
            // then refreshes the popup model, so the header shows the updated prices.
            viewModel.adverts.value = emptyList()
            viewModel.loadPoi(poiType, pictureType)
        }
    }

    override fun getHeaderLayoutRes() = R.layout.layout_petrol_station_poi_card_header

    /**
     * Order is fixed: summary, rating form, fuel prices, sockets, information, own review, others'
     * reviews; null entries are dropped. The rating form and ReviewFragment exclude each other,
     * decided by whether any comment has isMineFlag. With no popup model loaded, only the
     * own-comment check yields null == null, so the list is summary plus rating form. Sockets
     * require both isEvAvailable and a non-empty connector list.
     */
    override val detailFragments: List<BaseFragment>
        get() = with(FuelPopupHelper) {
            with(PhoneNumbers) {
                listOf(
                    PoiCardSummaryFragment.create(poiType),
                    if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag } == null) PoiCardRate.create(poiType, pictureType) else null,
                    if (viewModel.popupModel.value?.let { FuelPopupHelper.hasAnyGasType(it) } == true) PetrolFuelPricesFragment.create(false) else null,
                    if (viewModel.popupModel.value?.let { FuelPopupHelper.isEvAvailable(it) } == true && viewModel.popupModel.value?.evConnectorList?.isNotEmpty() == true) PoiCardSocketsFragment.create() else null,
                    if (viewModel.popupModel.value?.let { PhoneNumbers.isPopupDisplayable(it) } == true) PoiCardInformationFragment.create(poiLocation, false) else null,
                    if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag } != null) ReviewFragment.create(poiType, pictureType) else null,
                    if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.filter { !it.isMineFlag }?.isNotEmpty() == true) ReviewsFragment.create() else null
                ).filterNotNull()
            }
        }
}
