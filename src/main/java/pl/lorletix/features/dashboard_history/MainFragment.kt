/*
 * Shows up to five recent tracks on a dashboard card and opens either one track on the map or the
 * full drive-style screen. Data comes from the activity-scoped DownloadViewModel: the observer
 * sorts, filters and trims the tracks, wraps them as TrackModel and hands them to the inner
 * adapter. The adapter reports back through onDatasetChanged, which hides the card when the list
 * is empty. The same top-five set, without the delay filter, also goes to
 * DashboardAnalyticsViewModel. The observer is attached before the first fetchContent call, and
 * refresh repeats that fetch.
 */
package pl.lorletix.features.dashboard_history

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.dashboard.model.DashboardTrackHistory
import app.dashboard3.DashboardAnalyticsViewModel
import app.device.DateFormats
import app.device.DistanceFormatter
import app.device.TimeUtils.formatDurationWithSeparator
import app.device.TimeUtils.getSeconds
import app.events2.EventBus
import app.listeners.ItemAdapterListener
import app.listeners.downloads.DownloadViewModel
import app.poi.map.MapRefreshListener
import app.road.dao.TrackModel
import app.action2.FeaturesProvider
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.util.Date
import kotlin.math.abs

@Keep
class MainFragment : Fragment(), ItemAdapterListener, MapRefreshListener {

    /**
     * Inner class, so it can call the fragment's getString; it reports taps and emptiness to the
     * listener it is given.
     */
    inner class TracksAdapter(private val listener: ItemAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return this.items.size
        }

        inner class RouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val driveStyleText: TextView = itemView.findViewById(R.id.driveStyleText)
            val dateView: TextView = itemView.findViewById(R.id.date)
            val detailsView: TextView = itemView.findViewById(R.id.details)
            val transitionContainer: RelativeLayout = itemView.findViewById(R.id.transitionContainer)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RouteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hist_item, parent, false))
        }

        /**
         * Changed only through setItems; position in this list is the adapter position.
         */
        private val items = mutableListOf<TrackModel>()

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = items[position]
            holder as RouteViewHolder

            // The score is truncated before comparing: 0 is grey, 1 to 32 red, 33 to 65 yellow,
            // and the rest green. For example, 45.7 becomes 45 and is yellow, and any negative
            // value is red.
            val drawable = when {
                model.drivingStyle.toInt() == 0 -> R.drawable.circle_grey
                model.drivingStyle.toInt() < 33 -> R.drawable.circle_red
                model.drivingStyle.toInt() < 66 -> R.drawable.circle_yellow
                else -> R.drawable.circle_green
            }

            holder.driveStyleText.background = ContextCompat.getDrawable(holder.driveStyleText.context, drawable)

            // Shown on a ten-point scale, so 73 shows as 7.3. The default-locale format may use a
            // comma as the decimal separator.
            holder.driveStyleText.text = String.format("%.1f", model.drivingStyle / 10)

            // If the start time plus one day falls today, the track started yesterday. Today is
            // checked first, so it wins.
            val yesterday = DateUtils.isToday(model.startDate + DateUtils.DAY_IN_MILLIS)
            val today = DateUtils.isToday(model.startDate)

            holder.dateView.text = if (today) {
                getString(R.string.hist_today)
            } else if (yesterday) {
                getString(R.string.hist_yesterday)
            } else {
                DateFormats.dayLongMonthFormat.format(Date(model.startDate))
            }

            // Distance, duration and start clock time, joined by dots in that order.
            holder.detailsView.text = String.format(
                "%s ・ %s ・ %s ",
                DistanceFormatter.formatDistanceWithSpace(holder.detailsView.context, model.distanceTraveled),
                formatDurationWithSeparator(model.timeTravel.toLong(), " "),
                DateFormats.timeFormat.format(Date(model.startDate))
            )

            // The analytics event is posted before the fragment's onClick opens the map.
            holder.transitionContainer.setOnClickListener {
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_ROUTES_DETAILS.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
                listener.onClick(model)
            }
        }

        fun setItems(items: List<TrackModel>): TracksAdapter {
            this.items.clear()
            this.items.addAll(items)
            // Fires before the caller's notifyDataSetChanged, and returns this so the two calls
            // can be chained.
            listener.onDatasetChanged(this.items.isEmpty())
            return this
        }
    }

    private fun showAllTracks() {
        requireActivity().let {
            val settings = FeaturesProvider.settingsFeature
            it.startActivity(settings.createDriveStyleIntent(it))
        }
    }

    /**
     * Sends the chosen track to the map screen. SINGLE_TOP reuses that screen if it is already on
     * top.
     */
    override fun onClick(item: TrackModel) {
        requireActivity().let {
            val settings = FeaturesProvider.settingsFeature

            val intent = settings.createMapIntent(it).apply {

                putExtra("DriveStyleActivity.DRIVE_STYLE_DATA", item)

                putExtra("SHOW_BUTTONS", false)
                putExtra("EXPAND_ON_INIT", true)

                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            it.startActivity(intent)
        }
    }

    /**
     * The first access needs an attached fragment, because requireActivity throws otherwise. Both
     * ViewModels are shared with the activity's other fragments.
     */
    private val tracksViewModel: DownloadViewModel by lazy { ViewModelProvider(this.requireActivity()).get(DownloadViewModel::class.java) }
    private val analyticsViewModel: DashboardAnalyticsViewModel by lazy { ViewModelProvider(this.requireActivity()).get(DashboardAnalyticsViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.hist_fragment_main, container, false)

    /**
     * Uses requireView, so setItems may only run while the view exists. The observer is bound to
     * viewLifecycleOwner, which keeps calls inside that window.
     */
    override fun onDatasetChanged(isEmpty: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.container).visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).apply {
            setHasFixedSize(true)
            // Vertical scrolling is turned off so the short list never scrolls inside its parent.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            // Starting empty calls onDatasetChanged(true), which keeps the card hidden until data
            // arrives.
            adapter = TracksAdapter(this@MainFragment).setItems(emptyList()).also { it.notifyDataSetChanged() }
        }

        requireView().findViewById<TextView>(R.id.allTracks).text = HtmlCompat.fromHtml(getString(R.string.hist_all_tracks), 63)
        requireView().findViewById<TextView>(R.id.allTracks).setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_ALL_ROUTES.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            showAllTracks()
        }

        // The filter runs after the sort, so up to five qualifying tracks are shown. For example,
        // with eight tracks of which three have a delay under 1000, the five remaining tracks fill
        // the list.
        tracksViewModel.getResults().observe(viewLifecycleOwner) {
            (requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).adapter as TracksAdapter).setItems(it.tracks.sortedByDescending { hist -> hist.duration }.filter { hist -> hist.delay >= 1000 }.take(5).map { hist -> TrackModel(hist) }).notifyDataSetChanged()

            analyticsViewModel.updateTrackHistorySet(true)
            // The first number is the list size minus the track's index. With ten tracks, index 0
            // gets 10 and index 9 gets 1. indexOf returns the first equal entry, so equal tracks
            // get the same number.
            analyticsViewModel.updateTrackHistory(it.tracks.sortedByDescending { hist -> hist.duration }.take(5).map { hist ->
                DashboardTrackHistory(abs(it.tracks.indexOf(hist) - it.tracks.size), hist.ratio, DateFormats.standaloneDateFormat.format(Date(hist.duration)), hist.delay, getSeconds(hist.count.toLong()))
            })
        }

        tracksViewModel.fetchContent()
    }

    /**
     * Results come back through the observer set up in onViewCreated.
     */
    override fun refresh() {
        tracksViewModel.fetchContent()
    }

}
