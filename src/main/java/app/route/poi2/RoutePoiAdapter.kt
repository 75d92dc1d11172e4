/*
 * Turns the POIs in a RouteExtendedPoiModel into rows of a RecyclerView along a route.
 * getItemViewType picks one of three layouts for each row from how far away the next POI is, and
 * onCreateViewHolder inflates that layout and wires the click handlers. onBindViewHolder then
 * fills in the distance, icon, name, detour and side, and adds extras for some categories: fuel
 * prices through bindGasPrices and bindGasPriceItem, and restaurant ratings. All methods read the
 * shared item model, which updateItem swaps out, and all user distances subtract the fixed
 * distTravelled.
 */
package app.route.poi2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.math.RoundingMode
import java.text.DecimalFormat

import app.charging.model.GasTypeItem
import app.charging.model.ServiceStation
import app.backup.model2.FuelOrder
import app.device.DistanceFormatter
import app.drive.mode.DriveMode
import app.poi.hud.getServiceIconPair
import app.poi.model.PromotionType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.FuelType2 as FuelType
import app.route.model.PoiCategory

import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * item is replaced by updateItem. distTravelled is fixed at construction and subtracted from every
 * distanceOnRoute shown to the user, so user distances stay relative to that value until a new
 * adapter is built.
 */
class RoutePoiAdapter(
    var item: RouteExtendedPoiModel,
    val recyclerView: RecyclerView,
    val listener: OnRoutePoiClickListener,
    val distTravelled: Double
) :
    RecyclerView.Adapter<RoutePoiAdapter.RoutePoiViewHolder>() {
    /**
     * Gap, in the units of distanceOnRoute, below which a POI and the next one are drawn as one
     * group; see getItemViewType.
     */
    private val distanceThreshold = 300f

    /**
     * Both callbacks receive the RoutePoiModel at the clicked row and the row view. onPoiClick is
     * never sent for PPO rows, while onPoiLongClick is sent for every row.
     */
    interface OnRoutePoiClickListener {
        fun onPoiClick(poi: RoutePoiModel, view: View)
        fun onPoiLongClick(poi: RoutePoiModel, view: View)
    }

    private val context = recyclerView.context

    /**
     * View type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    private val viewTypeMiddle = 1
    private val viewTypeRight = 2
    private val viewTypeLast = 3
    private var period = DriveMode.DAY

    /**
     * Looks up each child view once per inflated row. distanceText and bottomRing are nullable
     * because findViewById returns null when the inflated layout lacks that id; the other views
     * are expected in all three layouts.
     */
    class RoutePoiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val routePoiLayout = itemView.findViewById<RelativeLayout>(R.id.route_poi_item_layout)
        val cardContainer = itemView.findViewById<CardView>(R.id.cardContainer)
        val additionalContainer =
            itemView.findViewById<RelativeLayout>(R.id.additionalViewContainer)

        val routePoiImage = itemView.findViewById<ImageView>(R.id.routePoiImage)
        val distanceText: TextView? = itemView.findViewById(R.id.distanceText)
        val routePoiName = itemView.findViewById<TextView>(R.id.routePoiNameText)
        val separator: View = itemView.findViewById(R.id.separator)
        val bottomRing: ImageView? = itemView.findViewById(R.id.bottomRing)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBarView)
        val gasStationText: TextView = itemView.findViewById(R.id.gasStationTextView)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val distanceFromRouteText: TextView = itemView.findViewById(R.id.distanceFromRouteText)
        val sideRouteImage: ImageView = itemView.findViewById(R.id.sideRouteImage)
        val distanceFromUserText: TextView = itemView.findViewById(R.id.distanceFromUserText)
        val rateRestaurantText: TextView = itemView.findViewById(R.id.rateRestaurantTextView)

    }

    /**
     * Swaps in the recommended-restaurant icon only for restaurants that carry the recommendation
     * promotion; all other rows keep the icon set from getServiceIconPair.
     */
    private fun setRestaurantIcon(poiOnRoute: PoiOnRoute, holder: RoutePoiViewHolder) {
        if (poiOnRoute.poiType == PoiCategory.RESTAURANT && poiOnRoute.recommendationType.contains(PromotionType.PELNODEX_RECOMMENDATION)) {
            holder.routePoiImage.setImageResource(R.drawable.ic_restaurant_rec_day)
        }
    }

    /**
     * Looks up the position when the click happens rather than capturing it at bind time, so a
     * recycled holder reports its current row. NO_POSITION, which RecyclerView gives for a view
     * not bound to an adapter row, is ignored.
     */
    private fun onItemClick(view: View) {
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val model = item.routePoiModels[position]
        if (model.poiOnRoute.poiType != PoiCategory.PPO) {//check if user clicked ppo
            listener.onPoiClick(model, view)
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it; returning false on
     * NO_POSITION lets the event continue.
     */
    private fun onItemLongClick(view: View): Boolean {
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val model = item.routePoiModels[position]
        listener.onPoiLongClick(model, view)
        return true
    }

    /**
     * Returns the first price item whose gasType code equals gasType, or null when the station has
     * none.
     */
    private fun findItemByType(fuelPriceList: List<GasTypeItem>, gasType: Int) =
        fuelPriceList.find {
            it.gasType.value == gasType
        }

    /**
     * Reads the user's fuel order from preferences and shows one price. It uses the station's
     * price for the first preferred fuel; if the station lacks that fuel, it uses the second
     * preferred fuel, and if neither exists it passes null. The list needs at least one entry, and
     * two whenever the first fuel is missing.
     */
    private fun bindGasPrices(holder: RoutePoiViewHolder, popupModel: ServiceStation) {
        val preference =
            AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.GAS_TYPE_ORDER_N, FuelOrder::class.java).fuelList

        //check main fuel
        popupModel.fuelPriceList.forEach { gasTypeItem ->
            if (preference[0] == gasTypeItem.gasType.value) {
                // This return exits bindGasPrices itself, not just the forEach lambda, so the
                // fallback below is skipped.
                bindGasPriceItem(holder, gasTypeItem)
                return
            }
        }

        //check first from available
        bindGasPriceItem(
            holder,
            findItemByType(popupModel.fuelPriceList, preference[0])
                ?: findItemByType(popupModel.fuelPriceList, preference[1])
        )

    }

    /**
     * Colours the price label by price band for the four handled fuel types, then sets the label
     * text and container visibility. Example: a price of 5.4 shows 5.40 on its band background,
     * while 0.005 is under 0.01, so the label shows a dash placeholder on grey and the container
     * is hidden.
     */
    private fun bindGasPriceItem(poiHolder: RoutePoiViewHolder, gasTypeItem: GasTypeItem?) {
        val itemView = poiHolder.gasStationText
        when (gasTypeItem?.gasType) {
            // floorEntry picks the band with the greatest key not above the price, and that
            // entry's value is the background resource; each fuel type has its own band map.
            FuelType.ON -> itemView.setBackgroundResource(item.distanceColorsC.floorEntry(gasTypeItem.prize).value)
            FuelType.LPG -> itemView.setBackgroundResource(item.distanceColorsD.floorEntry(gasTypeItem.prize).value)
            FuelType.PB95 -> itemView.setBackgroundResource(item.distanceColorsB.floorEntry(gasTypeItem.prize).value)
            FuelType.EV -> itemView.setBackgroundResource(item.distanceColorsE.floorEntry(gasTypeItem.prize).value)
            else -> {
            }
        }

        // A price under 0.01 counts as unknown, and the grey background replaces any band colour
        // set above.
        if (gasTypeItem != null && gasTypeItem.prize < 0.01F) {
            poiHolder.additionalContainer.visibility = View.INVISIBLE
            itemView.text = "-,-- zł"
            itemView.setBackgroundResource(R.drawable.rectangle_greyish)
        } else {
            // With no matching fuel the container is hidden and the label keeps whatever it
            // already shows.
            if (gasTypeItem == null) {
                poiHolder.additionalContainer.visibility = View.INVISIBLE
            } else {
                poiHolder.additionalContainer.visibility = View.VISIBLE
                // HALF_UP rounding to two decimals turns 6.456 into 6.46.
                val decimalFormat = DecimalFormat("0.00")
                decimalFormat.roundingMode = RoundingMode.HALF_UP
                itemView.text = "${decimalFormat.format(gasTypeItem.prize)} zł"
            }
        }
    }

    /**
     * Fills one row with the distance from the user, the icon, name, detour and side, then the
     * category-specific extras. Each category branch sets the visibility of the extra views it
     * does not use, because holders are recycled between rows of different categories.
     */
    override fun onBindViewHolder(holder: RoutePoiViewHolder, position: Int) {

        val route = item.routePoiModels[position].poiOnRoute
        val popupModel = item.routePoiModels[position].popupModel


        // Distance still ahead: a POI at 1200 with distTravelled 200 gives 1000 before formatting,
        // and the Int cast truncates toward zero.
        val text = DistanceFormatter.formatDistanceWithSpace(
            recyclerView.context,
            (route.distanceOnRoute - distTravelled).toInt()
        )

        var distanceUpText: String? = null


        // For a middle row, scans forward to the first row that closes the group (right or last)
        // and formats that row's distance. The last index always returns viewTypeLast, so the scan
        // stops there at the latest.
        if (holder.itemViewType == viewTypeMiddle && position != this.itemCount) {
            for (i in position + 1..this.itemCount) {

                val viewType = getItemViewType(i)
                if (viewType == viewTypeRight || viewType == viewTypeLast) {
                    distanceUpText = DistanceFormatter.formatDistanceWithSpace(
                        context,
                        (item.routePoiModels[i].poiOnRoute.distanceOnRoute - distTravelled).toInt()
                    )
                }

                if (distanceUpText != null) {
                    break
                }

            }
        }

        // The user distance is printed only on middle rows whose formatted distance differs from
        // the group's closing row. Closing rows, and rows that match it, leave the text blank so
        // the same figure does not appear twice.
        if (distanceUpText != null && distanceUpText != text) {
            holder.distanceFromUserText.text = text
        } else {
            holder.distanceFromUserText.text = ""
        }

        val iconPair = route.poiType.getServiceIconPair()
        holder.routePoiImage.setImageResource(iconPair.first)
        // a tint of 0 means the icon keeps its own colors
        holder.routePoiImage.imageTintList =
            iconPair.second.takeIf { it != 0 }?.let { ColorStateList.valueOf(it.resolveColor(context)) }
        // Only layouts that contain distanceText get the plain distance.
        holder.distanceText?.text = text
        holder.routePoiName.text = route.name
        // A detour over 50 shows as the formatted distance with a plus sign in front; a detour of
        // 50 or less shows a bullet.
        if (route.distanceFromRouteToPoi > 50) {
            holder.distanceFromRouteText.text =
                "+" + DistanceFormatter.formatDistance(
                    holder.distanceFromRouteText.context,
                    route.distanceFromRouteToPoi.toInt()
                )
            holder.distanceFromRouteText.visibility = View.VISIBLE
        } else {
            holder.distanceFromRouteText.visibility =  View.VISIBLE
            holder.distanceFromRouteText.text = "•"
        }
        // Side code 1 keeps the arrow as drawn; any other value turns it 180 degrees.
        holder.sideRouteImage.rotation = if (route.routePoiSide == 1) 0f else 180f
        // Hidden by default on every bind; only the restaurant branch can show it again.
        holder.rateRestaurantText.visibility = View.GONE

        when (route.poiType) {
            // A null popupModel means prices have not arrived yet, so the progress bar stands in
            // for the price label; the two fuel branches below follow the same rule.
            PoiCategory.ELECTRO_PETROL_STATION -> {
                holder.ratingBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.VISIBLE

                if (popupModel == null) {
                    holder.gasStationText.visibility = View.GONE
                    holder.progressBar.visibility = View.VISIBLE
                } else {
                    bindGasPrices(holder, popupModel)
                    holder.gasStationText.visibility = View.VISIBLE
                    holder.progressBar.visibility = View.GONE
                }
            }
            PoiCategory.PETROL_STATION -> {
                holder.ratingBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.VISIBLE

                if (popupModel == null) {
                    holder.gasStationText.visibility = View.GONE
                    holder.progressBar.visibility = View.VISIBLE
                } else {
                    bindGasPrices(holder, popupModel)
                    holder.gasStationText.visibility = View.VISIBLE
                    holder.progressBar.visibility = View.GONE
                }
            }
            PoiCategory.ELECTRO_STATION -> {
                holder.ratingBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.VISIBLE

                if (popupModel == null) {
                    holder.gasStationText.visibility = View.GONE
                    holder.progressBar.visibility = View.VISIBLE
                } else {

                    bindGasPrices(holder, popupModel)
                    holder.gasStationText.visibility = View.VISIBLE
                    holder.progressBar.visibility = View.GONE
                }

            }
            PoiCategory.RESTAURANT -> {
                setRestaurantIcon(route, holder)
                holder.gasStationText.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.VISIBLE
                // A blank name falls back to a generic restaurant label.
                if (route.name.isBlank()) {
                    holder.routePoiName.setText(R.string.restaurant_text)
                }

                if (popupModel != null) {
                    val rating = popupModel.rating
                    holder.additionalContainer.visibility = View.VISIBLE
                    // A zero rating shows the rate prompt text instead of stars; any other rating
                    // shows as stars after roundToNearestHalf.
                    if (rating == 0F) {
                        holder.rateRestaurantText.visibility = View.VISIBLE
                        holder.ratingBar.visibility = View.GONE
                    } else {
                        holder.rateRestaurantText.visibility = View.GONE
                        holder.ratingBar.visibility = View.VISIBLE
                        holder.ratingBar.rating = rating.roundToNearestHalf()
                    }
                } else {
                    holder.ratingBar.visibility = View.GONE
                }

            }
            // MOP and PPO rows replace the route name with fixed string resources, and the PPO
            // branch also hides the side arrow.
            PoiCategory.MOP -> {
                holder.routePoiName.setText(R.string.routepoi_wc)
                holder.gasStationText.visibility = View.GONE
                holder.ratingBar.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.VISIBLE

            }
            PoiCategory.PPO -> {
                holder.routePoiName.setText(R.string.routepoi_ppo)
                holder.gasStationText.visibility = View.GONE
                holder.ratingBar.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.sideRouteImage.visibility = View.GONE
            }

            else -> {
                holder.sideRouteImage.visibility = View.VISIBLE
                holder.gasStationText.visibility = View.GONE
                holder.ratingBar.visibility = View.GONE
                holder.progressBar.visibility = View.GONE

            }
        }
    }

    /**
     * Maps each view type to its layout, and unknown types reuse the right layout. Click handlers
     * are attached once per holder and find the row only when clicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePoiViewHolder {
        val poiHolder = when (viewType) {
            viewTypeLast -> {
                RoutePoiViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_route_poi_right_last,
                        parent, false
                    )
                )
            }
            viewTypeMiddle -> {
                RoutePoiViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_route_poi_right_middle,
                        parent, false
                    )
                )
            }
            viewTypeRight -> {
                RoutePoiViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_route_poi_right,
                        parent, false
                    )
                )
            }
            else -> {
                RoutePoiViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_route_poi_right,
                        parent, false
                    )
                )
            }
        }
        poiHolder.itemView.setOnClickListener {
            onItemClick(it)
        }
        poiHolder.itemView.setOnLongClickListener {
            onItemLongClick(it)
        }
        return poiHolder
    }

    /**
     * Replaces the whole model and rebinds every row; view types are recomputed too, since each
     * one depends on the neighbouring row.
     */
    fun updateItem(item: RouteExtendedPoiModel) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return item.routePoiModels.size
    }

    /**
     * Chooses the layout from the spacing to the next POI. The last index gets viewTypeLast; a row
     * whose next POI is less than distanceThreshold further on, or formats to the same distance,
     * is middle; any other row is right. Example: POIs at 1000 and 1200 differ by 200, which is
     * under 300, so the first row is middle. Raw distanceOnRoute values are compared, without
     * distTravelled.
     */
    override fun getItemViewType(position: Int): Int {
        val poi = item.routePoiModels[position].poiOnRoute


        if (position == item.routePoiModels.size - 1) {
            return viewTypeLast
        }

        val nextPoi = item.routePoiModels[position + 1].poiOnRoute
        if (nextPoi.distanceOnRoute - poi.distanceOnRoute < distanceThreshold ||
            DistanceFormatter.formatDistance(context, nextPoi.distanceOnRoute.toInt()).equals(
                DistanceFormatter.formatDistance(context, poi.distanceOnRoute.toInt())
            )
        ) {

            return viewTypeMiddle
        }
        return viewTypeRight
    }

}
