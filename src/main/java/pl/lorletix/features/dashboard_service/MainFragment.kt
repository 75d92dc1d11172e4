/*
 * Shows a three-column, non-scrolling grid of service tiles, and opens an app view when a tile is
 * tapped. setGridLayout first fills the adapter with a fixed set of local tiles. onViewCreated
 * then observes the activity-scoped ServicesViewModel and replaces those tiles with server
 * widgets, after which descriptions are switched on by widening the span of described tiles to
 * three. A tap posts an analytics event, passes the tile's app view id and any url from its JSON
 * extras to AppViewController, and consumes the widget's first data entry, refreshing the
 * description after a delay. Each loaded widget list is also turned into Service2 records for the
 * analytics view model, and refresh() reloads the services.
 */
package pl.lorletix.features.dashboard_service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.dashboard.packs.DashboardServicePack
import app.log2.AppLogger
import app.analytics.builder.EventParamsBuilder
import app.dashboard.messages.DashboardMainWidget
import app.dashboard.model.Service2
import app.dashboard.model.ServiceNotification
import app.dashboard2.ServiceIcon
import dashboard.service.viewmodel.ServicesViewModel
import app.poi.map.MapRefreshListener
import app.poi.map.overlay.AnchorProvider
import app.dashboard3.DashboardAnalyticsViewModel
import app.dashboard3.FeatureRequirementViewModel
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow

@Keep
class MainFragment : Fragment(), MapRefreshListener, AnchorProvider {

    /**
     * Callback the adapter invokes with the tapped tile's position and item; setGridLayout
     * supplies the only implementation here.
     */
    interface OnServiceClickListener {
        fun onItemClick(index: Int, item: ServiceItem)
    }

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with anything else
     * in the same activity; the lazy delegate defers requireActivity() until first use, which must
     * come after the fragment is attached.
     */
    private val servicesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ServicesViewModel::class.java)
    }

    private val analyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DashboardAnalyticsViewModel::class.java)
    }

    private val dashboardPackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FeatureRequirementViewModel::class.java)
    }

    /**
     * Created on the first tap that has an app view id and reused for every later
     * handleNotification call.
     */
    private val appViewController by lazy { AppViewController(requireActivity()) }

    /**
     * Clears every tile's description flag and redraws the grid; colspan is left unchanged.
     */
    private fun hideDescriptions() {
        requireView().findViewById<RecyclerView>(R.id.gridServices).apply {
            val adapter = this.adapter as ServicesAdapter
            adapter.hideAllDescriptions()
        }
    }

    /**
     * Span given to tiles whose description is visible. It stays 1 until showDescriptions sets it
     * to 3, so before server data arrives every tile takes one column even if flagged.
     */
    private var colspan = 1

    @SuppressLint("NotifyDataSetChanged")
    private fun setGridLayout() {
        // Needs the view to exist, since requireView() throws otherwise; onViewCreated calls this
        // first so the observer below finds a ServicesAdapter already attached.
        val recyclerView = this.requireView().findViewById<RecyclerView>(R.id.gridServices)
        // Scrolling is disabled in both directions, so the grid relies on its parent to show all
        // rows.
        recyclerView.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }.apply {
            // Tiles with a visible description span the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Looks the adapter up again on each call. With colspan 3, items [described,
                // plain, plain] lay out as one full-width row followed by two single cells.
                override fun getSpanSize(position: Int): Int {
                    val adapter = requireView().findViewById<RecyclerView>(R.id.gridServices)?.adapter as ServicesAdapter
                    val visibleDescription = adapter.getItem(position).isVisibleDescription
                    if (visibleDescription) {
                        return colspan
                    }
                    return 1
                }
            }
        }

        recyclerView.adapter = ServicesAdapter(object : OnServiceClickListener {
            override fun onItemClick(index: Int, item: ServiceItem) {
                // Analytics is posted only once the view model holds a response. Local tiles have
                // no widget, so their analytics id is taken from widgetsBig at the same index.
                servicesViewModel.servicesLiveData.value?.let {
                    EventBus.postEvent(
                        AnalyticsEvent(
                            dataModel = EventParamsBuilder((item.widget ?: it.widgetsBig[index]).analyticsId)
                                .addValue(analyticsViewModel.buildAnalyticsJson()),
                            action = AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                        )
                    )
                }

                // Tiles without an app view id trigger only the analytics event.
                item.appView?.let { appViewId ->
                    var url: String? = null
                    try {

                        // Any exception while parsing, or a result without a "url" key, leaves url
                        // null, so the notification is built from the app view id alone.
                        val json = Gson().fromJson(item.extras, JsonObject::class.java)

                        if (json.has("url")) {
                            url = json.get("url").asString

                        }
                    } catch (exception: Exception) {
                        AppLogger.logWarning("Expected correct JSON format")
                    }
                    val action = AppViewController.createNotification(
                        appViewId, url
                    )
                    appViewController.handleNotification(action)
                }
            }
        })
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_ocac),
                    icon = R.drawable.services_ubezpieczenia,
                    appView = 2
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_platnosci),
                    icon = R.drawable.services_platnosci,
                    appView = 49
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_oferty),
                    icon = R.drawable.services_oferty,
                    appView = 18
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_garaz),
                    icon = R.drawable.services_garaz,
                    appView = 4
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_historiavin),
                    icon = R.drawable.services_historiavin,
                    appView = 54
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_uslugi),
                    icon = R.drawable.services_uslugi,
                    appView = 16,
                    extras = "{" +
                            "\"url\":\"https://portal.example/nowy-taryfikator/?utm_source=dashboard&utm_medium=app_tile&utm_campaign=2023_01_New_Dashboard\"" +
                            "}"
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_urzadzenia),
                    icon = R.drawable.services_mojeurzadzenia,
                    appView = 52
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_ogloszenia),
                    icon = R.drawable.services_ogloszenia,
                    appView = 35
                )
            )
            .addItem(
                ServiceItem(
                    name = getString(R.string.service_kawa),
                    icon = R.drawable.services_kawa,
                    appView = 40
                )
            )
            .sortItems()
            .also {
                // Local tiles have no widget, so sortItems finds no description and, being a
                // stable sort, keeps the order they were added in.
                it.notifyDataSetChanged()
            }
        // Resets every description flag and triggers a second full redraw.
        hideDescriptions()
    }

    private fun showDescriptions() {
        // Set before the notifications below so the span lookup and bindDescription both see the
        // wide span when rows are laid out again.
        colspan = 3
        requireView().findViewById<RecyclerView>(R.id.gridServices).apply {
            val adapter = this.adapter as ServicesAdapter
            // Rebinds every row so layout picks up new span sizes; the per-item calls with a Unit
            // payload then request a partial rebind of each position.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            for (i in adapter.items.indices) {
                adapter.notifyItemChanged(i, Unit)
            }
            // Sets each flag from the widget's first data entry and notifies each row once more;
            // only at this point do described tiles become wide.
            adapter.updateAllDescriptionVisibility()

        }
    }

    /**
     * Ignores position and always returns the whole grid, or null when the fragment has no view.
     */
    override fun anchorView(position: Int): View? {
        return view?.findViewById<RecyclerView>(R.id.gridServices)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dsvc_fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGridLayout()
        // Registered before loadServices() so the first response is not missed, and bound to
        // viewLifecycleOwner so it stops when the view is destroyed.
        servicesViewModel.servicesLiveData.observe(viewLifecycleOwner) { widgetsResponse ->
            view.findViewById<RecyclerView>(R.id.gridServices).apply {
                val adapter = this.adapter as ServicesAdapter

                // Each tile keeps a reference to its widget, so sorting a tile's data in sortItems
                // also reorders that widget's data list in place.
                adapter.setItems(widgetsResponse.widgetsBig.map { newServiceWithIcon ->
                    ServiceItem(
                        newServiceWithIcon.name,
                        appView = newServiceWithIcon.appView,
                        extras = newServiceWithIcon.extras ?: "",
                        widget = newServiceWithIcon
                    )
                }).sortItems().also {
                    // The grid is told of the new list first, as the built-in path does.
                    it.notifyDataSetChanged()
                    // Switches to three-column spans and flags described tiles, which sortItems
                    // has already moved to the front.
                    showDescriptions()
                }
                analyticsViewModel.updateServicesSet(true)
                // Sorts each widget's data by ascending priority in place; sortItems already did
                // this through the same widget objects, and because the sort is stable the order
                // stays the same.
                widgetsResponse.widgetsBig.map {
                    if (it.data.size > 1) {
                        it.data.sortWith(compareBy { it.priority })
                    }
                }

                // Orders widgets with a description first, keeping server order within each group,
                // and maps each widget to a Service2 record.
                val response = widgetsResponse.widgetsBig
                    .sortedWith(
                        compareBy {
                            !it.hasDescription()
                        }
                    )
                    .map {
                        val response = widgetsResponse.widgetsBig.sortedWith(
                            compareBy {
                                !it.hasDescription()
                            }
                        )
                        // Position is 1-based within the description-first order, so the third
                        // widget in that order gets 3; indexOf compares widgets with equals.
                        val index = response.indexOf(it) + 1

                        // The notification fields, message and color come only from the first data
                        // entry; with no data they are null, while position, id and link are still
                        // filled.
                        Service2(
                            position = index,
                            id = it.id,
                            notification = ServiceNotification(
                                icon = it.data.firstOrNull()?.let { _ ->
                                    it.data.first().iconType.toString()
                                },
                                counter = it.data.firstOrNull()?.counter?.toLong()
                            ),
                            link = it.extras.takeUnless { it.isNullOrEmpty() }
                                ?: it.appView.toString(),
                            message = it.data.takeIf { it.isNotEmpty() }?.let {
                                // With data present, a missing title or text counts as empty;
                                // title "Oil" and text "due" give "Oildue" with no separator.
                                val title = it.firstOrNull()?.title ?: ""
                                val text = it.firstOrNull()?.text ?: ""
                                "$title$text"
                            },
                            color = it.data.firstOrNull()?.backgroundColor?.let {
                                // Yields lowercase hex with no sign or prefix; opaque black,
                                // -16777216, becomes "ff000000".
                                Integer.toHexString(it)
                            }
                        )
                    }

                // Sent after every response, including those from refresh().
                analyticsViewModel.updateTrafficInfos(response)
            }
        }
        // Starts the first load; later loads come only from refresh().
        servicesViewModel.loadServices()

        dashboardPackViewModel.registerFeature(DashboardServicePack::class.java)
    }

    /**
     * Called through MapRefreshListener; the observer registered in onViewCreated handles the new
     * response.
     */
    override fun refresh() {
        servicesViewModel.loadServices()
    }

    /**
     * An inner class, so it can reach the fragment's colspan, view models and context; each
     * setGridLayout call creates a fresh adapter.
     */
    inner class ServicesAdapter(val listener: OnServiceClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the tiles in display order; positions passed to notify calls and to click
         * callbacks index into this list.
         */
        val items = mutableListOf<ServiceItem>()

        /**
         * Returns the adapter so calls can be chained, and does not notify the view.
         */
        fun addItem(item: ServiceItem): ServicesAdapter {
            items.add(item)
            return this
        }

        /**
         * Replaces the whole list without notifying; the caller must notify.
         */
        fun setItems(newItems: List<ServiceItem>): ServicesAdapter {
            items.clear()
            items.addAll(newItems)
            return this
        }

        fun getItem(position: Int): ServiceItem {
            return items[position]
        }

        @SuppressLint("NotifyDataSetChanged")
        fun hideAllDescriptions() {
            for (item in items) {
                item.isVisibleDescription = false
            }
            notifyDataSetChanged()
        }

        // Sorts each widget's data by priority and puts items with a description first
        fun sortItems(): ServicesAdapter {
            // The in-place sort changes the widget's own list, so the entry shown is the one with
            // the lowest priority value.
            items.map {
                if (it.widget?.data?.size ?: 0 > 1) {
                    it.widget!!.data.sortWith(compareBy { it.priority })
                }
            }
            // The sort is stable, so tiles keep their relative order within the described and the
            // plain group; tiles without a widget count as plain.
            if (items.size > 1) {
                items.sortWith(compareBy {
                    !it.widget.hasDescription()
                })
            }
            return this
        }

        fun updateAllDescriptionVisibility() {
            items.forEachIndexed { index, serviceItem ->
                updateDescriptionVisibility(index, serviceItem)
            }
        }

        private fun onServiceClicked(
            index: Int,
            holder: ServiceViewHolder,
            serviceItem: ServiceItem
        ) {
            // The listener runs first, so analytics and navigation see the tile before its first
            // entry is removed.
            listener.onItemClick(index, serviceItem)
            // Cleared so that the next bind with a visible description replays the slide-in
            // animation.
            serviceItem.isDescriptionShowed = false
            // The first notification of the widget is consumed by the click
            serviceItem.widget?.data?.removeFirstOrNull()?.let { widgetData ->
                widgetData.id?.let {
                    // Only entries that carry an id are reported back to the view model.
                    servicesViewModel.requestService(it)
                }
                // Measures the removed entry, not the next one, so it tells whether the tile was
                // described before the tap.
                val hadDescription = !(widgetData.text.isBlank() && widgetData.title.isBlank())
                // When a described tile runs out of entries it loses its description, so after the
                // delay the whole list is re-sorted and every flag refreshed, moving the tile
                // behind described ones. Otherwise only this tile's flag is refreshed from its new
                // first entry.
                if ((serviceItem.widget?.data?.size ?: 0) <= 0 && hadDescription) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        sortItems().updateAllDescriptionVisibility()
                    }, 600)
                } else {
                    // Both branches wait 600 ms on the main thread and use the index captured when
                    // the row was bound.
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateDescriptionVisibility(index, serviceItem)
                    }, 600)
                }
            }
        }

        private fun bindTitleAndIcon(
            index: Int,
            holder: ServiceViewHolder,
            serviceItem: ServiceItem
        ) {
            holder.title.text = serviceItem.name
            // Server tiles load their icon with Glide from iconUrl, using an empty string when it
            // is null; local tiles use their drawable resource.
            if (serviceItem.widget != null) {
                Glide.with(requireContext()).load(serviceItem.widget!!.iconUrl ?: "")
                    .into(holder.icon)
            } else {
                serviceItem.icon?.let {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, it))
                }
            }
            // Both areas call the same handler with the position from this bind, so the row must
            // be rebound before a new position reaches it.
            holder.descriptionContainer.setOnClickListener {
                onServiceClicked(index, holder, serviceItem)
            }
            holder.tileContainer.setOnClickListener {
                onServiceClicked(index, holder, serviceItem)
            }
        }

        /**
         * Loads the slide-in animation resource and replaces its interpolator with a damped single
         * bounce.
         */
        private fun animateDescription(context: Context, layout: View) {
            val showDescriptionAnimation =
                AnimationUtils.loadAnimation(context, R.anim.services_description_bound)

            val bounceInterpolator = BounceInterpolator()
            showDescriptionAnimation.interpolator = DescriptionInterpolator(1, 0.9)
            layout.startAnimation(showDescriptionAnimation)
        }

        /**
         * A tile counts as described when its widget's first data entry has a non-blank title or
         * text; notifying the index rebinds the row and, through the span lookup, resizes it.
         */
        private fun updateDescriptionVisibility(index: Int, serviceItem: ServiceItem) {
            serviceItem.isVisibleDescription = serviceItem.widget.hasDescription()
            notifyItemChanged(index)
        }

        /**
         * onCreateViewHolder creates only ServiceViewHolder, so this cast always holds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val serviceItem = items[position]
            holder as ServiceViewHolder
            bindTitleAndIcon(position, holder, serviceItem)
            bindBadge(holder, serviceItem)
            bindDescription(holder, serviceItem)
        }

        private fun bindBadge(holder: ServiceViewHolder, item: ServiceItem) {
            // Local tiles, and widgets with no data, never show a badge.
            if (item.widget == null) {
                holder.badge.visibility = View.GONE
                return
            }
            val widgetData = item.widget!!.data.firstOrNull()
                ?: run {
                    holder.badge.visibility = View.GONE
                    return
                }


            // Only a positive counter is shown. A counter of 3 gives "3", while 0 or null leave
            // the text empty, and the text is then hidden.
            holder.badgeText.text = if ((widgetData.counter ?: 0) > 0) widgetData.counter?.toString() ?: "" else ""
            holder.badgeText.visibility = if (holder.badgeText.text.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val iconRes = ServiceIcon.fromId(widgetData.iconType).icon
            iconRes?.let {
                holder.badgeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        iconRes
                    )
                )
            }

            // The badge hides only when the icon type is not EMPTY, maps to no drawable and no
            // count is shown; in every other case it stays visible.
            holder.badge.visibility = if (widgetData.iconType != ServiceIcon.EMPTY.id && iconRes == null && holder.badgeText.visibility != View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // An EMPTY icon type clears the icon and hides the count while the badge container
            // stays visible; iconType EMPTY with counter 3 ends with a visible badge showing
            // neither.
            if (widgetData.iconType == ServiceIcon.EMPTY.id) {
                holder.badgeIcon.setImageDrawable(null)
                holder.badgeText.visibility = View.GONE
            }
        }

        private fun bindDescription(holder: ServiceViewHolder, serviceItem: ServiceItem) {
            // Local tiles never show a description area.
            if (serviceItem.widget == null) {
                holder.guide.setGuidelinePercent(0f)
                holder.descriptionLayout.visibility = View.INVISIBLE
                return
            }
            // Only the first data entry is shown, which after sortItems is the one with the lowest
            // priority value.
            val data = serviceItem.widget!!.data.firstOrNull()
            // Blank titles are dropped, so for them there is no bold line and no leading newline.
            val title: SpannableString? = data?.let { widgetData ->
                widgetData.title?.takeIf { !it.isBlank() }?.let { widgetTitle ->
                    SpannableString(widgetTitle).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            widgetTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(13, true),
                            0,
                            widgetTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // The newline goes before the text only when a title exists, and the 10 sp span covers
            // it too. Title "Sale" and text "today" give "Sale" at 13 sp, then a newline and
            // "today" at 10 sp.
            val subtitle = data?.let { widgetData ->
                widgetData.text?.let { widgetText ->
                    val newLine = if (title != null) "\n" else ""
                    SpannableString(newLine + widgetText).also {
                        it.setSpan(
                            AbsoluteSizeSpan(10, true),
                            0,
                            widgetText.length + newLine.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            holder.description.text =
                TextUtils.concat(
                    title ?: "",
                    subtitle ?: ""
                )

            // Without a background color the tint falls back to white, so a recycled row does not
            // keep the previous tile's tint.
            data?.backgroundColor?.let {
                holder.descriptionLayout.background.setTint(it)
            } ?: kotlin.run {
                holder.descriptionLayout.background.setTint(Color.WHITE)
            }

            // Both the flag and colspan 3 are required, so descriptions stay hidden during the
            // local-tile phase even if a flag is set; when shown, the guideline moves to 0.666.
            if (serviceItem.isVisibleDescription && colspan == 3) {
                holder.guide.setGuidelinePercent(0.666f)
                holder.descriptionLayout.visibility = View.VISIBLE
                // The animation plays once per showing; onServiceClicked clears the flag so the
                // next entry animates again.
                if (!serviceItem.isDescriptionShowed) {
                    animateDescription(
                        holder.descriptionLayout.context,
                        holder.descriptionLayout
                    )
                    serviceItem.isDescriptionShowed = true
                }
            } else {
                // INVISIBLE rather than GONE, so the container still takes part in layout.
                holder.guide.setGuidelinePercent(0f)
                holder.descriptionLayout.visibility = View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.dsvc_services_item, parent, false)
            return ServiceViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Looks up every child view once per holder, so binding does not search the view tree
         * again.
         */
        inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tileContainer: RelativeLayout = itemView.findViewById(R.id.tileContainer)
            val descriptionContainer: LinearLayout =
                itemView.findViewById(R.id.descriptionContainer)
            val guide: Guideline = itemView.findViewById(R.id.guide)
            val title: TextView = itemView.findViewById(R.id.title)
            /**
             * Uses the same id as descriptionContainer, so both fields refer to one view.
             */
            val descriptionLayout: LinearLayout =
                itemView.findViewById(R.id.descriptionContainer)
            val description: TextView = itemView.findViewById(R.id.description)
            val icon: ImageView = itemView.findViewById(R.id.icon)

            val badge: RelativeLayout = itemView.findViewById(R.id.badge)
            val badgeIcon: ImageView = itemView.findViewById(R.id.badgeIcon)
            val badgeText: TextView = itemView.findViewById(R.id.badgeText)
        }

        // Damped bounce used when a description slides in
        inner class DescriptionInterpolator(private val bounces: Int, private val energy: Double): Interpolator {
            /**
             * Quadratic envelope equal to 1 at v = 0 and 0 at v = 1; with energy 0.9, v = 0.5
             * gives 1 - (0.45 + 0.25) = 0.3.
             */
            private fun bounceCurve(v : Float): Double {
                return -(2 * (1 - v) * v * energy + v.pow(2)) + 1
            }
            override fun getInterpolation(v: Float): Float {
                // The output is 1 minus the envelope times a rectified cosine, so it starts at 0
                // and ends at 1. The cosine reaches zero at v = π²/(24·bounces), about 0.411 for
                // one bounce, where the curve touches 1. At v = 0.5 it gives 1 - 0.333 × 0.3 ≈
                // 0.9.
                return ((-abs(cos(12 * v * bounces / PI)) * bounceCurve(v)) + 1).toFloat()
            }
        }
    }

    /**
     * Mutable tile state shared by the grid and the click handler. A null widget marks a local
     * tile, which uses the resource icon and never shows a badge or description.
     */
    inner class ServiceItem(
        val name: String,
        var icon: Int? = null,
        var appView: Int? = null,
        var extras: String = "",
        var isVisibleDescription: Boolean = false,
        var widget: DashboardMainWidget? = null,
        var isDescriptionShowed: Boolean = false
    )
}

// True when the widget's first data entry has a non-blank text or title
private fun DashboardMainWidget?.hasDescription(): Boolean {
    // Only the first entry counts, so a widget whose later entries have text but whose first does
    // not is treated as plain.
    val data = this?.data?.firstOrNull()
    val text = data?.text
    val title = data?.title
    return (text?.isNotBlank() == true) || (title?.isNotBlank() == true)
}
