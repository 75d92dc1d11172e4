/*
 * Holds and binds the views of one offer-details row in a RecyclerView. At construction it looks
 * up every child view by ID and sets up a horizontally paging picture gallery whose counter text
 * follows the scroll. Callers fill the row through the public view fields and the bind methods:
 * bindPictures builds the gallery, bindOffers and updateOffers keep a private list of the seller's
 * other offers that is handed to OfferListAdapter2, and reset clears text and hides sections
 * before reuse. updateOffers only notifies the adapter already attached, so without an earlier
 * bindOffers its changes reach no adapter. Two item touch listeners stop ancestor views from
 * taking swipes that start in the nested horizontal lists.
 */
package app.moto.details

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log2.AppLogger
import app.offers.ui.DetailsViewModel
import app.offers.ui.OfferActionListener
import app.offers.ui.OfferListAdapter2
import app.pictures.PictureAdapter
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import androidx.recyclerview.widget.PagerSnapHelper
import offer.model.LoanOffer
import offer.model.Offer
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Declared open. The view passed in is the inflated row layout, and RecyclerView.ViewHolder
 * exposes it as itemView, the root for every lookup below.
 */
open class OfferDetailsViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    var boundOffer: LoanOffer? = null

    /**
     * Every property below is resolved once, when the holder is built. The declared types are
     * non-null, so a layout missing any of these IDs makes construction fail with an exception
     * rather than failing at first use.
     */
    val parentView : View = itemView.findViewById(R.id.parentView)

    /**
     * The picture gallery list. Its layout manager, snap helper and counter listener are set once
     * in init, while each bindPictures call replaces its adapter.
     */
    val picturesRecycler : RecyclerView = itemView.findViewById(R.id.picturesRecycler)
    val reportButton : View = itemView.findViewById(R.id.reportButton)
    val statusContainer : View = itemView.findViewById(R.id.statusContainer)
    val statusText : TextView = itemView.findViewById(R.id.statusText)
    val statusActionButton : View = itemView.findViewById(R.id.statusActionButton)

    val priceText : TextView = itemView.findViewById(R.id.priceText)
    val carTitle : TextView = itemView.findViewById(R.id.carTitle)
    val carDetails : TextView = itemView.findViewById(R.id.carDetails)
    val fuelTypeMainText : TextView = itemView.findViewById(R.id.fuelTypeMainText)
    val locationSection : View = itemView.findViewById(R.id.locationSection)
    val locationShowButton : View = itemView.findViewById(R.id.locationShowButton)
    val locationText : TextView = itemView.findViewById(R.id.locationText)
    val locationDistanceText : TextView = itemView.findViewById(R.id.locationDistanceText)
    val editButton : View = itemView.findViewById(R.id.editButton)
    val actionButtons : View = itemView.findViewById(R.id.actionButtons)
    /**
     * Shows the gallery position as "current z total". Only ScrollCounterListener writes it, and
     * reset blanks it.
     */
    val imagesCount : TextView = itemView.findViewById(R.id.imagesCount)
    val emptyCarImage : ImageView = itemView.findViewById(R.id.emptyCarImage)
    val calButton : View = itemView.findViewById(R.id.calButton)
    val favButton : ImageView = itemView.findViewById(R.id.favButton)
    val favContainer : View = itemView.findViewById(R.id.favContainer)
    val buttonsContainer : View = itemView.findViewById(R.id.buttonsContainer)
    val closeButton : View = itemView.findViewById(R.id.closeButton)

    val historySection : View = itemView.findViewById(R.id.historySection)
    val historyRecycler : RecyclerView = itemView.findViewById(R.id.historyRecycler)
    val ocContainer : View = itemView.findViewById(R.id.ocContainer)
    val ocText : TextView = itemView.findViewById(R.id.ocText)
    val eReportLabel : View = itemView.findViewById(R.id.eReportLabel)
    val expandDescriptionButton : ImageView = itemView.findViewById(R.id.expandDescriptionButton)
    val expandCollapseText : TextView = itemView.findViewById(R.id.expandCollapseText)
    val newExpandButton : View = itemView.findViewById(R.id.newExpandButton)
    val mileageHistoryContainer : View = itemView.findViewById(R.id.mileageHistoryContainer)
    val mileageHistoryText : TextView = itemView.findViewById(R.id.mileageHistoryText)
    val showHistoryButton : View = itemView.findViewById(R.id.showHistoryButton)
    val ocInsuranceOfferTtitle : TextView = itemView.findViewById(R.id.ocInsuranceOfferTtitle)
    val technicalMaintenanceContainer : View = itemView.findViewById(R.id.technicalMaintenanceContainer)
    val technicalMaintenanceText : TextView = itemView.findViewById(R.id.technicalMaintenanceText)
    val sourceSubTitle : TextView = itemView.findViewById(R.id.sourceSubTitle)
    val descriptionSection : ViewGroup = itemView.findViewById(R.id.descriptionSection)
    val bodyTypeText : TextView = itemView.findViewById(R.id.bodyTypeText)
    val damagedText : TextView = itemView.findViewById(R.id.damagedText)
    val damagedTitle : TextView = itemView.findViewById(R.id.damagedTitle)
    val capactiyText : TextView = itemView.findViewById(R.id.capactiyText)
    val capactiyTitle : TextView = itemView.findViewById(R.id.capactiyTitle)
    val firstOwnerText : TextView = itemView.findViewById(R.id.firstOwnerText)
    val firstOwnerTitle : TextView = itemView.findViewById(R.id.firstOwnerTitle)
    val registeredText : TextView = itemView.findViewById(R.id.registeredText)
    val yearText : TextView = itemView.findViewById(R.id.yearText)
    val cityText : TextView = itemView.findViewById(R.id.cityText)
    val airConditioningText : TextView = itemView.findViewById(R.id.airConditioningText)
    val airConditioningTitle : TextView = itemView.findViewById(R.id.airConditioningTitle)
    val gearboxText : TextView = itemView.findViewById(R.id.gearboxText)
    val gearboxTitle : TextView = itemView.findViewById(R.id.gearboxTitle)
    val noAccidentText : TextView = itemView.findViewById(R.id.noAccidentText)
    val noAccidentTitle : TextView = itemView.findViewById(R.id.noAccidentTitle)
    val horsePowerText : TextView = itemView.findViewById(R.id.horsePowerText)
    val horsePowerTitle : TextView = itemView.findViewById(R.id.horsePowerTitle)
    val domesticText : TextView = itemView.findViewById(R.id.domesticText)
    val domesticTitle : TextView = itemView.findViewById(R.id.domesticTitle)
    val districtText : TextView = itemView.findViewById(R.id.districtText)

    val fuelTypeText : TextView = itemView.findViewById(R.id.fuelTypeText)
    val ocInsuranceOfferText : TextView = itemView.findViewById(R.id.ocInsuranceOfferText)
    val descriptionText : TextView = itemView.findViewById(R.id.descriptionText)
    val otherUserOffersSection : View = itemView.findViewById(R.id.otherUserOffersSection)
    /**
     * Horizontal list of the seller's offers, backed by offerList and configured anew on each
     * bindOffers call.
     */
    val otherUserOffersRecycler : RecyclerView = itemView.findViewById(R.id.otherUserOffersRecycler)
    val vinText : TextView = itemView.findViewById(R.id.vinText)
    val writeButton : View = itemView.findViewById(R.id.writeButton)
    val auctionButton : View = itemView.findViewById(R.id.auctionButton)
    val allDetailsSection : View = itemView.findViewById(R.id.allDetailsSection)

    val vinSection : View = itemView.findViewById(R.id.vinSection)
    val progress : View = itemView.findViewById(R.id.progress)
    val shareButton : View = itemView.findViewById(R.id.shareButton)
    val includedError : View = itemView.findViewById(R.id.includedError)
    val errorTitle : TextView = itemView.findViewById(R.id.errorTitle)
    val errorSubtitle : TextView = itemView.findViewById(R.id.errorSubtitle)


    val fvTypeText : TextView = itemView.findViewById(R.id.fvTypeText)
    val auctionTypeText : TextView = itemView.findViewById(R.id.auctionTypeText)
    val remainingTimeText : TextView = itemView.findViewById(R.id.remainingTimeText)
    val auctionLastUpdateTime : TextView = itemView.findViewById(R.id.auctionLastUpdateTime)
    val auctionNumberText : TextView = itemView.findViewById(R.id.auctionNumberText)
    val auctionDetailsSection : View = itemView.findViewById(R.id.auctionDetailsSection)
    val cepikContainer : View = itemView.findViewById(R.id.cepikContainer)
    val externalOfferNumberTitleText : TextView = itemView.findViewById(R.id.externalOfferNumberTitleText)
    val externalOfferNumberText : TextView = itemView.findViewById(R.id.externalOfferNumberText)

    val negotiateSection : View = itemView.findViewById(R.id.negotiateSection)
    val negotiateButton : Button = itemView.findViewById(R.id.negotiateButton)
    val emailInputText : TextInputEditText = itemView.findViewById(R.id.emailInputText)
    val negotiateSlider : Slider = itemView.findViewById(R.id.negotiateSlider)
    val fromNegotiateText : TextView = itemView.findViewById(R.id.fromNegotiateText)
    val toNegotiateText : TextView = itemView.findViewById(R.id.toNegotiateText)
    val negotiateTitle : TextView = itemView.findViewById(R.id.negotiateTitle)
    val negotiateValueText : TextView = itemView.findViewById(R.id.negotiateValueText)
    val vinCheckButton : View = itemView.findViewById(R.id.vinCheckButton)
    val vinShowButton : View = itemView.findViewById(R.id.vinShowButton)
    val equipmentRecycler : RecyclerView = itemView.findViewById(R.id.equipmentRecycler)
    val equipmentContainer : View = itemView.findViewById(R.id.equipmentContainer)
    val moreEquipmentButton : View = itemView.findViewById(R.id.moreEquipmentButton)
    val monthlyText : TextView = itemView.findViewById(R.id.monthlyText)
    val comperiaStandardButton2 : View = itemView.findViewById(R.id.comperiaStandardButton2)
    val comperiaSection : View = itemView.findViewById(R.id.comperiaSection)
    val comperiaStandardButton : View = itemView.findViewById(R.id.comperiaStandardButton)
    val valueComperiaSlider : Slider = itemView.findViewById(R.id.valueComperiaSlider)
    val comperiaValueText : TextView = itemView.findViewById(R.id.comperiaValueText)
    val monthsValueText : TextView = itemView.findViewById(R.id.monthsValueText)
    val monthsComperiaSlider : Slider = itemView.findViewById(R.id.monthsComperiaSlider)
    val rateValueText : TextView = itemView.findViewById(R.id.rateValueText)
    val borrowComperiaButton : View = itemView.findViewById(R.id.borrowComperiaButton)
    val rrsoValueText : TextView = itemView.findViewById(R.id.rrsoValueText)

    val expertButton : View = itemView.findViewById(R.id.expertButton)

    val expertTitle : TextView = itemView.findViewById(R.id.expertTitle)
    val vinCheckContainer : View = itemView.findViewById(R.id.vinCheckContainer)
    val expertContainer : View = itemView.findViewById(R.id.expertContainer)
    val vinReportContainer : View = itemView.findViewById(R.id.vinReportContainer)
    val appraiserContainer : View = itemView.findViewById(R.id.appraiserContainer)
    val adsButtons : View = itemView.findViewById(R.id.adsButtons)
    val vinReportButton : View = itemView.findViewById(R.id.vinReportButton)
    val appraiserButton2 : View = itemView.findViewById(R.id.appraiserButton2)

    /**
     * Seller offers shared by bindOffers and updateOffers and passed to OfferListAdapter2. It may
     * be padded at the end with Offer.createEmpty() entries up to a reported total count.
     */
    private val offerList: MutableList<Offer> = ArrayList()

    /**
     * There is one listener instance per holder, so the remove-then-add in the bind methods finds
     * and drops the earlier registration and a rebind never stacks duplicates.
     */
    private val picturesTouchListener = PicturesTouchListener()
    private val offersTouchListener = OffersTouchListener()

    init {
        // Horizontal and not reversed, so items run left to right starting at index 0.
        val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        picturesRecycler.layoutManager = manager
        // The listener reads this same manager to find the visible picture, so it must be the
        // manager set on picturesRecycler.
        picturesRecycler.addOnScrollListener(ScrollCounterListener(manager, this))
        // Snaps to one picture per fling, so at rest one item fills the view and
        // findFirstCompletelyVisibleItemPosition points at the picture being shown.
        PagerSnapHelper().attachToRecyclerView(picturesRecycler)
    }

    /**
     * Prepares a reused holder by blanking the main texts and hiding the status, auction, location
     * and details sections. Views not touched here keep whatever the previous bind left in them.
     * The gallery adapter is only notified, not cleared, so it redraws its existing items.
     */
    fun reset() {
        actionButtons.setVisible(false)
        carTitle.text = ""
        statusContainer.setVisible(false)
        fvTypeText.setVisible(false)
        auctionTypeText.setVisible(false)
        remainingTimeText.setVisible(false)
        priceText.text = ""
        imagesCount.text = ""
        picturesRecycler.adapter?.notifyDataSetChanged()
        carDetails.text = ""
        fuelTypeMainText.text = ""
        cepikContainer.setVisible(false)
        locationSection.setVisible(false)
        allDetailsSection.setVisible(false)
        auctionDetailsSection.setVisible(false)
    }

    /**
     * Builds the gallery from the offer's photo URLs plus an optional extra item, then attaches a
     * new PictureAdapter using the big picture layout and the given listener.
     */
    fun bindPictures(offer: Offer, picturesListener: PictureAdapter.PictureActionListener) {
        // Removing first keeps exactly one registration even when the same holder is bound again.
        picturesRecycler.removeOnItemTouchListener(picturesTouchListener)
        picturesRecycler.addOnItemTouchListener(picturesTouchListener)
        // Null photos give an empty list. The element type is widened to Any so the non-URL
        // gallery item can be inserted.
        val list = offer.photoList?.map { it.url }?.toMutableList<Any>() ?: ArrayList()
        val info = offer.offerDetails.galleryInfo
        // An extra non-picture item goes in at 40% of the gallery when the text is present
        if (!info.isNullOrBlank()) {
            // The index is 40% of the photo count, truncated: 5 photos give index 2, while 1 photo
            // and no photos both give 0. The index never exceeds the list size, so add stays in
            // bounds.
            list.add((0.4 * (offer.photoList?.size ?: 0)).toInt(), Any())
        }
        // A new adapter is created on each call. The counter text is not updated here and changes
        // only on the next scroll state change.
        picturesRecycler.adapter = PictureAdapter(list, picturesRecycler, R.layout.item_picture_big, picturesListener)
        picturesRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the held offers with the given ones, attaches a fresh layout manager and
     * OfferListAdapter2 to the offers list, then optionally pads the list with empty offers to
     * reach offersCount.
     */
    fun bindOffers(
        offers: List<Offer>,
        currentOffer: Offer,
        bindedListener: OfferActionListener,
        offersCount: Int? = null
    ) {
        offerList.clear()
        offerList.addAll(offers)
        // The section is shown only when more than one offer is held.
        otherUserOffersSection.setVisible(offerList.size > 1)
        otherUserOffersRecycler.removeOnItemTouchListener(offersTouchListener)
        otherUserOffersRecycler.addOnItemTouchListener(offersTouchListener)
        otherUserOffersRecycler.layoutManager = LinearLayoutManager(otherUserOffersRecycler.context, RecyclerView.HORIZONTAL, false)
        // The adapter receives the holder's own offerList object together with currentOffer.
        otherUserOffersRecycler.adapter = OfferListAdapter2(offerList, currentOffer, otherUserOffersRecycler, bindedListener)

        // Without a total count no padding happens, and the list holds just the given offers.
        if (offersCount == null) return
        // Pad with empty offers up to the total count
        (offersCount - offerList.size)
            .takeIf { it > 0 }
            ?.also {
                // For example, 3 offers with offersCount 8 append 5 empty offers, while a count at
                // or below the list size appends none.
                repeat(it) {
                    offerList.add(Offer.createEmpty())
                }
            }
    }

    /**
     * Applies a seller-offers event in one of two ways. If offerList is empty, it fills the list
     * from the event, pads it to offerCount and refreshes the whole adapter. Otherwise it copies
     * only the entries at event.positions and notifies each one. Every position must be a valid
     * index into both offerList and offers.offerList, or the loop throws.
     */
    fun updateOffers(event: DetailsViewModel.SellersOffersEvent) {
        val offers = event.offers
        // Visibility is set before the null check, so a null offers payload hides the section.
        // Elvis binds tighter than >, so this reads (size ?: 0) > 1.
        otherUserOffersSection.setVisible(offers?.offerList?.size ?: 0 > 1)
        if (offers == null) return
        // Bulk fill path, taken only while the holder holds no offers.
        if (offerList.isEmpty()) {
            offerList.addAll(offers.offerList)
            (offers.offerCount - offerList.size)
                .takeIf { it > 0 }
                ?.also {
                    // For example, 4 offers with offerCount 10 append 6 empty placeholders, which
                    // later events can overwrite by position.
                    repeat(it) {
                        offerList.add(Offer.createEmpty())
                    }
                }
            otherUserOffersRecycler.adapter?.notifyDataSetChanged()
        }
        else {
            // Partial path: the list length stays the same, and only the listed slots are replaced
            // and redrawn.
            event.positions.forEach { pos ->
                offerList[pos] = offers.offerList[pos]
                otherUserOffersRecycler.adapter?.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Keeps imagesCount in step with the gallery. It holds the view holder in order to reach its
     * picturesRecycler and imagesCount.
     */
    private class ScrollCounterListener(
        private val manager: LinearLayoutManager,
        private val holder: OfferDetailsViewHolder
    ) : RecyclerView.OnScrollListener() {

        @SuppressLint("SetTextI18n")
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Updates when a fling starts settling and again when scrolling stops, so the text is
            // not rewritten while the user is dragging.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING ||
                newState == RecyclerView.SCROLL_STATE_IDLE
            ) {
                // When no item is completely visible, the manager returns RecyclerView.NO_POSITION
                // (-1), so n becomes 0.
                val n: Int = manager.findFirstCompletelyVisibleItemPosition() + 1 // giving the positions from 1 to n instead of 0 to n-1
                holder.picturesRecycler.adapter?.also {
                    // The total is the adapter's item count, which includes the extra gallery item
                    // when one was inserted. At position 2 of 7 items the text reads "3 z 7".
                    holder.imagesCount.text = "$n z ${it.itemCount}"
                }
            }
        }
    }

    /**
     * Blocks ancestors from intercepting from the first down event onward, so an outer scrolling
     * container cannot take gestures that start in the gallery.
     */
    private class PicturesTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Logs the raw action code of every event this listener sees.
            AppLogger.logDebug("DetailsViewHolder action: ${e.action}")
            when (e.action) {
                // On a ViewGroup, requestDisallowInterceptTouchEvent also passes the request up to
                // its own parents, so starting at the grandparent covers every ancestor above it.
                MotionEvent.ACTION_DOWN -> {
                    // Disallow the touch request for parent scroll on touch of child view
                    rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Disallow the touch request for parent scroll on touch of child view
                    rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Returning false leaves the gesture to the RecyclerView's own handling; this listener
            // only adjusts its ancestors.
            return false
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, so RecyclerView does not
         * route events here.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Differs from the gallery listener by reacting only to moves, so a tap without movement
     * leaves ancestors free to intercept.
     */
    private class OffersTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Disallow the touch request for parent scroll on touch of child view
                    rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Never claims the gesture, so item clicks and scrolling in the offers list work as
            // usual.
            return false
        }

        /**
         * Left empty for the same reason as in the gallery listener: interception is never
         * claimed.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

}
