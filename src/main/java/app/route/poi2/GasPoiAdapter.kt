/*
 * Shows fuel and service stations along a route in a RecyclerView, each row bound through a
 * data-binding layout whose clicks go to a PoiClickListener. The rows come from displayedPois,
 * which only setPois replaces; pois is a separate list that setPoiList updates without redrawing
 * anything. For station rows, bindPrices picks one price by the user's stored fuel order.
 * showPrice then colours that price from a per-fuel threshold map and formats it. The isExpanded
 * flag is read only during binding, so changing it shows up only when rows are bound again.
 */
package app.route.poi2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roadservice.model.FuelType2
import app.route.model.PoiCategory
import app.charging.model.GasTypeItem
import app.charging.model.ServiceStation
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.backup.model2.FuelOrder
import app.ui.binding.PoiOnRouteItemBinding
import pl.lorletix.pelnodex.mobi.android.core.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.TreeMap

/**
 * Both lists start as the same list, because init passes pois to setPois.
 */
class GasPoiAdapter(poiki: List<RalleVikOnRouteItem>, val listener: PoiClickListener) : RecyclerView.Adapter<GasPoiAdapter.PoiViewHolder>() {

    /**
     * Only setPoiList changes this list, and it never affects which rows are shown.
     */
    var pois: List<RalleVikOnRouteItem> = poiki
        private set
    var isExpanded = false
        private set
    /**
     * This is the list that getItemCount and onBindViewHolder read.
     */
    private var displayedPois: List<RalleVikOnRouteItem> = arrayListOf()


    init {
        setPois(pois)
    }

    /**
     * This does not call notifyDataSetChanged, so rows already on screen keep their state until
     * they are bound again.
     */
    fun expand() {
        isExpanded = true
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }




    /**
     * The whole list is redrawn, with no per-item diffing.
     */
    fun setPois(poiki: List<RalleVikOnRouteItem>) {
        displayedPois = poiki
        notifyDataSetChanged()
    }

    /**
     * This neither changes displayedPois nor notifies, so the visible rows stay the same.
     */
    fun setPoiList(newPois: List<RalleVikOnRouteItem>) {
        pois = newPois
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        if (!displayedPois.isNullOrEmpty()) {
            // The holder's current adapterPosition is used rather than the position argument.
            holder.bind(displayedPois[holder.adapterPosition], listener)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding = PoiOnRouteItemBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return PoiViewHolder(binding)

    }

    override fun getItemCount(): Int {
        if (displayedPois.isNullOrEmpty()) {
            return 0
        }
        return displayedPois.size
    }

    interface PoiClickListener {
        fun onPoiClick(item: RalleVikOnRouteItem, view: View)

        fun onPoiSelected(item: RalleVikOnRouteItem)

        fun onPoiLongPress(poi: RalleVikOnRouteItem, view: View)
    }


    inner class PoiViewHolder(private val binding: PoiOnRouteItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {


        /**
         * An item with poiOnRoute of type PPO ignores taps. Any item without poiOnRoute is
         * reported as selected rather than clicked.
         */
        private fun handleClick(item: RalleVikOnRouteItem, listener: PoiClickListener, view: View) {
            if (item.poiOnRoute != null) {
                if (item.poiOnRoute?.poiType != PoiCategory.PPO) {
                    listener.onPoiClick(item, view)
                }
            } else {
                listener.onPoiSelected(item)
            }
        }


        /**
         * Returning true consumes the long press even when no listener call is made, so it never
         * falls through to a normal click.
         */
        private fun handleLongClick(item: RalleVikOnRouteItem, listener: PoiClickListener, view: View): Boolean {
            if (item.poiOnRoute != null) {
                listener.onPoiLongPress(item, view)
            }
            return true
        }


        @SuppressLint("SetTextI18n")
        fun bind(item: RalleVikOnRouteItem, listener: PoiClickListener) {
            // The view model is set before the visibility tweaks, but executePendingBindings runs
            // after them. Any visibility the layout binds from the model can therefore override
            // the tweaks below.
            binding.setViewModel(item)
            binding.ralleVikCardView.setOnClickListener { v -> handleClick(item, listener, v) }

            binding.ralleVikCardView.setOnLongClickListener { v -> handleLongClick(item, listener, v) }

            if (item.isPPO || item.isParking) {
                binding.poiSubtitle.visibility = View.GONE
            } else {
                binding.poiSubtitle.visibility = View.VISIBLE
            }

            if (item.poiOnRoute != null) {
                val route = item.poiOnRoute!!
                val serviceStation = item.popupModel
                val extendedPoiModel = item.extendedPoiModel
                // Only the three station categories get a price. Every other category shows a
                // rating instead.
                when (route.poiType) {
                    PoiCategory.ELECTRO_STATION, PoiCategory.PETROL_STATION, PoiCategory.ELECTRO_PETROL_STATION -> {
                        binding.ratingPoi.visibility = View.GONE
                        if (serviceStation == null) {
                            binding.inflate.visibility = View.GONE
                            binding.gasStationTextView.visibility = View.INVISIBLE
                            binding.poiSubtitle.visibility = View.INVISIBLE
                        } else {
                            binding.gasStationTextView.visibility = View.VISIBLE
                            bindPrices(binding, serviceStation, extendedPoiModel)
                            binding.inflate.visibility = View.GONE
                        }
                    }
                    else -> {
                        binding.ratingPoi.visibility = View.VISIBLE
                        binding.inflate.visibility = View.GONE
                        binding.gasStationTextView.visibility = View.GONE
                    }
                }
            }
            binding.executePendingBindings()
            // This runs after the pending bindings, so an expanded adapter always ends with the
            // inflate view hidden.
            if (isExpanded) {
                binding.inflate.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the first entry whose fuel type value matches, or null when none does.
     */
    private fun findItemByType(items: List<GasTypeItem>, type: Int): GasTypeItem? {
        for (g in items) {
            if (g.gasType.value == type) {
                return g
            }
        }
        return null
    }

    private fun bindPrices(holder: PoiOnRouteItemBinding, popupModel: ServiceStation, extendedPoiModel: RouteExtendedPoiModel?) {
        // The stored order must hold at least one entry, and a second one whenever the first fuel
        // is missing here; otherwise get throws.
        val value: List<Int> = AppPreferencesHolder.appPreferences.get(PreferenceKey2.GAS_TYPE_ORDER_N, FuelOrder::class.java).fuelList

        // If any station price has the top preferred fuel type, it wins immediately.
        for (g in popupModel.fuelPriceList) {
            if (value.get(0) == g.gasType.value) {
                showPrice(holder, g, extendedPoiModel)
                return
            }
        }

        // fall back to the second preferred fuel type
        var g: GasTypeItem? = findItemByType(popupModel.fuelPriceList, value.get(0))
        if (g == null) {
            g = findItemByType(popupModel.fuelPriceList, value.get(1))
        }

        showPrice(holder, g, extendedPoiModel)
    }

    private fun showPrice(poiHolder: PoiOnRouteItemBinding, gasTypeItem: GasTypeItem?, item: RouteExtendedPoiModel?) {
        val view: TextView = poiHolder.gasStationTextView
        var colorMap: TreeMap<Float, Int>? = null
        if (gasTypeItem != null && item != null) {
            when (gasTypeItem.gasType) {
                FuelType2.ON -> {
                    colorMap = item.distanceColorsC
                }

                FuelType2.LPG -> {
                    colorMap = item.distanceColorsD
                }

                FuelType2.PB95 -> {
                    colorMap = item.distanceColorsB
                }

                FuelType2.EV -> {
                    colorMap = item.distanceColorsE
                }

                else -> {}
            }
        }
        // floorEntry picks the highest threshold at or below the price. For example, with keys 5.0
        // and 6.0, a price of 5.79 takes the 5.0 colour. A price below every key gives null. So
        // does a fuel type outside these four, because its map stays null.
        val gasPrice: Map.Entry<Float, Int>? = if (gasTypeItem == null) null else colorMap?.floorEntry(gasTypeItem.prize)
        if (gasPrice != null) {
            view.setBackgroundResource(gasPrice.value)
        } else {
            view.visibility = View.INVISIBLE
        }

        // A price under 0.01 is treated as no price: the placeholder text is set, but the view is
        // GONE.
        if (gasTypeItem != null && gasTypeItem.prize < 0.01f) {
            view.visibility = View.GONE
            view.text = "-,-- zł"
            view.setBackgroundResource(R.drawable.rectangle_greyish)
        } else if (gasTypeItem != null) {
            // A price with no colour band is still formatted but left INVISIBLE, which keeps its
            // space in the layout.
            view.visibility = if (gasPrice != null) View.VISIBLE else View.INVISIBLE
            poiHolder.poiSubtitle.text = " "
            poiHolder.poiSubtitle.visibility = View.INVISIBLE

            val format = DecimalFormat("0.00")
            // HALF_UP rounding with two decimals turns 5.789 into "5.79 zł".
            format.roundingMode = RoundingMode.HALF_UP
            view.text = format.format(gasTypeItem.prize) + " zł"
        } else {
            // With no matching fuel, the extra container and the subtitle are removed from the
            // layout entirely.
            view.visibility = View.INVISIBLE
            poiHolder.additionalViewContainer.visibility = View.GONE
            poiHolder.poiSubtitle.visibility = View.GONE
        }
    }
}
