/*
 * Renders point-of-interest cards in a paged RecyclerView list. onBindViewHolder shows a shimmer
 * row while the paging item is still a null placeholder. Once loaded, the card goes by its poiType
 * to one of the inner binders, which fill the shared PoiViewHolder views for restaurants,
 * workshops and cameras, fuel stations, or attractions. The binders reuse PopupBinder for today's
 * opening status and TagsBinder for the photo strip, and read LastLocationStore for the distance
 * text. Row taps and photo taps both pass the card to the callback's loadPage, and PoiDiffCallback
 * lets paging match items by poi id.
 */
package app.map.poi.viewmodel

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.FuelPopupHelper
import app.cards.PoiLocationHelper
import app.cards.OpeningHours.buildTodayStatus
import app.cards.OpeningHours.hasOpeningHours
import app.poi.card.PoiActionListener
import app.poi.paging.PoiCard
import picture.adapter.PictureAdapter
import app.charging.model.ServiceStation
import app.poi.model.PromotionType
import app.device.AppEnvironment
import app.device.DistanceFormatter
import app.events2.LastLocationStore
import app.poi.PoiType
import app.log2.AppLogger
import app.util4.GeoMath
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * The RecyclerView is kept so that a tapped child view can be mapped back to its adapter position.
 * The callback is optional, and with none, taps do nothing.
 */
class PoiListAdapter(val recycler: RecyclerView, val callback: PoiActionListener? = null) : PagingDataAdapter<PoiCard, PoiListAdapter.PoiViewHolder>(PoiDiffCallback) {
    /**
     * A single listener instance is shared by every inflated row, so the row it came from is
     * resolved from the view at click time rather than captured at creation.
     */
    private val clickListener = View.OnClickListener { onItemClick(it) }

    /**
     * The binders are created once per adapter and hold no row state. Everything they write goes
     * straight into the holder passed to bind.
     */
    private val restaurantBinder = RestaurantBinder()
    private val workshopBinder = WorkshopBinder()
    private val fuelStationBinder = FuelStationBinder()
    private val defaultBinder = DefaultBinder()
    private val popupBinder = PopupBinder
    private val tagsBinder = TagsBinder()

    /**
     * Each `when` below matches one group of poi types, so at most one binder runs for a given
     * item. Types matched by none of them get no binder at all.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        // With paging placeholders, getItem returns null for a position whose page has not loaded
        // yet. That null case is the else branch below.
        val item = getItem(position)
        AppLogger.logDebug("Pagingsraging item is null = ${item == null}")
        if (item != null) {
            // The data and shimmer containers are toggled together, so exactly one of them is
            // visible whichever branch runs.
            holder.dataContainer.setVisible(true)
            holder.shimmerContainer.setVisible(false)

            when(item.poi.poiType) {
                is PoiType.RestaurantType -> restaurantBinder.bind(holder, item)
                else -> {}
            }

            when(item.poi.poiType) {
                is PoiType.WorkshopType,
                is PoiType.CameraType -> workshopBinder.bind(holder, item)
                else -> {}
            }

            when(item.poi.poiType) {
                is PoiType.FuelType -> fuelStationBinder.bind(holder, item)
                else -> {}
            }

            when(item.poi.poiType) {
                is PoiType.AttractionType -> defaultBinder.bind(holder, item)
                else -> {}
            }
        } else {
            holder.dataContainer.setVisible(false)
            holder.shimmerContainer.setVisible(true)
        }

        // Rows alternate background colours by position: even positions such as 0 or 2 get
        // colorSurface, and odd ones such as 3 get poiCardBackground. This runs for placeholder
        // rows too.
        holder.container.setBackgroundColor(
            if (position % 2 == 0) pl.lorletix.pelnodex.mobi.android.core.R.color.colorSurface.resolveColor(holder.container.context)
            else pl.lorletix.pelnodex.mobi.android.core.R.color.poiCardBackground.resolveColor(holder.container.context))
    }

    /**
     * The whole row is made clickable here, once per inflation. The per-item data is looked up
     * only when a click happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder =
        LayoutInflater.from(parent.context).inflate(pl.lorletix.pelnodex.mobi.android.core.R.layout.nearby_list_item, parent, false).apply {
            setOnClickListener(clickListener)
        }.let { PoiViewHolder(it) }

    private fun onItemClick(view: View) {
        // getChildAdapterPosition gives NO_POSITION for a view that is no longer bound. getItem
        // can also be null for a placeholder. In either case the chain stops and loadPage is not
        // called.
        recycler.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let {
            callback?.loadPage(it)
        }
    }

    /**
     * Every view lookup runs once, when the holder is created, so binding never calls
     * findViewById. Several fields are typed as the plain View or CardView while the lookup names
     * a more specific class.
     */
    class PoiViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val container: View = itemView.findViewById<RelativeLayout>(pl.lorletix.pelnodex.mobi.android.core.R.id.container)
        val shimmerContainer: ShimmerFrameLayout = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.shimmerContainer)
        val dataContainer: View = itemView.findViewById<RelativeLayout>(pl.lorletix.pelnodex.mobi.android.core.R.id.dataContainer)
        val recommendationOverlay: View = itemView.findViewById<RelativeLayout>(pl.lorletix.pelnodex.mobi.android.core.R.id.recommendationOverlay)
        val titleTextView: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.titleTextView)
        val noRatingTextView: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.noRatingTextView)
        val ratingView: RatingBar = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.ratingView)
        val ratingContainer: LinearLayout = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.ratingContainer)
        val distanceTextView: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.distanceTextView)
        val sidebar: View = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.sidebar)
        val orderImageView: ImageView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.orderImageView)
        val ratingsCountText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.ratingsCountText)
        val petrolContainer: View = itemView.findViewById<LinearLayout>(pl.lorletix.pelnodex.mobi.android.core.R.id.petrolContainer)
        val petrolTypeContainer: CardView = itemView.findViewById<MaterialCardView>(pl.lorletix.pelnodex.mobi.android.core.R.id.petrolTypeContainer)
        val petrolTypeText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.petrolTypeText)
        val petrolPriceText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.petrolPriceText)
        val petrolUpdateText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.petrolUpdateText)
        val badgeUokik: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgeUokik)
        val badgeFlotex: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgeFlotex)
        val badgeDoorToDoor: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgeDoorToDoor)
        val badgePromoted: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgePromoted)
        val badgePromotion5Percent: RelativeLayout = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgePromotion5Percent)
        val badgePromotion10Percent: RelativeLayout = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.badgePromotion10Percent)
        val addOpinionText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.addOpinionText)
        val openCloseContainer: View = itemView.findViewById<LinearLayout>(pl.lorletix.pelnodex.mobi.android.core.R.id.openCloseContainer)
        val openCloseText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.openCloseText)
        val openCloseDescriptionText: TextView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.openCloseDescriptionText)
        val photosRecyclerView: RecyclerView = itemView.findViewById(pl.lorletix.pelnodex.mobi.android.core.R.id.photosRecyclerView)
    }

    inner class DefaultBinder {

        /**
         * Attraction rows show only title, opening hours and distance. Photos, fuel, rating,
         * sidebar, badges and promotions are all hidden so a recycled row keeps nothing from an
         * earlier poi type.
         */
        fun bind(holder: PoiViewHolder, model: PoiCard) {
            //Photos
            holder.photosRecyclerView.setVisible(false)

            //Title
            val popup = model.popupModel
            // Attraction rows take popup.name, whereas the other binders use popup.title.
            holder.titleTextView.text = popup.name

            //Fuel
            holder.petrolContainer.setVisible(false)

            holder.addOpinionText.setVisible(false)

            //Opening Hours
            popupBinder.bindPopup(holder, popup)

            //Rating
            holder.noRatingTextView.text = ""
            holder.ratingContainer.setVisible(false)
            holder.ratingsCountText.text = ""

            holder.sidebar.setVisible(false)

            //Order recommendation
            holder.orderImageView.setVisible(false)

            //Badge uokik
            holder.badgeUokik.setVisible(false)

            //Badge flotex
            holder.badgeFlotex.setVisible(false)

            //Promotions
            holder.badgePromotion5Percent.setVisible(false)
            holder.badgePromotion10Percent.setVisible(false)
            holder.badgePromoted.setVisible(false)
            holder.badgeDoorToDoor.setVisible(false)

            //Distance
            holder.distanceTextView.text = ""
            LastLocationStore.bestLocation?.let {
                val distance = GeoMath.distanceILocations(it, model.poi.location).toInt()
                holder.distanceTextView.text = DistanceFormatter.formatDistanceWithSpace(holder.itemView.context, distance)
            }

            //Order image
            holder.orderImageView.setVisible(false)
        }
    }

    inner class FuelStationBinder {

        /**
         * The recommendation icon uses this to open PoiLocationHelper's recommendation dialog with
         * the tapped view's context.
         */
        private fun openNavigation(view: View) {
            PoiLocationHelper.showRecommendationDialog(view.context)
        }

        fun bind(holder: PoiViewHolder, model: PoiCard) {
            //Photos
            holder.photosRecyclerView.setVisible(false)

            // The popup model supplies every displayed field except the location, which is read
            // from model.poi for the distance.
            val popup = model.popupModel

            //Title
            holder.titleTextView.text = popup.title

            //Fuel
            val fuel = FuelPopupHelper.findFirstWithPrice(popup.fuelTypeList, popup.fuelPriceList)
            // A priced fuel fills the colour chip, type, price and age of the price. Without one,
            // the petrol block is swapped for addOpinionText, so the two never show together.
            if (fuel != null) {
                holder.petrolContainer.setVisible(true)
                holder.addOpinionText.setVisible(false)
                // resolveColor is called here without a context, unlike in onBindViewHolder.
                holder.petrolTypeContainer.setCardBackgroundColor(FuelPopupHelper.getFuelColorRes(fuel.gasType).resolveColor())
                holder.petrolTypeText.text = fuel.gasType.text
                holder.petrolPriceText.text = FuelPopupHelper.formatPrice(fuel)
                holder.petrolUpdateText.text = FuelPopupHelper.formatTimeAgo(popup.lastUpdate)
                // The update time is hidden when the prices come from Flotex. The flotex badge below
                // uses the same condition, the other way round.
                holder.petrolUpdateText.setVisible(!popup.hasFlotexFuel())
            } else {
                holder.petrolContainer.setVisible(false)
                holder.addOpinionText.setVisible(true)
            }

            //Opening Hours
            popupBinder.bindPopup(holder, popup)

            //Rating
            holder.noRatingTextView.text = ""
            holder.ratingContainer.setVisible(false)
            holder.ratingsCountText.text = ""

            holder.sidebar.setVisible(false)

            //Order recommendation
            holder.orderImageView.setVisible(false)

            //Badge uokik
            holder.badgeUokik.setVisible(popup.isProvenQualityUokik)

            //Badge flotex
            holder.badgeFlotex.setVisible(popup.hasFlotexFuel())

            //Promotions
            holder.badgePromotion5Percent.setVisible(false)
            holder.badgePromotion10Percent.setVisible(false)
            holder.badgePromoted.setVisible(false)
            holder.badgeDoorToDoor.setVisible(false)

            //Distance
            holder.distanceTextView.text = ""
            LastLocationStore.bestLocation?.let {
                val distance = GeoMath.distanceILocations(it, model.poi.location).toInt()
                holder.distanceTextView.text = DistanceFormatter.formatDistanceWithSpace(holder.itemView.context, distance)
            }

            //Order image
            holder.orderImageView.setVisible(model.popupModel.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false)
            // A fresh click listener is set on every bind. It replaces the previous one, so only
            // one listener is attached at a time.
            holder.orderImageView.setOnClickListener { openNavigation(it) }
        }
    }

    inner class RestaurantBinder {

        private fun openNavigation(view: View) {
            PoiLocationHelper.showRecommendationDialog(view.context)
        }

        /**
         * Restaurant rows add photos through TagsBinder with the restaurant placeholder drawable.
         * They show a comment count and star rating but never fuel, badges or promotions.
         */
        fun bind(holder: PoiViewHolder, model: PoiCard) {
            holder.titleTextView.text = model.popupModel.title

            popupBinder.bindPopup(holder, model.popupModel)

            holder.petrolContainer.setVisible(false)
            holder.addOpinionText.setVisible(false)
            holder.badgeUokik.setVisible(false)
            holder.badgeFlotex.setVisible(false)
            holder.badgePromoted.setVisible(false)
            holder.badgeDoorToDoor.setVisible(false)

            tagsBinder.bind(holder, model, pl.lorletix.pelnodex.mobi.android.core.R.drawable.restaurant_picture_default)

            (model.popupModel.poiComments ?: listOf()).size.let {
                if (it == 0) {
                    holder.noRatingTextView.setText(pl.lorletix.pelnodex.mobi.android.core.R.string.no_ratings_text)
                    holder.ratingContainer.setVisible(false)
                    holder.ratingsCountText.text = ""
                } else {
                    holder.noRatingTextView.text = ""
                    holder.ratingContainer.setVisible(true)
                    holder.ratingsCountText.text = "($it)"
                }
            }
            // The star value is set even when the rating container is hidden, after passing
            // through roundToNearestHalf.
            holder.ratingView.rating = model.popupModel.rating.roundToNearestHalf()

            holder.distanceTextView.text = ""

            LastLocationStore.bestLocation?.let {
                val distance = GeoMath.distanceILocations(it, model.poi.location).toInt()
                holder.distanceTextView.text = DistanceFormatter.formatDistanceWithSpace(holder.itemView.context, distance)
            }

            holder.badgePromotion5Percent.setVisible(false)
            holder.badgePromotion10Percent.setVisible(false)

            holder.orderImageView.setVisible(model.popupModel.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false)
            holder.orderImageView.setOnClickListener { openNavigation(it) }
        }
    }

    inner class WorkshopBinder {

        private fun openNavigation(view: View) {
            PoiLocationHelper.showRecommendationDialog(view.context)
        }

        /**
         * Workshop and camera rows set badges from the popup's doorToDoor flag, recommendation
         * types and discount. The discount checks run after the plain PROMOTED check, so they can
         * override it.
         */
        fun bind(holder: PoiViewHolder, model: PoiCard) {
            holder.titleTextView.text = model.popupModel.title

            val popup = model.popupModel

            popupBinder.bindPopup(holder, popup)

            holder.petrolContainer.setVisible(false)
            holder.addOpinionText.setVisible(false)
            holder.badgeUokik.setVisible(false)
            holder.badgeFlotex.setVisible(false)

            tagsBinder.bind(holder, model, pl.lorletix.pelnodex.mobi.android.core.R.drawable.workshop_picture_default)

            // A null doorToDoor counts as false.
            holder.badgeDoorToDoor.setVisible(popup.doorToDoor ?: false)

            // This is only the first value for badgePromoted. When the discount is 5 or 10, a
            // later branch overwrites it with the PROMOTED_DISCOUNT check instead.
            holder.badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED) ?: false)

            // For a zero discount both percentage badges are hidden. The two whens that follow
            // hide them again through their else branches.
            when (popup.discount) {
                0 -> {
                    holder.badgePromotion5Percent.setVisible(false)
                    holder.badgePromotion10Percent.setVisible(false)
                }
            }

            // Example: discount 5 with PROMOTED_DISCOUNT in the list shows the 5 percent badge and
            // badgePromoted, and the next when hides the 10 percent one. With only PROMOTED in the
            // list, badgePromoted ends up hidden despite the check above.
            when (popup.discount) {
                5 -> {
                    holder.badgePromotion5Percent.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
                    holder.badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
                }
                else -> holder.badgePromotion5Percent.setVisible(false)
            }

            // This mirrors the 5 percent case. Discount 10 decides the 10 percent badge and
            // badgePromoted from PROMOTED_DISCOUNT, and any other value hides this badge only.
            when (popup.discount) {
                10 -> {
                    holder.badgePromotion10Percent.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
                    holder.badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) ?: false)
                }
                else -> holder.badgePromotion10Percent.setVisible(false)
            }

            (model.popupModel.poiComments ?: listOf()).size.let {
                if (it == 0) {
                    holder.noRatingTextView.setText(pl.lorletix.pelnodex.mobi.android.core.R.string.no_ratings_text)
                    holder.ratingContainer.setVisible(false)
                    holder.ratingsCountText.text = ""
                } else {
                    holder.noRatingTextView.text = ""
                    holder.ratingContainer.setVisible(true)
                    holder.ratingsCountText.text = "($it)"
                }
            }
            holder.ratingView.rating = model.popupModel.rating.roundToNearestHalf()

            holder.distanceTextView.text = ""

            LastLocationStore.bestLocation?.let {
                val distance = GeoMath.distanceILocations(it, model.poi.location).toInt()
                holder.distanceTextView.text = DistanceFormatter.formatDistanceWithSpace(holder.itemView.context, distance)
            }

            // Only this binder sets the empty-star tint. Rows bound by other binders keep whatever
            // tint the layout or an earlier bind left.
            holder.ratingView.progressBackgroundTintList = ColorStateList.valueOf(pl.lorletix.pelnodex.mobi.android.core.R.color.greyish.resolveColor())

            holder.orderImageView.setVisible(model.popupModel.recommendationTypeList?.contains(PromotionType.PELNODEX_RECOMMENDATION) ?: false)
            holder.orderImageView.setOnClickListener { openNavigation(it) }
        }
    }

    inner class TagsBinder {
        /**
         * The placeholder drawable id is passed through to PictureAdapter for its use. Restaurant
         * and workshop rows each supply their own.
         */
        fun bind(holder: PoiViewHolder, model: PoiCard, placeholder: Int) {
            holder.photosRecyclerView.setVisible(true)

            // A new horizontal LinearLayoutManager and a new PictureAdapter are created on every
            // bind, so the photo strip always reflects the card being bound.
            holder.photosRecyclerView.setLayoutManager(LinearLayoutManager(holder.photosRecyclerView.context,
                    LinearLayoutManager.HORIZONTAL, false))

            // When the card has no photos, a one-element list is passed instead of an empty one,
            // so the strip still has one item. Otherwise, each photo is mapped to its url.
            val photos = if(model.popupModel.poiPhotos.isNullOrEmpty()) listOf("empty") else model.popupModel.poiPhotos?.map {
                it.url
            }?.toList()

            holder.photosRecyclerView.adapter = PictureAdapter(photos!!, holder.photosRecyclerView,
                    PhotoClickListener(this@PoiListAdapter, model), placeholder)
        }
    }

    /**
     * Taps on any photo open the same card as a row tap. The picture position is ignored.
     */
    class PhotoClickListener(private val adapter: PoiListAdapter, private val card: PoiCard): PictureAdapter.PictureClickListener {
        override fun onPictureClick(position: Int) {
            adapter.callback?.loadPage(card)
        }
    }

    object PopupBinder {
        /**
         * The open-close block is shown only when hasOpeningHours accepts the model. When hidden,
         * its texts are left as they were, since they cannot be seen.
         */
        fun bindPopup(holder: PoiViewHolder, popupModel: ServiceStation) {
            val shouldShow = hasOpeningHours(popupModel)
            holder.openCloseContainer.setVisible(shouldShow)
            if(shouldShow) {
                // buildTodayStatus yields a pair of main status text and description. If it
                // returns null, both text views are set to null, which clears them.
                buildTodayStatus(popupModel, AppEnvironment.context).apply {
                    holder.openCloseText.text = this?.first
                    holder.openCloseDescriptionText.text = this?.second
                }
            }
        }
    }

    object PoiDiffCallback: DiffUtil.ItemCallback<PoiCard>() {
        /**
         * Contents are compared by popupModel equality, so any change in the displayed station
         * data triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: PoiCard, newItem: PoiCard): Boolean = oldItem.popupModel == newItem.popupModel

        /**
         * Items are matched by poi id, so a reloaded card for the same poi is treated as an
         * update, not a remove and insert.
         */
        override fun areItemsTheSame(oldItem: PoiCard, newItem: PoiCard): Boolean = oldItem.poi.id == newItem.poi.id
    }
}
