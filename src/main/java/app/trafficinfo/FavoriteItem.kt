/*
 * Renders one favorite-place card: a map snapshot, weather, name, address, distance, arrival time
 * and a traffic-delay strip, all read from the inherited trafficData. onViewCreated wires the
 * popup button, the navigation button and the delay strip, then calls onMapUnloaded, which does
 * the binding and asks for a map snapshot that later arrives through showMapImage. Popup choices
 * come back through onClick, which starts the edit or reorder screens or confirms a delete through
 * the activity-scoped TrafficInfoViewModel. Long addresses are fitted only after the TextView has
 * a layout, through waitForAddressLayout and updateAddress, and the addressLoaded flag limits that
 * fitting to once per created view.
 */
package app.trafficinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.activity.TrafficInfoEditActivity
import pl.lorletix.features.dashboard_trafficinfo.activity.TrafficInfoOrderActivity
import pl.lorletix.features.dashboard_trafficinfo.activity.RalleVikListActivity
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.events2.EventBus
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.TrafficInfoData
import app.analytics.builder.EventParamsBuilder
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.map.panel.NavigationLauncher
import app.dashboard.popupmenu.PopupMenuBuilder
import app.device.TimeUtils
import app.device.DistanceFormatter
import app.image2.ImageLoader

/**
 * Implements MenuItemListener so the menu built in createPopupMenu reports the chosen item id back
 * to onClick.
 */
class FavoriteItem() : TrafficInfoMapFragment(),
    PopupMenuBuilder.MenuItemListener {

    /**
     * Assigned in createPopupMenu; reading it before then throws
     * UninitializedPropertyAccessException, so the popup button's click handler depends on
     * createPopupMenu having run.
     */
    private lateinit var popupMenu: PopupMenuBuilder
    private lateinit var buttonPopup: ImageView

    /**
     * Set to true by updateAddress and reset to false in onViewCreated, so the font shrinking runs
     * at most once for each created view even if the card is rebound.
     */
    private var addressLoaded = false

    /**
     * Scoped to the host activity, so other fragments of the same activity that ask the provider
     * for this class get the same instance; first access needs the fragment to be attached.
     */
    private val trafficInfoViewModel: TrafficInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel::class.java)
    }

    /**
     * Registered at construction, as the Activity Result API requires; only RESULT_OK reloads the
     * user geocodes, and a cancelled edit leaves the current data in place.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            trafficInfoViewModel.getAllUserGeocodes()
        }
    }

    // The result code is read but not acted upon
    private val orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.resultCode
    }

    /**
     * Starts the list opened from the delay strip; its result code is dropped the same way.
     */
    private val poiListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.resultCode
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dcrl_location_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click posts an analytics event and then shows the menu anchored to a separate anchor
        // view, not to the button.
        buttonPopup = view.findViewById(R.id.popupButton)
        buttonPopup.setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_MORE.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            popupMenu.show(view.findViewById<View>(R.id.popupButtonAnchor))
        }
        // Builds the menu that the click handler above shows.
        createPopupMenu()

        // Tied to the view lifecycle, so destroying the view cancels the wait and awaitLayout
        // removes its listener; waiting for a layout pass gives the title a real width for the
        // gradient.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            requireView().findViewById<View>(R.id.title).awaitLayout()
            requireView().findViewById<TextView>(R.id.title)
                .applyGradient(R.color.black, R.color.transparent)
        }
        // Cleared before the first bind so updateAddress can fit the address for this view.
        addressLoaded = false
        onMapUnloaded()

        // Navigation starts only when a favorite place is present; the analytics event is posted
        // either way.
        requireView().findViewById<MaterialButton>(R.id.btnNav).setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_NAVIGATE.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

            trafficData?.favoritePlace?.let {
                openNavigation(it)
            }
        }

        // showDelay and showNormalTraffic also set this to true, so the strip stays clickable in
        // every traffic state.
        requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = true
        requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).setOnClickListener {
            openPoiList()
        }
    }

    /**
     * Target of the snapshot requested in onMapUnloaded; it loads into the view that exists when
     * it is called.
     */
    override fun showMapImage(bitmap: Bitmap) {
        ImageLoader.with(requireContext()).load(bitmap).into(requireView().findViewById<ImageView>(R.id.imageMap))
    }

    /**
     * Rebinds every view of the card from trafficData; each visibility and color is set in every
     * branch so that a repeated bind leaves no state from an earlier one.
     */
    @SuppressLint("SetTextI18n")
    override fun onMapUnloaded() {

        // No snapshot is requested without coordinates; 15.0 is the zoom level passed along.
        trafficData?.favoritePlace?.coordinates?.let { coords ->
            requestMapSnapshot(coords.latitude, coords.longitude, 15.0)
        }


        // INVISIBLE, not GONE, keeps the weather block's space so the layout does not shift.
        val weather = trafficData?.locationData?.weather
        if (weather == null) {
            requireView().findViewById<LinearLayout>(R.id.weatherContainer).visibility =
                View.INVISIBLE
        } else {
            val condition = trafficData?.locationData?.weather?.weatherType
            val icon = WeatherIcon.fromType(condition)
            requireView().findViewById<ImageView>(R.id.weatherIcon)
                .setImageDrawable(ContextCompat.getDrawable(requireView().findViewById<ImageView>(R.id.weatherIcon).context, icon.icon))
            // toInt truncates toward zero, for example 21.7 shows as 21°C and -3.9 as -3°C.
            requireView().findViewById<TextView>(R.id.weatherText).text =
                "${trafficData?.locationData?.weather!!.temperature.toInt()}°C"
            requireView().findViewById<LinearLayout>(R.id.weatherContainer).visibility = View.VISIBLE
        }

        // A missing name shows an empty title rather than the text "null".
        requireView().findViewById<TextView>(R.id.title).text =
            trafficData?.favoritePlace?.name ?: ""
        val address = trafficData?.locationData?.title
            ?: trafficData?.favoritePlace?.title
        val city = trafficData?.locationData?.subtitle
            ?: trafficData?.favoritePlace?.subtitle
        // Holds the address title, with an empty fallback, and decides which way the address is
        // set: a text longer than 30 characters, such as one of 31, goes through
        // waitForAddressLayout to be fitted, while shorter text is set as is.
        val cityText: String = trafficData?.locationData?.title
            ?: trafficData?.favoritePlace?.title
            ?: ""


        if (cityText.length > 30) {
            waitForAddressLayout()
        } else {
            requireView().findViewById<TextView>(R.id.address).text = cityText
        }
        // Picks the category icon from the place's iconType.
        val icon = PlaceCategory.findByType(trafficData?.favoritePlace?.iconType)
        requireView().findViewById<ImageView>(R.id.icon)
            .setImageDrawable(ContextCompat.getDrawable(requireView().findViewById<ImageView>(R.id.icon).context, icon.icon))


        // These two visibilities are set first and then overwritten by the distance branches
        // below.
        if (trafficData?.locationData != null) {
            requireView().findViewById<View>(R.id.distance).setVisible(true)
        } else {
            requireView().findViewById<View>(R.id.distance).setVisible(false)
        }

        if (trafficData?.locationData?.timeToArrive != null) {
            requireView().findViewById<View>(R.id.time).setVisible(true)
        } else {
            requireView().findViewById<View>(R.id.time).setVisible(false)
        }

        // A missing timeToArrive becomes 0; the value is multiplied by 1000 before TimeUtils reads
        // it.
        val dist = trafficData?.locationData?.distance
        val time = ((trafficData?.locationData?.timeToArrive ?: 0f) * 1000).toLong()
        val hours = TimeUtils.getHours(time)
        // Leaves only the minutes past full hours, for example getMinutes 135 and getHours 2 give
        // 15.
        val minutes = TimeUtils.getMinutes(time) - hours * 60
        // A missing distance is passed as -1.
        val distanceData = DistanceFormatter.getDistanceAndUnit(requireContext(), dist?.toInt() ?: -1)
        // Drops the text ",0" and wraps the unit in small tags, so a value of "5,0" with a km unit
        // becomes "5 <small>km</small>".
        val distanceText = "${distanceData.first.replace(",0", "")} <small>${getString(distanceData.second)}</small>"

        // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
        // one-argument form, and both branches build the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.distance).text =
                Html.fromHtml(distanceText, Html.FROM_HTML_MODE_LEGACY)
            if (hours > 0)
                requireView().findViewById<TextView>(R.id.time).text =
                    Html.fromHtml("$hours <small>h</small> $minutes <small>min</small>", Html.FROM_HTML_MODE_LEGACY)
            else
                requireView().findViewById<TextView>(R.id.time).text =
                    Html.fromHtml("$minutes <small>min</small>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            requireView().findViewById<TextView>(R.id.distance).text =
                Html.fromHtml(distanceText)
            if (hours > 0)
                requireView().findViewById<TextView>(R.id.time).text =
                    Html.fromHtml("$hours <small>h</small> $minutes <small>min</small>")
            else
                requireView().findViewById<TextView>(R.id.time).text =
                    Html.fromHtml("$minutes <small>min</small>")
        }
        // Three cases by the truncated distance: over 500 shows the far layout, 0 to 500 shows the
        // "here" layout, and a null or negative distance falls to the last branch; for example
        // 320.9 truncates to 320 and shows "here".
        if ((trafficData?.locationData?.distance?.toInt()
                ?: -1) > 500
        ) {
            requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.hereImage).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.hereText).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btnNav).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.distance).visibility = View.VISIBLE
            // In the far layout the time shows only when timeToArrive is over 60; otherwise it
            // stays INVISIBLE and keeps its space.
            requireView().findViewById<TextView>(R.id.time).visibility =
                if ((trafficData?.locationData?.timeToArrive
                        ?: 0.0f) > 60
                ) View.VISIBLE else View.INVISIBLE
        } else {
            // The null check comes first because a null distance would map to -1 and fail the
            // range test anyway; both ends, 0 and 500, count as "here".
            if (trafficData?.locationData?.distance != null
                &&
                ((trafficData?.locationData?.distance?.toInt()
                    ?: -1) >= 0) && ((trafficData?.locationData?.distance?.toInt()
                    ?: -1) <= 500)
            ) {
                requireView().findViewById<TextView>(R.id.distance).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.time).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.hereImage).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.hereText).visibility = View.VISIBLE
                // INVISIBLE keeps the button's space while hiding navigation for a place the user
                // is already near.
                requireView().findViewById<MaterialButton>(R.id.btnNav).visibility = View.INVISIBLE
                requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).visibility =
                    View.INVISIBLE
            } else {
                requireView().findViewById<MaterialButton>(R.id.btnNav).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.hereImage).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.hereText).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).visibility =
                    View.VISIBLE
                // A null distance maps to -1 here, so the distance is hidden and the time shows
                // only for a positive timeToArrive.
                requireView().findViewById<TextView>(R.id.distance).visibility =
                    if ((trafficData?.locationData?.distance?.toInt()
                            ?: -1) > 0
                    ) View.VISIBLE else View.INVISIBLE
                requireView().findViewById<TextView>(R.id.time).visibility =
                    if ((trafficData?.locationData?.timeToArrive ?: 0f) > 0) View.VISIBLE else View.INVISIBLE
            }
        }
        // A null or zero total_delay always gives the green normal state; any other value goes to
        // showDelay, which can still fall back to normal for delays under a minute.
        if (trafficData?.locationData?.trafficInfo?.total_delay == null || trafficData?.locationData?.trafficInfo?.total_delay == 0) {
            showNormalTraffic()
        } else {
            // Neither method runs here if locationData is null by the time this line is reached.
            trafficData?.locationData?.let {
                if (it.trafficInfo != null) {
                    showDelay(it.trafficInfo!!)
                } else {
                    showNormalTraffic()
                }
            }
        }
    }

    /**
     * Before its first layout a TextView has no Layout and reports zero lines, so the fitting in
     * updateAddress is put off to the next pre-draw.
     */
    private fun waitForAddressLayout() {
        val addressView = requireView().findViewById<TextView>(R.id.address)
        if (addressView.layout == null) {
            addressView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    updateAddress()
                    // The listener removes itself after the first call so the fitting is not
                    // repeated on every frame; returning true lets that frame draw.
                    requireView().findViewById<TextView>(R.id.address).viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        } else {
            updateAddress()
        }
    }

    /**
     * Fits the address title on one line by lowering the font size, and shows the city line in its
     * place if it still wraps.
     */
    private fun updateAddress() {
        // Runs once per created view; a later bind with a long address keeps the text already set.
        if (addressLoaded) return

        val address = trafficData?.locationData?.title ?: trafficData?.favoritePlace?.title ?: ""
        val city = trafficData?.locationData?.subtitle ?: trafficData?.favoritePlace?.subtitle ?: ""
        // Starts at 14sp; the loop can lower it at most six times, down to 8sp.
        var textSize = 14f
        val addressTextView = requireView().findViewById<TextView>(R.id.address)
        // The title is set before measuring so lineCount reflects the new text.
        addressTextView.text = address
        // Shrink the text until it fits in one line, down to 8sp
        while (addressTextView.lineCount > 1 && textSize > 8f) {
            textSize--
            addressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        // Posted so the check runs after the size changes have been laid out; if the title still
        // spans more than one line it is replaced by the city, limited to one line.
        addressTextView.post {
            if (addressTextView.lineCount > 1) {
                addressTextView.maxLines = 1
                addressTextView.text = city
            }
        }
        // Set right away, not inside the posted block, so a second call before that block runs
        // still returns early.
        addressLoaded = true
    }

    /**
     * Sets a horizontal LinearGradient shader on the text paint that spans the view's current
     * width, with the colors resolved from resource ids.
     */
    private fun TextView.applyGradient(vararg colorRes: Int) {
        val positions = ArrayList<Float>(colorRes.size)
        for (index in 0..colorRes.lastIndex) {
            positions.add(index, index.toFloat() / (colorRes.size - 1))
        }
        // Is 0 before layout, which is why onViewCreated waits for awaitLayout before calling
        // this.
        val textWidth = width.toFloat()
        // The stops passed below are fixed at 0 and 1, and LinearGradient needs one stop per
        // color, so callers must pass exactly two colors; CLAMP repeats the end colors past the
        // text width.
        val colors = colorRes.map { ContextCompat.getColor(requireContext(), it) }.toIntArray()
        // Horizontal gradient with fixed stops at the start and end of the text
        paint.shader = LinearGradient(0f, 0f, textWidth, 0f, colors, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    }


    private fun showDelay(trafficInfo: TrafficInfoData) {
        // Whole minutes of delay; integer division drops the seconds remainder, e.g. total_delay
        // 4500 gives 75.
        val time = trafficInfo.total_delay / 60
        // Continuing the example, 75 whole minutes gives minutes 15 and hours 1, shown as "+1h
        // 15min"; 45 gives "+45min".
        val minutes = time.mod(60)
        val hours = ((time - minutes) / 60)
        var text: String
        if (hours > 0) {
            text = "+${hours}h ${minutes}min"
        } else if (minutes > 0) {
            text = "+${minutes}min"
        } else {
            // A delay under 60 rounds to zero minutes here, so the card shows normal traffic even
            // though total_delay was non-zero.
            showNormalTraffic()
            return
        }

        // The red delay state changes the time color, the strip tint and the label;
        // showNormalTraffic undoes each of these.
        requireView().findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.red_traffic_info_delay_text, null))
        requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).background.setTint(resources.getColor(R.color.red_traffic_info_delay_bg, null))
        requireView().findViewById<TextView>(R.id.delayText).text = resources.getString(R.string.delay_tag)
        requireView().findViewById<TextView>(R.id.delayValue).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.delayValue).text = text

        // With a positive count, the strip shows the count and the list icon; otherwise the count
        // views are hidden, and the strip stays clickable in both cases.
        if (trafficInfo.total_traffic_poi_count > 0) {
            requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = true
            requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.amount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.amount).text = trafficInfo.total_traffic_poi_count.toString()
            requireView().findViewById<ImageView>(R.id.openListIcon).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = true
            requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.amount).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.openListIcon).visibility = View.GONE
        }
    }

    /**
     * Undoes every view change showDelay makes, so a card that showed a delay on an earlier bind
     * returns to the green state.
     */
    private fun showNormalTraffic() {
        requireView().findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.black, null))
        requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).background.setTint(resources.getColor(R.color.green_traffic_info_delay_bg, null))
        requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = true
        requireView().findViewById<TextView>(R.id.delayText).text = resources.getString(R.string.normal_traffic_tag)
        requireView().findViewById<TextView>(R.id.delayValue).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.amount).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.openListIcon).visibility = View.GONE
    }

    /**
     * Opens the list only when location data exists; favoritePlace is passed as well and may be
     * null.
     */
    private fun openPoiList() {
        if (trafficData?.locationData != null) {
            poiListLauncher.launch(
                Intent(requireContext(), RalleVikListActivity::class.java)
                    .apply {
                        putExtra("locationData", trafficData?.locationData)
                        putExtra("favoritePlace", trafficData?.favoritePlace)
                    }
            )
        }
    }

    /**
     * Suspends until the view's next layout change after the listener is added; it does not resume
     * right away for a view that is already laid out, so it keeps waiting until another layout
     * pass or cancellation.
     */
    private suspend fun View.awaitLayout() = suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                // Removed before resuming so a later layout cannot call resume on a continuation
                // that has already resumed.
                v?.removeOnLayoutChangeListener(this)
                cont.resume(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        // Cancellation, for example when the view lifecycle ends, removes the listener so it does
        // not outlive the coroutine.
        cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    }

    /**
     * Compares against PopupAction ids, the same ones createPopupMenu registered; each branch
     * posts its analytics event first.
     */
    override fun onClick(itemId: Int) {
        if (itemId == PopupAction.EDIT.id) {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_EDIT_PLACE.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

            editLauncher.launch(
                Intent(requireContext(), TrafficInfoEditActivity::class.java)
                    .apply {
                        putExtra("favoritePlace", trafficData?.favoritePlace)
                    }
            )
        } else if (itemId == PopupAction.SORT.id) {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_EDIT_ORDER.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

            orderLauncher.launch(Intent(requireContext(), TrafficInfoOrderActivity::class.java))
        } else if (itemId == PopupAction.DELETE.id) {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_DELETE_PLACE.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

            // A local copy of the inherited property gives a fixed, non-null value for the rest of
            // the branch; with no data, or no favorite place, no dialog appears.
            val trafficData = trafficData ?: return
            // The place is deleted only from the positive button; the negative button just
            // dismisses the dialog.
            trafficData.favoritePlace?.let { place ->
                MaterialAlertDialogBuilder(requireContext()).setTitle("")
                    .setMessage(R.string.dcrl_delete_place)
                    .setNegativeButton(getString(R.string.dcrl_popup_cancel)) { _, _ -> }
                    .setPositiveButton(R.string.delete_text) { _, _ ->
                        trafficInfoViewModel.deletePlaces(listOf(place))
                    }
                    .show()
            }
        }
    }

    /**
     * Records the navigate click when the card-order preference is false, then starts navigation
     * to the place.
     */
    private fun openNavigation(place: FavoritePlace) {
        // The key's type flags decide which getter reads it, in the order boolean, float, int,
        // long, string, object; a key with no flag set throws IllegalArgumentException.
        val prefType = PreferenceKey2.DASHBOARDPACK_CHANGED_CARD_ORDER
        val prefs = AppPreferencesHolder.appPreferences
        val dashboardListener: Boolean = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }

        // When the preference reads true, clickOnNavigate is not called, but navigation still
        // starts.
        if (!dashboardListener) {
            trafficInfoViewModel.clickOnNavigate(place.id)
        }

        // The destination is a one-waypoint WaypointsGeocode built from the place name and
        // coordinates.
        val navIntent = NavigationLauncher.createIntent(requireActivity())
        val geocode = GeocodeAdapter().apply {
            geocodeDescription.title = place.name ?: ""
            val location = PelnodexLocation("fromIntent").apply {
                // Missing coordinates fall back to 0.0, 0.0, and a missing name to an empty title.
                latitude = place.coordinates?.latitude ?: 0.0
                longitude = place.coordinates?.longitude ?: 0.0
            }
            this.location = location
        }
        navIntent.putExtra("destination_extra", WaypointsGeocode(geocode, emptyList()))
        // Uses the fragment's startActivityForResult with request code 2948 rather than a
        // registered launcher, so any result comes through onActivityResult.
        startActivityForResult(navIntent, 2948)
    }

    /**
     * Item ids come from PopupAction so that onClick can match them; DELETE passes its default
     * null icon.
     */
    private fun createPopupMenu() {
        popupMenu = PopupMenuBuilder(this)
        popupMenu.addItem(PopupAction.EDIT.id, getString(PopupAction.EDIT.textRes), PopupAction.EDIT.iconRes)
            .addItem(PopupAction.SORT.id, getString(PopupAction.SORT.textRes), PopupAction.SORT.iconRes)
            .addItem(PopupAction.DELETE.id, getString(PopupAction.DELETE.textRes), PopupAction.DELETE.iconRes)
    }



    /**
     * The ids 0, 1 and 2 are what onClick compares; iconRes defaults to null, so DELETE has no
     * icon.
     */
    enum class PopupAction(val id: Int, val textRes: Int, val iconRes: Int? = null) {
        EDIT(0, R.string.dcrl_popup_edit, R.drawable.dcrl_ic_edycja),
        SORT(1, R.string.dcrl_popup_sort, R.drawable.dcrl_ic_sort),
        DELETE(2, R.string.dcrl_popup_delete)

    }
}
