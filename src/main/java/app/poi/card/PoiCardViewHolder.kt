/*
 * Binds a generic POI card: title, subtitle, favourite toggle and a horizontal row of action
 * buttons. bind sets up the buttons first, then the title, subtitle and favourite button. Each
 * button's lambda forwards to the optional actionListener, and navigation also posts a waypoint
 * event on EventBus. Titles and labels come from the POI's geocode description and fall back to an
 * empty string.
 */
package app.poi.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.buttons.ButtonsAdapter
import app.poi.paging.PoiCard
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class PoiCardViewHolder(view: View, cardSize: CardSize): BaseCardHolder(view, cardSize) {
    /**
     * The views are looked up once, when the holder is constructed, and reused on every bind.
     */
    val titleView = view.findViewById<TextView>(R.id.poiTitle)
    val subtitleView = view.findViewById<TextView>(R.id.poiSubtitle)

    val favBtn = view.findViewById<ImageView>(R.id.favButton)
    val buttonsRecycler = view.findViewById<RecyclerView>(R.id.buttonsRecycler)

    /**
     * Each call creates a new adapter and layout manager, replacing those from any earlier bind.
     */
    private fun setupButtonsRecycler(item: PoiCard) {
        val list = buildButtons(item)
        val adapter = ButtonsAdapter(list, buttonsRecycler)
        buttonsRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        buttonsRecycler.adapter = adapter
    }

    private fun onFavouriteClicked(item: PoiCard, view: View) {
        // Passes the inverted selected flag, which is the requested new favourite state. A missing
        // label, street or city is sent as an empty string.
        actionListener?.editPoiDetails(item.poi.id,
                item.poi.geocodeDescription?.label ?: "",
                item.poi.location,
                !item.poi.selected,
                item.popupModel.address?.street ?: "",
                item.popupModel.address?.city ?: "")
    }

    fun buildNavigateButton(b: PoiCard): ButtonModel {
        // The listener is told of the selection first, and then one waypoint event is posted
        // containing a single adapter.
        return PoiActionButtons.followPoiButton(b.poi.location) {
            actionListener?.onPoiSelected(b.poi.id)
            val description = b.poi.geocodeDescription
            // Both branches post the same kind of event; they differ only in where the
            // GeocodeDescription comes from.
            if(description != null) {
                val geocodeAdapter = GeocodeAdapter(description)
                EventBus.postEvent(CalculateWaypointEvent(listOf(geocodeAdapter)), false)
            } else {
                // No geocode description: build a waypoint from the popup data
                val geocodeDescription = GeocodeDescription().apply {
                    title = b.popupModel.title ?: ""
                    poiName = b.popupModel.title ?: ""
                    geocodePoiType = PoiType.UNKNOWN_POI_TYPE
                    placeType = PlaceType.POI
                    // The coordinates are copied from the POI location, so the built waypoint
                    // matches the card's position.
                    coordinates = Coordinates(b.poi.location.latitude, b.poi.location.longitude)
                    isWayPoint = true
                }
                val geocodeAdapter = GeocodeAdapter(geocodeDescription)
                EventBus.postEvent(CalculateWaypointEvent(listOf(geocodeAdapter)), false)
            }
        }
    }

    fun buildPopupButton(b: PoiCard): ButtonModel? {
        return PoiActionButtons.shareLocationButton(b.poi.location) {
            // The location is built from the lambda argument's latitude and longitude with the tag
            // "popupModel", not read again from b.poi.
            actionListener?.addPoiToRoute(b.poi.id, b.poi.poiType, PelnodexLocation("popupModel", it.latitude, it.longitude))
        }
    }

    fun buildShareButton(b: PoiCard): ButtonModel? {
        return PoiActionButtons.shortcutButton {
            actionListener?.showLocationOnMap(b.poi.geocodeDescription?.label ?: "", b.poi.location)
        }
    }

    open fun buildButtons(item: PoiCard): List<ButtonModel> {
        // The navigate button is never null; the other two may be dropped by listOfNotNull. The
        // order is popup, share, navigate.
        return listOfNotNull(buildPopupButton(item), buildShareButton(item), buildNavigateButton(item))
    }

    fun bind(item: PoiCard) {
        setupButtonsRecycler(item)
        bindTitle(item)
        bindSubtitle(item)
        bindFavButton(item)
    }

    open fun bindFavButton(item: PoiCard) {
        // The button is always made visible, and its click listener is replaced on each bind so it
        // acts on the current item.
        favBtn.setVisible(true)
        updateFavouriteIcon(favBtn, item.poi.selected)
        favBtn.setOnClickListener {
            onFavouriteClicked(item, it)
        }
    }

    open fun bindSubtitle(item: PoiCard) {
        // If there is no geocode description, the subtitle is cleared to an empty string rather
        // than left at an earlier value.
        subtitleView.text = item.poi.geocodeDescription?.getSubtitleWith() ?: ""
    }

    open fun bindTitle(item: PoiCard) {
        titleView.text = item.poi.geocodeDescription?.label ?: ""
    }
}
