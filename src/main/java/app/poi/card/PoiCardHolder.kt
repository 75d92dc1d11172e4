/*
 * Fills one point-of-interest card from a PoiCard model. The constructor looks up every child view
 * once, and bind then runs a fixed sequence of steps over them: buttons, pictures, title, opening
 * hours, rating, order image, badges and the favourite toggle. Most steps are open so subclasses
 * can replace them, and button clicks go either to the inherited actionListener or to the EventBus
 * as a waypoint request. Order matters within bindBadges: the promoted badge is set first, and the
 * discount steps can then override its visibility.
 */
package app.poi.card

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntegerRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.cards.OpeningHours
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.buttons.ButtonsAdapter
import app.poi.paging.PoiCard
import picture.adapter.PictureAdapter
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import app.poi.model.PromotionType
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Subclasses supply the layout holding the ids below, and cardSize decides whether pictures are
 * shown at all.
 */
abstract class PoiCardHolder(view: View, cardSize: CardSize) : BaseCardHolder(view, cardSize) {

    /**
     * Passed unchanged to PictureAdapter in bindPictures; subclasses override the default of 0.
     */
    @IntegerRes
    open val spanCount: Int = 0

    /**
     * Each view is found once at construction, so bind only updates these references and never
     * searches the hierarchy again.
     */
    val ratingContainer = view.findViewById<View>(R.id.ratingContainer)
    val ratingBar = view.findViewById<RatingBar>(R.id.ratingPoi)
    val badgeDoorToDoor = view.findViewById<TextView>(R.id.badgeDoorToDoor)
    val badgePromoted = view.findViewById<TextView>(R.id.badgePromoted)
    val badgePromotion5Percent = view.findViewById<RelativeLayout>(R.id.badgePromotion5Percent)
    val badgePromotion10Percent = view.findViewById<RelativeLayout>(R.id.badgePromotion10Percent)
    val commentsCountText = view.findViewById<TextView>(R.id.commentsCountsText)
    val picturesRecycler = view.findViewById<RecyclerView>(R.id.picturesRecycler)
    val poiTitle = view.findViewById<TextView>(R.id.poiTitle)
    val openCloseText = view.findViewById<TextView>(R.id.openCloseText)
    val openCloseDescriptionText = view.findViewById<TextView>(R.id.openCloseDescriptionText)
    val openingContainer = view.findViewById<View>(R.id.openCloseContainer)
    val buttonsRecycler = view.findViewById<RecyclerView>(R.id.buttonsRecycler)
    val logoImage = view.findViewById<ImageView>(R.id.logoImage)
    val orderImageView = view.findViewById<ImageView>(R.id.orderImageView)
    val badgesContainer = view.findViewById<View>(R.id.badgesContainer)
    val badgeUokik = view.findViewById<TextView>(R.id.badgeUokik)
    val badgeFlotex = view.findViewById<TextView>(R.id.badgeFlotex)
    val petrolContainer = view.findViewById<View>(R.id.petrolContainer)
    val petrolTypeContainer = view.findViewById<CardView>(R.id.petrolTypeContainer)
    val petrolTypeText = view.findViewById<TextView>(R.id.petrolTypeText)
    val petrolPriceText = view.findViewById<TextView>(R.id.petrolPriceText)
    val petrolUpdateText = view.findViewById<TextView>(R.id.petrolUpdateText)
    val addOpinionText = view.findViewById<TextView>(R.id.addOpinionText)
    val favBtn = view.findViewById<ImageView>(R.id.favButton)

    /**
     * Each bind builds a new horizontal layout manager and adapter, replacing whatever a previous
     * bind set on the recycled view.
     */
    private fun bindButtons(item: PoiCard) {
        val items = buildButtonItems(item)
        val buttonsAdapter = ButtonsAdapter(items, buttonsRecycler)
        buttonsRecycler.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = buttonsAdapter
        }
    }

    /**
     * A null photo list is treated like an empty one, so a POI without photos yields the
     * one-element list ["empty"].
     */
    private fun bindPictures(item: PoiCard) {
        val pictures = item.popupModel.poiPhotos?.map { it.url } ?: emptyList()
        // A single placeholder entry is shown when the POI has no photos
        val finalList = if (pictures.isEmpty()) listOf("empty") else pictures

        // Only BIG cards show the picture strip. TINY, SMALL and MEDIUM hide it, and any other
        // size leaves the visibility from an earlier bind untouched.
        with(cardSize) {
            when (type) {
                CardSize.Size.BIG -> {
                    picturesRecycler.setVisible(true)
                    picturesRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    picturesRecycler.adapter = PictureAdapter(finalList, picturesRecycler, object : PictureAdapter.PictureClickListener {
                        override fun onPictureClick(position: Int) {
                            // Every picture opens the same page for the card; the clicked position
                            // is ignored.
                            actionListener?.loadPage(item)
                        }
                    }, spanCount)
                }

                CardSize.Size.TINY, CardSize.Size.SMALL, CardSize.Size.MEDIUM -> {
                    picturesRecycler.setVisible(false)
                }

                else -> {
                }
            }
        }

    }

    /**
     * The badge step runs after the other steps and relies on its own internal order; the
     * favourite button is bound last.
     */
    fun bind(item: PoiCard) {
        bindButtons(item)
        bindPictures(item)
        bindTitle(item)
        bindOpening(item)
        bindRating(item)
        bindOrderImage(item)
        bindBadges(item)
        bindFavButton(item)
    }

    /**
     * Buttons appear in the order call, share location, navigate. listOfNotNull drops any factory
     * that returns null, so a subclass can hide a button by returning null.
     */
    open fun buildButtonItems(item: PoiCard): List<ButtonModel> {
        return listOfNotNull(
            createTextButton(item),
            createLocationButton(item),
            createNavigateButton(item)
        )
    }

    /**
     * The popup's contact number goes to callButton, and a click forwards the POI id and the
     * chosen phone to callPhone.
     */
    open fun createTextButton(item: PoiCard): ButtonModel? {
        return PoiActionButtons.callButton(item.popupModel.contactNumber) { phone ->
            actionListener?.callPhone(item.poi.id, phone)
        }
    }

    /**
     * A click first reports the selection, then posts a one-element waypoint list, using the POI's
     * stored geocode when present.
     */
    open fun createNavigateButton(item: PoiCard): ButtonModel {
        return PoiActionButtons.followButton(item.poi.location) {
            actionListener?.onPoiSelected(item.poi.id)
            val description = item.poi.geocodeDescription
            if (description == null) {
                // Without a geocode, navigate to the POI's own coordinates
                EventBus.postEvent(
                    CalculateWaypointEvent(listOf(GeocodeAdapter(GeocodeDescription().apply {
                        // A null title becomes an empty string for both title fields. The
                        // coordinates come from the POI location, and the entry is marked as a
                        // waypoint.
                        title = item.popupModel.title ?: ""
                        poiName = item.popupModel.title ?: ""
                        geocodePoiType = PoiType.UNKNOWN_POI_TYPE
                        placeType = PlaceType.POI
                        coordinates = Coordinates(
                            item.poi.location.latitude,
                            item.poi.location.longitude
                        )
                        isWayPoint = true
                    }))), false
                )
            } else {
                EventBus.postEvent(
                    CalculateWaypointEvent(
                        listOf(
                            GeocodeAdapter(
                                description
                            )
                        )
                    ), false
                )
            }

        }
    }

    /**
     * The location handed to the click callback, not item.poi.location, is wrapped in a
     * PelnodexLocation with a fixed label and added to the route.
     */
    open fun createLocationButton(item: PoiCard): ButtonModel? {
        return PoiActionButtons.shareLocationButton(item.poi.location) { location ->
            actionListener?.addPoiToRoute(
                item.poi.id,
                item.poi.poiType,
                PelnodexLocation("popupModel", location.latitude, location.longitude)
            )
        }
    }

    open fun bindDoorToDoorBadge(item: PoiCard) {
        // A null doorToDoor flag counts as false and hides the badge.
        badgeDoorToDoor.setVisible(item.popupModel.doorToDoor ?: false)
    }

    open fun bindFlotexBadge(item: PoiCard) {
        badgeFlotex.setVisible(item.popupModel.hasFlotexFuel())
    }

    open fun bindPromotedBadge(item: PoiCard) {
        // A null recommendation list hides the badge.
        badgePromoted.setVisible(item.popupModel.recommendationTypeList?.contains(PromotionType.PROMOTED) ?: false)
    }

    /**
     * For example, discount 10 with PROMOTED_DISCOUNT in the list shows both the 10% and promoted
     * badges, and without it hides both. Discount 0 hides both discount badges, and any other
     * value only hides the 10% badge.
     */
    open fun bindPromotion10Badge(item: PoiCard) {
        if (item.popupModel.discount == 0) {
            badgePromotion5Percent.setVisible(false)
            badgePromotion10Percent.setVisible(false)
        }
        if (item.popupModel.discount != 10) {
            badgePromotion10Percent.setVisible(false)
        } else {
            badgePromotion10Percent.setVisible(item.popupModel.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
            badgePromoted.setVisible(item.popupModel.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
        }
    }

    /**
     * This mirrors bindPromotion10Badge for a discount of exactly 5. Because each method acts only
     * on its own value, the two never fight over badgePromoted.
     */
    open fun bindPromotion5Badge(item: PoiCard) {
        if (item.popupModel.discount == 0) {
            badgePromotion5Percent.setVisible(false)
            badgePromotion10Percent.setVisible(false)
        }
        if (item.popupModel.discount != 5) {
            badgePromotion5Percent.setVisible(false)
        } else {
            badgePromotion5Percent.setVisible(item.popupModel.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
            badgePromoted.setVisible(item.popupModel.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
        }
    }

    open fun bindUokikBadge(item: PoiCard) {
        badgeUokik.setVisible(item.popupModel.isProvenQualityUokik)
    }

    /**
     * bindPromotedBadge must run before the two discount steps, because they may reset
     * badgePromoted according to PROMOTED_DISCOUNT.
     */
    open fun bindBadges(item: PoiCard) {
        bindPromotedBadge(item)
        bindDoorToDoorBadge(item)
        bindUokikBadge(item)
        bindFlotexBadge(item)
        bindPromotion5Badge(item)
        bindPromotion10Badge(item)
    }

    /**
     * The button is always visible, and its icon reflects poi.selected at bind time. A click asks
     * for the opposite state, with a missing title, street or city sent as an empty string.
     */
    open fun bindFavButton(item: PoiCard) {
        favBtn.setVisible(true)
        updateFavouriteIcon(favBtn, item.poi.selected)
        favBtn.setOnClickListener {
            actionListener?.editPoiDetails(
                item.poi.id,
                item.popupModel.title ?: "",
                item.poi.location,
                !item.poi.selected,
                item.popupModel.address?.street ?: "",
                item.popupModel.address?.city ?: ""
            )
        }
    }


    /**
     * When there are no opening hours, the container is hidden and the two texts keep their old
     * values. A null status clears both texts.
     */
    open fun bindOpening(item: PoiCard) {
        val hasOpening = OpeningHours.hasOpeningHours(item.popupModel)
        openingContainer.setVisible(hasOpening)
        if (hasOpening) {
            val status = OpeningHours.buildTodayStatus(item.popupModel, itemView.context)
            openCloseText.text = status?.first
            openCloseDescriptionText.text = status?.second
        }
    }

    open fun bindRating(item: PoiCard) {
        // The count is the number of comments, and a null list counts as 0.
        val count = item.popupModel.poiComments?.size ?: 0
        if (count == 0) {
            ratingContainer.setVisible(false)
            addOpinionText.setVisible(true)
            // With no comments, the rating row is hidden and a fixed prompt is shown instead.
            addOpinionText.text = "Znasz to miejsce? Dodaj Opinię!"
        } else {
            ratingContainer.setVisible(true)
            // The stars come from popupModel.rating passed through roundToNearestHalf, while the
            // bracketed figure is the comment count, e.g. 4 comments show "(4)".
            ratingBar.rating = item.popupModel.rating.roundToNearestHalf()
            commentsCountText.text = "($count)"
            addOpinionText.setVisible(false)
        }
    }

    open fun bindOrderImage(item: PoiCard) {
        // The image is shown only when the list contains PELNODEX_RECOMMENDATION; a null list
        // hides it.
        val isPelnodexOrder = item.popupModel.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION)
            ?: false
        orderImageView.setVisible(isPelnodexOrder)
    }

    open fun bindTitle(item: PoiCard) {
        // A null title leaves the TextView empty.
        poiTitle.text = item.popupModel.title
    }

}
