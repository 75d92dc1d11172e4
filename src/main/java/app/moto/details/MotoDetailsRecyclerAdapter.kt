/*
 * Binds a horizontally snapping list of offer pages, one Offer from items per position, and fills
 * the detailed sections of a page only when detailsItems has an entry for that position. Clicks
 * and slider changes are traced back to a position by walking up to the page's parentView and
 * asking the list for its adapter position. They are then forwarded to OfferListener or
 * DetailsViewModel. Sensitive seller data such as email, phone and VIN is fetched on demand
 * through DetailsViewModel, guarded by its sensitiveLoaded flag, which each bind resets. Loan
 * figures come from comperiaMap, and slider changes recalculate them in one shared job.
 */
package app.moto.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.alvitia.OfferTextFormatter
import app.appraisal.report.ReportStatus
import app.favourite.dao.FavOffersMediator
import history.ui.CarHistoryAdapter
import offer.model.AirConditioning
import offer.model.BodyType
import offer.model.GearboxType
import offer.model.VatRate as InvoiceType
import offer.model.LoanOffer
import offer.model.Offer
import offer.model.OfferStatus
import offer.model.PriceEvaluation
import app.offers.ui.DetailsViewModel
import app.offers.ui.DetailsViewModel.SellersOffersEvent
import app.offers.ui.OfferActionListener
import app.offers.ui.OfferListAdapter2.OfferViewHolder
import app.offer.equipment.EquipmentAdapter
import app.offer.equipment.EquipmentNames
import app.pictures.PictureAdapter
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import app.events2.EventBus
import app.drive.flags.FeatureFlag
import app.ui.widgets.formatWithSpaces as formatPrice
import app.device.DateFormats
import app.device.TextHelper as Spans
import app.device.intDpToPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.text.contains

/**
 * items and detailsItems share indices: detailsItems maps an adapter position to the detailed
 * version of items[position], and a missing key means the detailed sections of that page are not
 * filled. getItemCount reads only items.
 */
class MotoDetailsRecyclerAdapter(
    val items: List<Offer>,
    val detailsItems: HashMap<Int, Offer>,
    val recyclerView: RecyclerView,
    val listener: OfferListener,
    val detailsViewModel: DetailsViewModel,
    val favOffersMediator: FavOffersMediator

) : RecyclerView.Adapter<DetailsViewHolder>(), PictureAdapter.PictureActionListener, OfferActionListener {

    /**
     * Shared click handler that turns a clicked view into its page. It walks up to the parentView
     * ancestor, asks the list for that view's adapter position, and passes the action the listed
     * offer, the detailed offer or null, the position, and the page holder if one is laid out. The
     * clicked view must sit inside a page with a parentView ancestor.
     */
    inner class ActionClickListener(
        private val action: (
            offer: Offer,
            detailedOffer: Offer?,
            adapterPosition: Int,
            holder: DetailsViewHolder?
        ) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // A click without a view is ignored.
            view ?: return
            val adapterPosition = recyclerView.getChildAdapterPosition(
                findParentView(
                    view
                )
            )
            action(
                items[adapterPosition],
                detailsItems[adapterPosition],
                adapterPosition,
                recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? DetailsViewHolder
            )
        }
    }

    /**
     * When true, binding hides the user actions container and the share button and allows the
     * report button. The flag is read only while binding, so pages already shown keep their state
     * until they are bound again.
     */
    var showExtras: Boolean = false

    /**
     * One loan recalculation job shared by all pages: each slider change cancels the previous job,
     * even one started from another page, before it launches a new one.
     */
    var detailsJob: Job? = null

    /**
     * Forwards the offer to onOfferHidden, not onOfferClicked.
     */
    override fun onOfferClicked(offer: Offer) {
        listener.onOfferHidden(offer)
    }

    /**
     * Callbacks through which the pages report user actions and viewing to the host.
     */
    interface OfferListener {
        fun onOfferClicked(offer: Offer)
        fun onOfferVisibilityChanged(offer: Offer, i: Int, observed: Boolean)
        fun onFavoriteClicked(offer: Offer)
        fun onRemoveFavoriteClicked(offer: Offer)
        fun onPhotoClicked(offer: Offer, position: Int, isObserved: Boolean, image: ImageView?)
        fun onPhoneClicked(offer: Offer, phoneNumber: String)
        fun onReportClicked(offer: Offer)
        fun onPriceSubmitted(
            price: Float,
            eMail: Editable,
            hashedId: String,
            offer: Offer
        )

        fun onEmailSent(offer: Offer, detailedOffer: Offer, email: String)
        fun onDetailedOfferLoaded(detailedOffer: Offer)
        fun onRefreshRequested()
        fun onCompareClicked(offer: Offer)
        fun onPictureSwiped(picturePosition: Int, offer: Offer)
        fun onShareClicked(offer: Offer)
        fun onCalculatorRequested(
            offer: Offer,
            months: Int,
            amount: Int,
            comperiaResultModel: LoanOffer?,
        )

        fun onBookmarkClicked(offer: Offer)
        fun onHideClicked(offer: Offer)
        fun onContactClicked(offer: Offer)
        fun onViewed(position: Int, loaded: Boolean, offerID: Long, sellerID: Long)
        fun onSellerClicked(it: Offer)
        fun onDetailsExpanded(offer: Offer)
        fun onOfferShown(offer: Offer)
        fun onOfferHidden(offer: Offer)
    }

    /**
     * The page that holds the picture list is found through findParentView, and the swipe is
     * reported with the picture index and that page's listed offer.
     */
    override fun onPictureSelected(picture: String, pos: Int, recylerView: RecyclerView) {
        val offer = items[recyclerView.getChildAdapterPosition(findParentView(recylerView))]
        listener.onPictureSwiped(pos, offer)
    }

    /**
     * The parameter shadows the adapter's list, so this.recyclerView is needed to look up the page
     * position; the request is reported through onFavoriteClicked.
     */
    override fun onMorePhotosRequested(recyclerView: RecyclerView) {
        val offer = items[this.recyclerView.getChildAdapterPosition(findParentView(recyclerView))]
        listener.onFavoriteClicked(offer)
    }

    /**
     * Adapter positions of pages attached to the window: added in onViewAttachedToWindow and
     * removed on detach or recycling.
     */
    val expandedPositions: MutableSet<Int> = HashSet()

    /**
     * Its label keys decide which offer tags bindParameters lists as equipment.
     */
    private val equipmentNames = EquipmentNames()

    init {
        // Snapping makes the list settle on one page at a time, and the touch listener below
        // treats the first visible item as the current page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // Touches on the sliders of the visible page must not be taken over by the list
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only the first visible page is checked, through the holder laid out at that
                // position; without such a holder nothing is checked.
                val position =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                val holder = position?.let { rv.findViewHolderForAdapterPosition(it) as? DetailsViewHolder }
                // Reused for all three sliders; each getLocationInWindow call overwrites both
                // entries.
                val location = IntArray(2)
                holder?.priceSlider?.let { view ->
                    view.getLocationInWindow(location)
                    val right = view.measuredWidth + location[0]
                    val bottom = view.measuredHeight + location[1]
                    // A touch strictly inside the slider's bounds stops the list from intercepting
                    // the rest of the gesture; for example, a slider at x 40 with width 600
                    // matches touch x values between 40 and 640.
                    if (e.x > location[0] && e.x < right && e.y > location[1] && e.y < bottom) {
                        rv.requestDisallowInterceptTouchEvent(true)
                    }
                }
                holder?.loanAmountSlider?.let { view ->
                    view.getLocationInWindow(location)
                    val right = view.measuredWidth + location[0]
                    val bottom = view.measuredHeight + location[1]
                    if (e.x > location[0] && e.x < right && e.y > location[1] && e.y < bottom) {
                        rv.requestDisallowInterceptTouchEvent(true)
                    }
                }
                holder?.loanMonthsSlider?.let { view ->
                    view.getLocationInWindow(location)
                    val right = view.measuredWidth + location[0]
                    val bottom = view.measuredHeight + location[1]
                    if (e.x > location[0] && e.x < right && e.y > location[1] && e.y < bottom) {
                        rv.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning false leaves the event to normal handling; the listener only sets the
                // disallow flag, so its onTouchEvent is not called.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * The listener objects below are created once and shared by all pages; bindClickListeners
     * attaches them whenever a page is attached to the window, and each finds its page from the
     * clicked view.
     */
    private val expandClickListener = View.OnClickListener { view -> onExpandClick(view) }

    private val declineClickListener = View.OnClickListener { view -> onDeclineClicked(view) }

    /**
     * Bound to detailsButton; reports the detailed offer through onDetailedOfferLoaded and does
     * nothing while detailsItems has no entry for the page.
     */
    private val favoriteClickListener = ActionClickListener { _, detailedOffer, _, _ ->
        if (detailedOffer != null) {
            listener.onDetailedOfferLoaded(detailedOffer)
        }
    }

    /**
     * Bound to removeButton; passes the detailed offer, not the listed one, to
     * onRemoveFavoriteClicked.
     */
    private val sellerClickListener: ActionClickListener = ActionClickListener { _, detailedOffer, _, _ ->
        if (detailedOffer != null) {
            listener.onRemoveFavoriteClicked(detailedOffer)
        }
    }

    /**
     * Bound to sendEmailButton; nothing is reported while the page's detailed offer is missing or
     * when no email is available.
     */
    private val removeFavoriteClickListener: ActionClickListener = ActionClickListener { offer, detailedOffer, _, _ ->
        if (detailedOffer != null) {
            // Without sensitive data, the coroutine loads it and then reports the email. Otherwise
            // the email that is already cached is reported.
            if (!detailsViewModel.sensitiveLoaded.value.orFalse()) {
                // Launched in viewModelScope, so the email is reported after getOfferSensitiveInfo
                // returns, even if the page has been scrolled away by then.
                detailsViewModel.viewModelScope.launch {
                    detailsViewModel.getOfferSensitiveInfo(offer.offerDetails.offerId)
                    detailsViewModel.sensitiveInfoLive.value?.value?.email?.also {
                        listener.onEmailSent(offer, detailedOffer, it)
                    }
                }
            } else {
                detailsViewModel.sensitiveInfoLive.value?.value?.email?.also {
                    listener.onEmailSent(offer, detailedOffer, it)
                }
            }
        }
    }

    /**
     * Bound to shareOfferButton; reports the detailed offer through onOfferShown.
     */
    private val shareClickListener: ActionClickListener = ActionClickListener { _, detailedOffer, _, _ ->
        if (detailedOffer != null) {
            listener.onOfferShown(detailedOffer)
        }
    }

    /**
     * Bound to refreshButton; asks the host to refresh whichever page was clicked.
     */
    private val hideClickListener: ActionClickListener = ActionClickListener { _, _, _, _ ->
        listener.onRefreshRequested()
    }

    /**
     * Reports the listed offer through onHideClicked.
     */
    private val hideRequestClickListener: ActionClickListener = ActionClickListener { offer, _, _, _ ->
        listener.onHideClicked(offer)
    }

    /**
     * Bound to loanCalculatorButton, loanCalculatorText and loanButton. Without a laid-out holder
     * it falls back to 60 months, the months value resolveComperia starts with, and to 300000, the
     * amount cap used there. The last loan result kept in boundOffer is passed along and may be
     * null.
     */
    private val calculatorClickListener: ActionClickListener = ActionClickListener { offer, _, _, holder ->
        val months = holder?.loanMonthsSlider?.value?.toInt() ?: 60
        val amount = holder?.loanAmountSlider?.value?.toInt() ?: 300000
        listener.onCalculatorRequested(
            offer,
            months,
            amount,
            holder?.boundOffer
        )
    }

    /**
     * Bound to districtContainer; reports the detailed offer for the position through
     * onContactClicked, only when it is loaded.
     */
    private val contactClickListener: ActionClickListener = ActionClickListener { _, _, adapterPosition, _ ->
        detailsItems[adapterPosition]?.also {
            listener.onContactClicked(it)
        }
    }

    /**
     * Bound to noPhotosButton and reportButton.
     */
    private val reportClickListener: ActionClickListener = ActionClickListener { offer, _, _, _ ->
        listener.onReportClicked(offer)
    }

    /**
     * Bound to shareButton; reports the listed offer, so it works before the detailed offer is
     * loaded.
     */
    private val shareOfferClickListener: ActionClickListener =
        ActionClickListener { offer, _, _, _ ->
        listener.onShareClicked(offer)
    }

    /**
     * Bound to showContactButton. When sensitiveLoaded is not true it fetches sensitive data first
     * and then reports the phone number; cached data is also read inside a coroutine. If there is
     * no phone number, no callback is made.
     */
    private val emailClickListener = ActionClickListener { offer, _, _, _ ->
        if (!detailsViewModel.sensitiveLoaded.value.orFalse()) {
            detailsViewModel.viewModelScope.launch {
                detailsViewModel.getOfferSensitiveInfo(offer.offerDetails.offerId)
                detailsViewModel.sensitiveInfoLive.value?.value?.phoneNumber?.also {
                    listener.onPhoneClicked(offer, it)
                }
            }
        } else {
            detailsViewModel.viewModelScope.launch {
                detailsViewModel.sensitiveInfoLive.value?.value?.phoneNumber?.also {
                    listener.onPhoneClicked(offer, it)
                }
            }
        }
    }

    /**
     * Bound to favButton, which is also passed as the image view, together with the page position
     * and the offer's observed flag.
     */
    private val photoClickListener = ActionClickListener { offer, _, pos, holder ->
        listener.onPhotoClicked(offer, pos, offer.offerDetails.isObserved, holder?.favButton)
    }

    /**
     * Bound to observeButton and observeText. The observed flag is read before the host changes
     * anything, and notifyItemChanged then binds the page again, which also clears sensitiveLoaded
     * and collapses the page.
     */
    private val bookmarkClickListener=ActionClickListener{offer,_,pos,_->
        listener.onOfferVisibilityChanged(offer, pos, offer.offerDetails.isObserved)
        notifyItemChanged(pos)

    }

    /**
     * Bound to bookmarkButton and bookmarkText; reports the listed offer through
     * onBookmarkClicked.
     */
    private val hideOfferClickListener: ActionClickListener = ActionClickListener { offer, _, _, _ ->
        listener.onBookmarkClicked(offer)
    }

    /**
     * Bound to showMoreEquipmentButton; reports the detailed offer through onSellerClicked when it
     * is loaded.
     */
    private val sliderClickListener = ActionClickListener { _, _, adapterPosition, _ ->
        detailsItems[adapterPosition]?.also {
            listener.onSellerClicked(it)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Only listed positions whose offer belongs to the event's seller are refreshed. Pages without
     * a holder pick the data up from sellerOffers on their next bind.
     */
    fun onSellersOffersEvent(event: SellersOffersEvent) {
        // Each position must be a valid index into items; positions whose offer belongs to another
        // seller are skipped.
        event.positions.forEach { i ->

            if (items[i].offerDetails.sellerId == event.sellerID) {
                val offerViewHolder =
                    recyclerView.findViewHolderForAdapterPosition(i) as? DetailsViewHolder
                // Only holders laid out now are updated.
                offerViewHolder?.updateOffers(event)

            }
        }
    }

    /**
     * Called for an inner offer row. When the row is not loaded, the page around it is found
     * through findParentView and the page's own offer is marked as viewed, whatever position the
     * row had.
     */
    override fun onOfferBound(position: Int, loaded: Boolean, holder: OfferViewHolder) {
        if (!loaded) {
            val adapterPosition =
                recyclerView.getChildAdapterPosition(
                    findParentView(
                        holder.itemView
                    )
                )
            val offer = items[adapterPosition]
            detailsViewModel.onOfferViewed(offer.offerDetails.offerId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_moto_details, parent, false)

        return DetailsViewHolder(view)
    }

    /**
     * Order of binding: sensitiveLoaded is cleared first, so any later VIN, phone or email request
     * fetches again; then the base data is bound, the favourite button is set up for loaded
     * offers, and the detailed sections are filled when detailsItems has them. sensitiveLoaded is
     * a single flag for all pages, and postValue applies the change later on the main thread.
     */
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        detailsViewModel.sensitiveLoaded.postValue(false)
        holder.setExpanded(false)
        val offer = items[position]
        // Reported on every bind, including binds caused by notifyItemChanged.
        listener.onViewed(
            position,
            offer.isLoaded,
            offer.offerDetails.offerId,
            offer.offerDetails.sellerId
        )
        val context = recyclerView.context
        bindOffer(offer, holder, context)
        if (offer.isLoaded) {
            // Only loaded offers get their favourite button set up; the mediator receives the
            // hashed id, the position and the button, and nothing for the last two arguments.
            favOffersMediator.bindOffer(
                offer.offerDetails.hashedId,
                position,
                holder.favButton,
                null,
                null
            )
        }
        detailsItems[position]?.also {
            fillDetailsSection(holder, it, recyclerView.context, position)
        }

    }

    /**
     * Sets up the loan calculator of a page. Listeners are cleared first because holders are
     * reused, and a listener left from an earlier position would recalculate for that position.
     * With no stored result the loan views are hidden and an initial calculation is requested;
     * otherwise the sliders start at the rounded price and 60 months, and the texts show the
     * stored result.
     */
    @SuppressLint("SetTextI18n")
    private fun resolveComperia(holder: DetailsViewHolder, position: Int, offer: Offer) {
        holder.loanMonthsSlider.clearOnChangeListeners()
        holder.loanAmountSlider.clearOnChangeListeners()
        // A position without a stored loan offer asks for one below.
        val comperiaResult = detailsViewModel.comperiaMap.value[position]
        holder.loanContainer.setVisible(comperiaResult != null)
        holder.loanButton.setVisible(comperiaResult != null)
        if (comperiaResult == null) {
            // Loan amount: the price rounded up to full thousands, at least 1000 and at most 300000
            val amount = min((max(offer.offerDetails.price.toInt(), 1000) + 999) / 1000 * 1000, 300000).toFloat()
            detailsViewModel.calculateComperiaOnInit(position, amount.toInt(), 60)
        } else {
            val amount = min((max(offer.offerDetails.price.toInt(), 1000) + 999) / 1000 * 1000, 300000).toFloat()
            // The values are set before the change listeners are added below, so this setup does
            // not start a recalculation.
            holder.loanAmountSlider.value = amount
            holder.loanMonthsSlider.value = 60f
            holder.rrsoText.text = "*RRSO ${comperiaResult.rrso} %"
            holder.installmentText.text =
                "${comperiaResult.installment?.toFloat()?.roundToInt()?.toString()?.formatPrice()} zł"
            holder.installmentFromText.text =
                "lub od ${comperiaResult.installment?.toFloat()?.roundToInt()?.toString()?.formatPrice()} zł/msc."
        }
        // Each change cancels the pending calculation and starts one with the new months and the
        // current amount. A result is applied only if it succeeded and the job was not cancelled
        // in the meantime, so an older, slower request cannot overwrite a newer one.
        holder.loanMonthsSlider.addOnChangeListener { _, value, _ ->
            holder.loanMonthsText.text = value.toInt().toString()
            detailsJob?.cancel()
            detailsJob = detailsViewModel.viewModelScope.launch {
                val result = detailsViewModel.calculateComperia(
                    position,
                    holder.loanAmountSlider.value.toInt(),
                    value.toInt()
                )
                if (result.isSuccess && isActive) {
                    result.value?.let { loan ->
                        val viewHolder =
                            recyclerView.findViewHolderForAdapterPosition(position) as? DetailsViewHolder
                        // The texts go to whichever holder is laid out at this position when the
                        // result arrives; if none is, only boundOffer changes.
                        viewHolder?.rrsoText?.text = "*RRSO ${loan.rrso} %"
                        viewHolder?.installmentText?.text =
                            "${loan.installment?.toFloat()?.roundToInt()?.toString()?.formatPrice()} zł"
                    }
                    // The captured holder keeps the latest loan result for
                    // calculatorClickListener.
                    holder.boundOffer = result.value
                }
            }
        }
        // Same flow as the months slider, using the new amount and the current months.
        holder.loanAmountSlider.addOnChangeListener { _, value, _ ->
            holder.loanAmountText.text = "${value.toInt().toString().formatPrice()} zł"
            detailsJob?.cancel()
            detailsJob = detailsViewModel.viewModelScope.launch {
                val result = detailsViewModel.calculateComperia(
                    position,
                    value.toInt(),
                    holder.loanMonthsSlider.value.toInt()
                )
                if (result.isSuccess && isActive) {
                    result.value?.let { loan ->
                        val viewHolder =
                            recyclerView.findViewHolderForAdapterPosition(position) as? DetailsViewHolder
                        viewHolder?.rrsoText?.text = "*RRSO ${loan.rrso} %"
                        viewHolder?.installmentText?.text =
                            "${loan.installment?.toFloat()?.roundToInt()?.toString()?.formatPrice()} zł"
                    }
                    holder.boundOffer = result.value
                }
            }
        }
    }

    /**
     * Fills the detailed sections from the detailed offer. Fields are set or hidden on each call
     * because holders are reused across pages, and some steps read visibilities set by earlier
     * ones. Each call also reports the offer through onCompareClicked.
     */
    @SuppressLint("SetTextI18n")
    private fun fillDetailsSection(
        holder: DetailsViewHolder,
        offer: Offer,
        context: Context,
        position: Int
    ) {
        listener.onCompareClicked(offer)
        // The report section is hidden both for a null status and for NO_PERMISSION_FOR_VISIT.
        holder.reportSection.setVisible(
            offer.offerDetails.appraiserReportStatus !=
                    ReportStatus.NO_PERMISSION_FOR_VISIT
                    && offer.offerDetails.appraiserReportStatus != null
        )
        holder.vehicleCardSection.setVisible(
            offer.offerDetails.vehicleCardIssue !=
                    ReportStatus.NO_PERMISSION_FOR_VISIT
                    && offer.offerDetails.vehicleCardIssue != null
        )
        bindParameters(holder, offer)
        bindDetails(holder, offer)
        bindPriceSection(holder, offer)
        resolveComperia(holder, position, offer)
        holder.vinSection.setVisible(!offer.offerDetails.vin.isNullOrBlank())
        // Reads the visibilities set just above, so it must stay after them: the header is hidden
        // only when both the VIN section and the vehicle card section are gone.
        if (holder.vinSection.visibility == View.GONE && holder.vehicleCardSection.visibility == View.GONE) {
            holder.historyHeader.setVisible(false)
        } else {
            holder.historyHeader.setVisible(true)
        }

        // Without a retained FeatureFlag, the VIN check button keeps the visibility the holder
        // already had; with one, it shows only for a non-blank VIN and an enabled flag.
        val flag = EventBus.getRetainedOfType(FeatureFlag::class.java)
        if (flag != null) {
            holder.vinCheckButton.setVisible((!offer.offerDetails.vin.isNullOrBlank() && flag.enable))
        }
        bindSellerInfo(offer, holder, context)
        // A null value gets the no-data text instead of no.
        holder.navigationText.text = when (offer.offerDetails.hasNavigation) {
            true -> context.getString(R.string.yes_text)
            false -> context.getString(R.string.no_text)
            else -> context.getString(R.string.no_data_available)
        }
        holder.userActionsContainer.setVisible(!showExtras)
        // Each bind hides the VIN behind the button again; onDetailsClick reveals it after
        // fetching.
        holder.vinText.visibility = View.GONE
        holder.showVinButton.visibility = View.VISIBLE

        holder.showVinButton.setOnClickListener {
            onDetailsClick(offer, holder, it)
        }
        if (offer.offerDetails.cityName != null) {
            holder.cityRow.setVisible(true)
        } else {
            holder.cityRow.setVisible(false)
        }
        if (offer.offerDetails.districtName != null) {
            holder.districtContainer.setVisible(true)
        } else {
            holder.districtContainer.setVisible(false)
        }
        // The city gets its first letter upper-cased and is joined to the district, so city abc
        // and district Xyz give Abc, Xyz.
        holder.locationText.text = "${offer.offerDetails.cityName?.replaceFirstChar {
            it.uppercase()
        }}, ${offer.offerDetails.districtName}"
        // Runs only when the offer has a car history; the price row hides for a null price, the
        // mileage rows hide for 0, and the date comes from the last entry of eventList.
        offer.carHistory?.run {

            holder.historyPriceRow.setVisible(price != null)
            holder.lastMileageRow.setVisible(lastRegisteredMileage != 0L)
            holder.historyMileageRow.setVisible(mileage != 0L)
            price?.also {
                holder.historyPriceText.text = NumberFormat.getInstance().format(it)
                if (it > 0) {
                    holder.historyPriceRow.setVisible(true)
                }
            }

            holder.lastMileageText.text = NumberFormat.getInstance().format(lastRegisteredMileage)
            holder.historyMileageText.text = "${mileage.toString().formatPrice()} km"
            holder.historyDateText.text = "Dane z ${DateFormats.dotDateFormat
                .format(eventList.last().date)}"

        }
        holder.descriptionLabel.setVisible(
            !offer.offerDetails.additionalDescription.isNullOrBlank()
        )
        holder.descriptionValueText.setVisible(!offer.offerDetails.additionalDescription.isNullOrBlank())
        holder.descriptionValueText.text = offer.offerDetails.additionalDescription

        // A new adapter is set on each bind; an offer without history gets an empty list.
        holder.historyList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.historyList.adapter = CarHistoryAdapter(offer.carHistory?.eventList ?: ArrayList())

        // A null or UNKNOWN body type replaces the text just set with the no-data string.
        holder.bodyTypeText.text = offer.offerDetails.bodyType.toString()
        if (offer.offerDetails.bodyType == null || offer.offerDetails.bodyType == BodyType.UNKNOWN)
            holder.bodyTypeText.setText(R.string.jalmevio_no_data)

        // Multiplies kW by 1.36 and rounds: 110 kW gives 149.6, shown as 150 KM. A null power puts
        // 0 into the text but hides both views.
        holder.powerText.text =
            "${((offer.offerDetails.enginePowerKW ?: 0) * 1.36).roundToInt()} KM"
        if (offer.offerDetails.enginePowerKW == null) {
            holder.powerText.visibility = View.GONE
            holder.powerLabel.visibility = View.GONE
        } else {
            holder.powerText.visibility = View.VISIBLE
            holder.powerLabel.visibility = View.VISIBLE
        }

        // fuelDescription is linkified first, then bindDescription sets either parsed HTML or the
        // plain string, and the linkified spans replace it only when there are no HTML markers.
        // Links are therefore clickable only in plain text, and this order must stay.
        val linkified = linkify(
            offer.offerDetails.fuelDescription
                ?: "", context, holder.descriptionText
        )
        val description = linkified.toString()
        bindDescription(holder.descriptionText, description, holder.expandButton, holder.descriptionContainer)
        if ("</" !in description && "/>" !in description) holder.descriptionText.text = linkified
        holder.descriptionContainer.setVisible(!offer.offerDetails.fuelDescription.isNullOrBlank())

        val engineCapacity = offer.offerDetails.engineCapacity ?: 0
        // Capacity in litres with one decimal place
        val liters = ((offer.offerDetails.engineCapacity ?: 0) / 100f).roundToInt() / 10f
        holder.engineCapacityText.text =
            if (engineCapacity >= 1000) "$liters l"
            else "$engineCapacity cm3"
        if (offer.offerDetails.engineCapacity == null) {
            holder.engineCapacityText.visibility = View.GONE
            holder.engineCapacityLabel.visibility = View.GONE
        } else {
            holder.engineCapacityText.visibility = View.VISIBLE
            holder.engineCapacityLabel.visibility = View.VISIBLE
        }

        holder.gearboxText.text = offer.offerDetails.transmissionType?.toString()

        holder.fuelTypeText.text = offer.offerDetails.fuelType?.name
        // The flag is inverted, so noAccidents = false shows yes and true shows no; null hides the
        // row.
        when (offer.offerDetails.noAccidents?.not()) {
            true -> {
                holder.accidentLabel.visibility = View.VISIBLE
                holder.accidentText.visibility = View.VISIBLE
                holder.accidentText.text = holder.itemView.context.getString(R.string.yes_text)
            }
            false -> {
                holder.accidentLabel.visibility = View.VISIBLE
                holder.accidentText.visibility = View.VISIBLE
                holder.accidentText.text = holder.itemView.context.getString(R.string.no_text)
            }
            null -> {
                holder.accidentLabel.visibility = View.GONE
                holder.accidentText.visibility = View.GONE
            }
        }
        // For damaged, technical damage and air conditioning, null shows the label with the
        // unknown-answer text instead of hiding the row.
        when (offer.offerDetails.damaged) {
            true -> {
                holder.damagedLabel.visibility = View.VISIBLE
                holder.damagedText.visibility = View.VISIBLE
                holder.damagedText.text = holder.itemView.context.getString(R.string.yes_text)
            }
            false -> {
                holder.damagedLabel.visibility = View.VISIBLE
                holder.damagedText.visibility = View.VISIBLE
                holder.damagedText.text = holder.itemView.context.getString(R.string.no_text)
            }
            null -> {
                holder.damagedLabel.visibility = View.VISIBLE
                holder.damagedText.text = holder.itemView.context.getString(R.string.unknow_answer)
            }
        }
        when (offer.offerDetails.hasTechnicalDamage) {
            true -> {
                holder.technicalDamageLabel.visibility = View.VISIBLE
                holder.technicalDamageText.visibility = View.VISIBLE
                holder.technicalDamageText.text = holder.itemView.context.getString(R.string.yes_text)
            }
            false -> {
                holder.technicalDamageLabel.visibility = View.VISIBLE
                holder.technicalDamageText.visibility = View.VISIBLE
                holder.technicalDamageText.text = holder.itemView.context.getString(R.string.no_text)
            }
            null -> {
                holder.technicalDamageLabel.visibility = View.VISIBLE
                holder.technicalDamageText.text = holder.itemView.context.getString(R.string.unknow_answer)
            }
        }

        when (offer.offerDetails.hasAirConditioning) {
            true -> {
                holder.airConditioningLabel.visibility = View.VISIBLE
                holder.airConditioningText.visibility = View.VISIBLE
                holder.airConditioningText.text = holder.itemView.context.getString(R.string.yes_text)
            }
            false -> {
                holder.airConditioningLabel.visibility = View.VISIBLE
                holder.airConditioningText.visibility = View.VISIBLE
                holder.airConditioningText.text = holder.itemView.context.getString(R.string.no_text)
            }
            null -> {
                holder.airConditioningLabel.visibility = View.VISIBLE
                holder.airConditioningText.text = holder.itemView.context.getString(R.string.unknow_answer)
            }

        }
        // Both views are shown first and hidden again only for values other than ANY, MANUAL and
        // AUTOMATIC, null included.
        holder.airConditioningTypeText.visibility = View.VISIBLE
        holder.airConditioningTypeLabel.visibility = View.VISIBLE
        when (offer.offerDetails.airConditioning) {
            AirConditioning.ANY -> {
                holder.airConditioningTypeText.text = holder.itemView.context.getString(R.string.yes_text)
            }
            AirConditioning.MANUAL -> {
                holder.airConditioningTypeText.text = "Manualna"
            }
            AirConditioning.AUTOMATIC -> {
                holder.airConditioningTypeText.text = "Automatyczna"
            }
            else -> {
                holder.airConditioningTypeText.visibility = View.GONE
                holder.airConditioningTypeLabel.visibility = View.GONE
            }

        }
        // Null and UNKNOWN both show the unknown-answer text.
        if (offer.offerDetails.transmissionType != null
            && offer.offerDetails.transmissionType != GearboxType.UNKNOWN
        ) {
            holder.gearboxTypeText.text = offer.offerDetails.transmissionType.toString()
        } else {
            holder.gearboxTypeText.setText(R.string.unknow_answer)
        }
        // Mileage shows only above 0; a null mileage skips this block and is hidden just below.
        offer.offerDetails.mileage?.toLong()?.also { mileage ->
            holder.mileageLabel.setVisible(mileage > 0)
            holder.mileageText.setVisible(mileage > 0)
            if (mileage > 0)
                holder.mileageText.text = NumberFormat.getInstance().format(offer.offerDetails.mileage)
        }
        if (offer.offerDetails.mileage == null) {
            holder.mileageLabel.setVisible(false)
            holder.mileageText.setVisible(false)
        }
        // Shows detailsSection and hides errorView, undoing the not-loaded state that bindOffer
        // sets.
        holder.detailsSection.setVisible(true)

        holder.historySection.setVisible(offer.carHistory != null)
        holder.historyDivider.setVisible(offer.carHistory != null)
        holder.errorView.setVisible(false)
        // The remove button shows only for PUBLISHED offers.
        holder.removeButton.setVisible(
            offer.offerDetails.status == OfferStatus.PUBLISHED
        )
    }

    /**
     * Reveals the VIN. It reports the expansion, loads sensitive data only if sensitiveLoaded is
     * not true, then shows the VIN or an empty text and hides the button. It runs in
     * viewModelScope and writes to the holder captured at bind time.
     */
    private fun onDetailsClick(
        offer: Offer,
        holder: DetailsViewHolder,
        it: View?
    ) {
        listener.onDetailsExpanded(offer)
        detailsViewModel.viewModelScope.launch {
            if (!detailsViewModel.sensitiveLoaded.value.orFalse()) {
                detailsViewModel.getOfferSensitiveInfo(offer.offerDetails.offerId)
            }
            holder.vinText.text =
                detailsViewModel.sensitiveInfoLive.value?.value?.vin
                    ?: ""
            holder.vinText.visibility = View.VISIBLE
            holder.showVinButton.visibility = View.GONE
        }
    }

    /**
     * Toggles the description of the clicked page based on whether it is ellipsized now.
     * Ellipsized text expands to unlimited lines; any other text collapses to 8 lines ending in an
     * ellipsis. Both directions animate the container with AutoTransition, and pages that are not
     * laid out are ignored.
     */
    private fun onExpandClick(view: View) {
        val adapterPosition =
            recyclerView.getChildAdapterPosition(findParentView(view))
        val holder =
            recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? DetailsViewHolder
                ?: return
        val isEllipsized = isTextEllipsized(holder.descriptionText)

        if (isEllipsized) {
            TransitionManager.beginDelayedTransition(
                holder.descriptionContainer,
                TransitionSet().addTransition(AutoTransition())
            )
            holder.descriptionText.ellipsize = null
            holder.descriptionText.maxLines = Integer.MAX_VALUE
        } else {
            TransitionManager.beginDelayedTransition(
                holder.descriptionContainer,
                TransitionSet().addTransition(AutoTransition())
            )
            holder.descriptionText.maxLines = 8
            holder.descriptionText.ellipsize = TextUtils.TruncateAt.END
        }

        // The checked state is positive after expanding and negated, so unchecked, after
        // collapsing; the label then offers the opposite action.
        holder.expandDescriptionButton.setImageState(
            intArrayOf((if (isEllipsized) 1 else -1) * android.R.attr.state_checked),
            true
        )
        holder.expandCollapseText.text = if (isEllipsized) "Zwiń" else "Rozwiń"
    }

    /**
     * Writes the price slider's current value into the proposed price text of the slider's page.
     */
    private fun onSliderChanged(
        slider: Slider,
        value: Float
    ) {
        val adapterPosition =
            recyclerView.getChildAdapterPosition(findParentView(slider))
        val offerDetailsViewHolder =
            recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? DetailsViewHolder
        offerDetailsViewHolder?.proposedPriceText?.text =
            "${value.toInt().toString().formatPrice()} zł"
    }


    /**
     * Bound to sendProposalButton. Submits the price slider value and the entered email; if either
     * is missing, a snackbar asks for both and nothing is sent. The listed offer must have a
     * hashed id, as the !! requires.
     */
    private fun onDeclineClicked(it: View) {
        val adapterPosition =
            recyclerView.getChildAdapterPosition(findParentView(it))

        val holder =
            recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? DetailsViewHolder
        val value = holder?.priceSlider?.value
        val eMail = holder?.emailInputText?.text
        if (value == null || eMail.isNullOrBlank()) {
            Snackbar.make(
                recyclerView,
                "Uzupełnij proponowaną cenę i email, na który otrzymasz odpowiedź",
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        listener.onPriceSubmitted(
            value,
            eMail,
            items[adapterPosition].offerDetails.hashedId!!,
            items[adapterPosition]
        )

    }

    /**
     * Only tags with a known label are listed, and at most 5 of them; the more button shows when
     * there are more. For example, 7 known tags list the first 5 and show the button; tags without
     * a label are dropped before counting.
     */
    private fun bindParameters(holder: DetailsViewHolder, offer: Offer) {
        val knownEquipment = equipmentNames.labels.keys
        val equipment = offer.offerDetails.tags?.filter { knownEquipment.contains(it) } ?: emptyList()
        holder.equipmentContainer.setVisible(equipment.isNotEmpty())
        holder.showMoreEquipmentButton.setVisible(equipment.size > 5)
        holder.equipmentList.layoutManager =
            LinearLayoutManager(holder.equipmentList.context, RecyclerView.VERTICAL, false)
        holder.equipmentList.adapter = EquipmentAdapter(equipment.take(5))
    }

    /**
     * Text containing </ or /> is parsed as compact HTML; any other text is set as it is.
     */
    private fun bindDescription(
        descriptionTextView: TextView,
        descriptionText: String,
        expandButton: View,
        descriptionContainer: View
    ) {

        descriptionTextView.text = if ("</" in descriptionText || "/>" in descriptionText) {
            HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            descriptionText
        }
        // Ellipsis is known only after the text view has been laid out, so the expand button check
        // is posted instead of being run now.
        descriptionTextView.post {
            updateExpandButton(expandButton, descriptionTextView)
        }
        descriptionContainer.setVisible(descriptionText.isNotBlank())
    }

    private fun updateExpandButton(expandButton: View, descriptionTextView: TextView) {
        expandButton.setVisible(isTextEllipsized(descriptionTextView))
    }

    /**
     * Domestic offers hide the direct email and phone buttons and show the details button instead.
     * Other offers show each contact button only when its value is present, and show the contact
     * section when at least one is.
     */
    private fun bindDetails(holder: DetailsViewHolder, offer: Offer) {
        holder.sendEmailButton.setVisible(!offer.offerDetails.email.isNullOrBlank())
        holder.showContactButton.setVisible(!offer.offerDetails.phoneNumber.isNullOrBlank())
        if (offer.offerDetails.domestic == true) {
            holder.sendEmailButton.setVisible(false)
            holder.showContactButton.setVisible(false)
            holder.detailsButton.setVisible(true)
            holder.contactSection.setVisible(true)
        } else {
            if (!offer.offerDetails.phoneNumber.isNullOrBlank() ||
                !offer.offerDetails.email.isNullOrBlank()
            ) {
                holder.contactSection.setVisible(true)
            }
            holder.detailsButton.setVisible(false)
        }
    }

    /**
     * Binds what every page needs, loaded or not: the vehicle card button, the pictures and the
     * seller's other offers. For an offer that is not loaded it shows the error view and returns,
     * so the price, title, badges and status banner are bound only for loaded offers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOffer(offer: Offer, holder: DetailsViewHolder, context: Context) {
        holder.vehicleCardButton.setVisible(
            offer.offerDetails.vehicleCardIssue != ReportStatus.NO_PERMISSION_FOR_VISIT
                    && offer.offerDetails.vehicleCardIssue != null
        )
        holder.bindPictures(offer, this)
        // A seller missing from sellerOffers gets an empty list and a null count.
        val sellerOffers = detailsViewModel.sellerOffers.value[offer.offerDetails.sellerId]
        holder.bindOffers(
            sellerOffers?.offerList ?: emptyList(),
            offer,
            this,
            detailsViewModel.sellerOffers.value[offer.offerDetails.sellerId]?.offerCount
        )
        if (!offer.isLoaded) {
            holder.errorView.setVisible(true)
            holder.showNotLoaded()
            return
        }
        holder.contentContainer.setVisible(true)
        bindNegotiationInfo(offer, holder, context)
        bindInstallmentSlider(holder, offer, context)
        holder.priceText.text = "${offer.offerDetails.price.toString().formatPrice()} zł"
        holder.featuredBadge.setVisible(offer.offerDetails.offerPromoted ?: false)
        holder.invoiceText.setVisible(
            offer.offerDetails.fv != null
                    && offer.offerDetails.fv != InvoiceType.UNKNOWN
                    && offer.offerDetails.fv != InvoiceType.NONE
        )
        // FV23 shows 23; any other value shows Marża.
        holder.invoiceText.text = if (offer.offerDetails.fv == InvoiceType.FV23) {
            String.format("FV %s", "23")
        } else {
            String.format("FV %s", "Marża")
        }
        // The model Pozostałe is left out of the title, so only the brand shows.
        val model = if (offer.offerDetails.model != "Pozostałe") offer.offerDetails.model else ""
        holder.titleText.text = "${offer.offerDetails.brand} $model"
        val subtitle = "${offer.offerDetails.year} • "
        // The subtitle holds the year and, when known, the mileage, each followed by a bullet
        // separator.
        val subtitleWithOdometer = if (offer.offerDetails.mileage != null) {
            subtitle + offer.offerDetails.mileage.toString().formatPrice() + " km • "
        } else {
            subtitle
        }
        holder.subtitleText.text = subtitleWithOdometer
        holder.yearText.text = offer.offerDetails.year.toString()
        holder.priceEvaluationText.setVisible(
            offer.offerDetails.priceEvaluation != PriceEvaluation.UNKNOWN
                    && offer.offerDetails.priceEvaluation != null
        )
        offer.offerDetails.priceEvaluation?.let {
            holder.priceEvaluationText.setText(it.shortStringRes)
            holder.priceEvaluationText.background = context.getDrawable(it.backgroundRes)
        }
        // The report button needs showExtras and a status other than ARCHIVED; with showExtras the
        // share button is hidden even for published offers.
        holder.reportButton.setVisible(showExtras && offer.offerDetails.status != OfferStatus.ARCHIVED)
        holder.shareButton.setVisible(offer.offerDetails.status == OfferStatus.PUBLISHED)
        if (showExtras) {
            holder.shareButton.visibility = View.GONE
        }
        // The counter starts at the first picture; offers without photos hide it and show the
        // no-pictures view.
        holder.picturesCounterText.text = "1 z ${offer.photoList?.size}"
        if (offer.photoList.isNullOrEmpty()) {
            holder.picturesCounterText.setVisible(false)
            holder.noPicturesView.setVisible(true)
        }
        holder.userActionsContainer.setVisible(!showExtras)
    }

    /**
     * Sets up the price proposal slider, which runs from about 85% of the price up to the price.
     * The lower bound is moved so that the range is a multiple of 100, matching stepSize. For
     * 45300, minPrice is 38505 and the difference 6795 has remainder 95, so the bound becomes
     * 38600 and the range of 6700 holds 67 steps. The section shows only with a phone number and a
     * range above 1000; a price of 6000 gives a range of 900 and hides it.
     */
    private fun bindPriceSection(holder: DetailsViewHolder, offer: Offer) {
        val minPrice = (offer.offerDetails.price * 0.85).toInt()
        val price = offer.offerDetails.price.toInt()
        val adjustedMinPrice = (price - minPrice).let {
            minPrice + if (it % 100 != 0) it % 100 else 0
        }
        val isSlider = price - adjustedMinPrice > 1000
        val isCallable = offer.offerDetails.phoneNumber.isNullOrBlank()
                .not() && isSlider
        holder.priceProposalSection.setVisible(isCallable)
        if (isCallable.not())
            return
        holder.minPriceText.text = adjustedMinPrice.toString().formatPrice()
        holder.maxPriceText.text = price.toString().formatPrice()
        holder.priceSlider.apply {
            valueFrom = adjustedMinPrice.toFloat()
            valueTo = price.toFloat()
            stepSize = 100f
            // The slider starts at the full price.
            value = valueTo
        }
    }

    /**
     * Shows the status banner for VERIFYING, NO_PHOTOS and BLOCKED and hides it for PUBLISHED,
     * ARCHIVED and ENDED; other statuses leave it as it was. The top margins of the refresh button
     * and the content then follow the banner: 16 dp when it shows, 38 dp when it does not.
     */
    private fun bindInstallmentSlider(
        holder: DetailsViewHolder,
        offer: Offer,
        context: Context,
    ) {
        when (offer.offerDetails.status) {
            OfferStatus.PUBLISHED -> holder.statusBanner.setVisible(false)

            OfferStatus.VERIFYING -> {
                holder.statusText.text = context.getString(R.string.verifycation_in_progress)
                holder.statusBanner.setVisible(true)
            }

            OfferStatus.NO_PHOTOS -> {
                holder.statusText.text = context.getString(R.string.exception_no_photos)
                holder.statusBanner.setVisible(true)
            }

            OfferStatus.BLOCKED -> {
                holder.statusText.setText(R.string.offer_status_blocked)
                holder.statusBanner.setVisible(true)
                // Only BLOCKED sets a background here.
                holder.statusBanner.setBackgroundResource(R.color.lipstick)
            }

            OfferStatus.ARCHIVED -> holder.statusBanner.setVisible(false)
            OfferStatus.ENDED -> holder.statusBanner.setVisible(false)
            else -> {}
        }
        if (holder.statusBanner.isVisible) {
            holder.refreshButton.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = 16.intDpToPx(context)
            }
            holder.contentContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = 16.intDpToPx(context)
            }
        } else {
            holder.refreshButton.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = 38.intDpToPx(context)
            }
            holder.contentContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = 38.intDpToPx(context)
            }
        }
        holder.noPhotosButton.setVisible(offer.offerDetails.status == OfferStatus.NO_PHOTOS)
    }

    /**
     * Listeners are attached on each attach rather than in onBindViewHolder; since they are shared
     * objects, this only points the holder's views at them again.
     */
    override fun onViewAttachedToWindow(holder: DetailsViewHolder) {
        super.onViewAttachedToWindow(holder)
        expandedPositions.add(holder.bindingAdapterPosition)
        bindClickListeners(holder)
    }

    override fun onViewDetachedFromWindow(holder: DetailsViewHolder) {
        expandedPositions.remove(holder.bindingAdapterPosition)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: DetailsViewHolder) {
        expandedPositions.remove(holder.bindingAdapterPosition)
        super.onViewRecycled(holder)
    }

    private fun bindClickListeners(holder: DetailsViewHolder) {

        holder.noPhotosButton.setOnClickListener(reportClickListener)
        holder.loanCalculatorButton.setOnClickListener(calculatorClickListener)
        holder.loanCalculatorText.setOnClickListener(calculatorClickListener)
        holder.loanButton.setOnClickListener(calculatorClickListener)
        holder.reportButton.setOnClickListener(reportClickListener)
        holder.favButton.setOnClickListener(photoClickListener)
        holder.showContactButton.setOnClickListener(emailClickListener)
        holder.shareButton.setOnClickListener(shareOfferClickListener)
        holder.districtContainer.setOnClickListener(contactClickListener)
        holder.refreshButton.setOnClickListener(hideClickListener)
        holder.expandButton.setOnClickListener(expandClickListener)
        holder.shareOfferButton.setOnClickListener(shareClickListener)
        holder.sendEmailButton.setOnClickListener(removeFavoriteClickListener)
        holder.detailsButton.setOnClickListener(favoriteClickListener)
        holder.removeButton.setOnClickListener(sellerClickListener)
        holder.sendProposalButton.setOnClickListener(declineClickListener)
        holder.observeButton.setOnClickListener(bookmarkClickListener)
        holder.bookmarkButton.setOnClickListener(hideOfferClickListener)
        holder.bookmarkText.setOnClickListener(hideOfferClickListener)
        holder.observeText.setOnClickListener(bookmarkClickListener)
        holder.showMoreEquipmentButton.setOnClickListener(sliderClickListener)
        // Cleared first so that repeated attaches do not stack price listeners.
        holder.priceSlider.clearOnChangeListeners()
        holder.priceSlider.addOnChangeListener { slider, value, _ -> onSliderChanged(slider, value) }
    }


    /**
     * Returns false before the text has a layout; otherwise it checks only the last line, which is
     * where end ellipsizing cuts the text.
     */
    private fun isTextEllipsized(textView: TextView): Boolean {
        return textView.layout?.let { l ->
            val lines = l.lineCount
            lines > 0 && l.getEllipsisCount(lines - 1) > 0
        } ?: false
    }

    /**
     * Domestic offers show the bid count and the elapsed time with temu appended; other offers
     * hide the section, and a null domestic flag counts as false.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSellerInfo(offer: Offer, holder: DetailsViewHolder, context: Context) {
        if (offer.offerDetails.domestic.orFalse()) {
            holder.bidsSection.setVisible(true)
            holder.bidsCountText.text = (offer.offerDetails.bidsCount).toString()
            holder.bidsTimeText.text =
                OfferTextFormatter.formatTimeElapsed(offer, holder.itemView.context).plus(" temu")
        } else {
            holder.bidsSection.setVisible(false)
        }

    }

    /**
     * Only offers whose domestic flag is exactly true show the end time.
     */
    @SuppressLint("SetTextI18n")
    private fun bindNegotiationInfo(offer: Offer, holder: DetailsViewHolder, context: Context) {
        if (offer.offerDetails.domestic == true) {
            holder.endTimeSection.setVisible(true)
            holder.endTimeText.text = OfferTextFormatter.formatTimeUntilEnd(offer, context)
            holder.endTimeText.setVisible(true)
        } else {
            holder.endTimeSection.setVisible(false)
            holder.endTimeText.setVisible(false)
        }

    }

    /**
     * Opens a description link with ACTION_VIEW; links that contain pdf, in any case, get the pdf
     * type and go through a chooser, while others start directly.
     */
    private class PdfLinkSpan(private val url: String, val context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // pdf links keep their url and get the pdf mime type
                if (url.contains("pdf", true))
                    setDataAndType(data, "application/pdf")
            }
            if (url.contains("pdf",
                    true)
            ) context.startActivity(Intent.createChooser(intent, "Otwórz pdf"))
            else
                context.startActivity(intent)
        }
    }

    /**
     * Splits on single spaces and adds each word starting with https: to the spanned description
     * as a clickable PdfLinkSpan. The link movement method is set only when at least one such word
     * exists.
     */
    private fun linkify(description: String, context: Context, descriptionText: TextView): Spannable {
        val wordList = description.split(" ").filter {
            it.startsWith("https:")
        }
        if (wordList.isNotEmpty())
            descriptionText.movementMethod = LinkMovementMethod.getInstance()

        val builder = Spans.spanBuilder(description)
        return wordList.fold(builder) { fold, item ->
            val span = PdfLinkSpan(item, context)
            fold.addClickable(span, item)
        }.build()
    }

    /**
     * Walks up from the view, itself included, until it finds a view with the given id. An
     * ancestor with that id must exist; otherwise the walk reaches a parent that is not a View and
     * the cast throws.
     */
    private fun findParentView(currentView: View, @IdRes parentViewId: Int = R.id.parentView): View {
        var view = currentView
        while (parentViewId != view.id) {
            view = view.parent as View
        }
        return view
    }
}
