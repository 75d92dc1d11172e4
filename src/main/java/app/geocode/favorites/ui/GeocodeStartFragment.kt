/*
 * Drives the start screen of geocode search: a home row and a work row for saved favourite places,
 * a horizontal row of service-category buttons, a tabbed history pager and an optional map-search
 * banner. Favourite places come from a view model shared with the host activity, and each change
 * of its places list re-binds the two rows. Editing a place starts another activity with request
 * code 4232, and a successful result reloads the places so the rows refresh. The banner is loaded
 * only after the banner view model reports a positive banner id, and each displayed image records
 * an impression.
 */
package app.geocode.favorites.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_geocode_start.*

import app.action2.FeaturesProvider
import app.addcar.AnalyticsEvent
import app.advert.AdvertScreen
import app.advert.ui.AdvertArgs
import app.advert.ui.BannerViewModel
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.packs.DashboardTrafficInfoPack
import app.events2.EventBus
import app.feature.available.get
import app.geocode2.createWaypointsGeocodeFrom
import geocode.search.ui.GeocodeSearchView
import app.image2.ImageLoader
import app.client.core.cards.ServiceCategory as ServiceCategoryGroup
import app.roadservice.model.ServiceCategory
import app.ui.content.ServerUrls
import app.util4.NetworkUtils
import geocode.search.ui.BaseGeocodeSearchFragment
import geocode.search.ui.GeocodePlacesViewModel
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R

class GeocodeStartFragment : BaseGeocodeSearchFragment() {

    private val pagerAdapter: HistoryPagerAdapter by lazy {
        HistoryPagerAdapter(childFragmentManager)
    }

    /**
     * Reads the synthetic recyclerView, so the first access must happen once the fragment view
     * exists, as it does in onViewCreated.
     */
    private val placesAdapter: SearchButtonAdapter by lazy {
        // SOLROREN is listed only while an active beacon feature exists. The check runs once, on
        // first access of the lazy adapter, so later feature changes do not alter the buttons.
        val searchButtons = ServiceCategory.values().filter {
            it != ServiceCategory.SOLROREN || FeaturesProvider.findActiveBeaconFeature() != null
        }
        return@lazy SearchButtonAdapter(
            searchButtons,
            recyclerView,
            ServiceTypeListener()
        )
    }

    /**
     * Scoped to this fragment and built by a factory for the map-search screen, so it is not
     * shared with other screens.
     */
    private val mapSearchViewModel: BannerViewModel by lazy {
        ViewModelProvider(
            this,
            BannerViewModel.BannerViewModelFactory(AdvertScreen.MAP_SEARCH_SCREEN)
        )[BannerViewModel::class.java]
    }

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this class gets
     * the same instance and the same places.
     */
    private val geocodeViewModel: GeocodePlacesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GeocodePlacesViewModel::class.java)
    }

    /**
     * Both callbacks return false, so the image library still performs its normal handling and
     * sets the result on the target.
     */
    private val bannerRequestListener: RequestListener<Drawable> =
        object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Runs every time a banner drawable becomes ready, so each successful load counts
                // as one impression.
                mapSearchViewModel.trackBannerImpression()
                return false
            }
        }

    /**
     * Builds the URL first, then returns null when the id is 0.
     */
    private fun buildBannerUrl(bannerId: Long): String? {
        val url = ServerUrls.bannerUrl(ServerUrls.BannerType.MAP_SEARCH_SCREEN, bannerId)
        return if (bannerId == 0L) null else url
    }

    /**
     * Waits until the fragment is resumed. Nothing starts if the dashboard pack is unavailable or
     * it returns no intent. The result returns to onActivityResult under the same request code.
     */
    private fun goToHomeWorkActivity(action: String) {
        lifecycleScope.launchWhenResumed {
            get(DashboardTrafficInfoPack::class.java)
                ?.createFavoriteEditIntent(requireActivity())?.let {
                    startActivityForResult(it, 4232)
                }
        }
    }

    /**
     * Binds only the types present, using the first match for each. A row with no matching place
     * keeps whatever it showed before.
     */
    private fun onFavoritePlacesChanged(places: List<FavoritePlace>) {

        (places.firstOrNull { it.iconType == FavoritePlaceType.FP_HOME })
            ?.also { bindPlaceView(geocodeViewModel.toWaypointsGeocode(it), "home_action") }
        (places.firstOrNull { it.iconType == FavoritePlaceType.FP_WORK })
            ?.also { bindPlaceView(geocodeViewModel.toWaypointsGeocode(it), "work_action") }
    }

    /**
     * Selects the tab at index 1 and moves the pager to match that position.
     */
    private fun selectLastFavTab() {
        tabLayout.selectTab(tabLayout.getTabAt(1), true)
        viewPager.setSelectedPosition(tabLayout.selectedTabPosition)
    }

    /**
     * Any action string other than "work_action" targets the home views. A null item turns the row
     * into a "set location" prompt. A non-null item shows the description and a popup menu, and a
     * new menu is built on every bind.
     */
    private fun bindPlaceView(item: WaypointsGeocode?, actionTypeString: String) {
        val description: TextView
        val container: View
        val iconView: ImageView
        val moreButton: ImageButton

        if (actionTypeString == "work_action") {
            description = workDescriptionText
            container = workContainer
            iconView = workIcon
            moreButton = workMoreButton
        } else {
            description = homeDescriptionText
            container = homeContainer
            iconView = homeIcon
            moreButton = homeMoreButton
        }

        if (item == null) {
            iconView.imageTintList = ColorStateList.valueOf(
                resolveColor(R.color.colorControlNormal)
            )
            moreButton.setVisible(false)
            description.setText(R.string.set_location)
            container.setOnClickListener { onSetLocationClick(actionTypeString, it) }
        } else {
            // Sets the text, tint, click action and menu each time, so rebinding replaces the
            // previous listeners.
            description.text = item.geocode.formatDescription()
            iconView.imageTintList = ColorStateList.valueOf(
                resolveColor(R.color.lipstick)
            )
            container.setOnClickListener {
                openPlaceOnMap(item, it)
            }

            val menu = PopupMenu(requireContext(), moreButton)
            menu.inflate(R.menu.geocode_menu)
            menu.setOnMenuItemClickListener {
                onPlaceMenuItemClick(actionTypeString, item, it)
            }
            moreButton.setOnClickListener { showPlaceMenu(menu, it) }
        }
    }

    /**
     * Writes the place name into the geocode's description title before converting it. The change
     * only takes effect when the parent fragment is a GeocodeSearchView.
     */
    private fun openPlaceOnMap(place: WaypointsGeocode, view: View) {
        place.geocode.geocodeDescription.title = place.name
        (parentFragment as? GeocodeSearchView)?.onGeocodeChosen(place.geocode.createWaypointsGeocodeFrom())
    }

    /**
     * Returns true for edit and delete even when delete finds nothing to remove. Other items
     * return false so the menu can pass them on.
     */
    private fun onPlaceMenuItemClick(
        actionTypeString: String,
        place: WaypointsGeocode,
        menuItem: MenuItem
    ): Boolean {
        when (menuItem.itemId) {
            R.id.edit -> goToHomeWorkActivity(actionTypeString)
            R.id.delete -> {
                val favoritePlaces = geocodeViewModel.places.value
                // A place whose name equals CATEGORY_HOME maps to the home type, and any other
                // name maps to work.
                val type =
                    if (place.name == CATEGORY_HOME) FavoritePlaceType.FP_HOME else FavoritePlaceType.FP_WORK
                // Does nothing if the places list is null or has no place of that type. Otherwise
                // it deletes the place and immediately resets the row to its empty state.
                favoritePlaces?.firstOrNull { it.iconType == type }?.let {
                    geocodeViewModel.deletePlace(it)
                    bindPlaceView(null, actionTypeString)
                }
            }
            else -> return false
        }
        return true
    }

    private fun showPlaceMenu(menu: PopupMenu, view: View) {
        menu.show()
    }

    private fun onSetLocationClick(actionTypeString: String, view: View) {
        goToHomeWorkActivity(actionTypeString)
    }

    /**
     * Skips loading entirely in landscape, so no impression is tracked there.
     */
    private fun loadMapSearchBanner(bannerURL: String) {
        val context = requireContext()
        if (context.isLandscape()) {
            return
        }
        // The banner is shown before loading, hidden by the onLoadStarted override after it calls super, and
        // shown again once a non-null drawable is set.
        mapSearchBanner.setVisible(true)
        val builder = ImageLoader.with(this)
            .load(bannerURL)
            .override(Target.SIZE_ORIGINAL)
            .dontTransform()
            .dontAnimate()
            .listener(bannerRequestListener)

        builder.into(object : DrawableImageViewTarget(mapSearchBannerImg) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                mapSearchBanner.setVisible(false)
            }

            override fun setResource(resource: Drawable?) {
                super.setResource(resource)
                if (resource != null) {
                    mapSearchBanner.setVisible(true)
                }
            }
        })

        mapSearchBanner.setOnClickListener { onBannerClick(it) }
    }

    private fun onBannerClick(view: View) {
        // Clears focus from the search text field in the activity, if one exists, before the view
        // model handles the click.
        activity?.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.clearFocus()
        mapSearchViewModel.onBannerShown(requireContext())
    }

    private fun openNearbyMap(type: ServiceCategory) {
        // The clicked_view value is the category ordinal plus one. For example, the first enum
        // constant gives 1.
        AnalyticsEvent
            .newBuilder(2)
            .putInt("current_screen", 27)
            .putInt("clicked_view", type.ordinal + 1)
            .send()

        if (type == ServiceCategory.WORKSHOP) {
            EventBus.postEvent(
                app.analytics.event.AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.WORKSHOP_FILTER.actionId),
                    AnalyticsAction.WORKSHOP_SEND
                )
            )
        }
        val intent = Intent(context, NearbyMapActivity::class.java)
        // The when is used as an expression over the enum, so adding a ServiceCategory constant
        // needs a matching branch here before the code compiles.
        val configurator: ServiceCategoryGroup = when (type) {
            ServiceCategory.WORKSHOP -> ServiceCategoryGroup.WorkshopCategory.DefaultWorkshop
            ServiceCategory.RESTAURANT -> ServiceCategoryGroup.RestaurantCategory.RestaurantInstance
            ServiceCategory.PETROL_STATION -> ServiceCategoryGroup.PetrolStationCategory.PetrolStationInstance
            ServiceCategory.TECHNICAL_CONTROL_STATION ->
                ServiceCategoryGroup.TechnicalControlCategory.TechnicalControlInstance
            ServiceCategory.SOLROREN -> ServiceCategoryGroup.SolrorenCategory.SolrorenInstance
        }

        intent.putExtra("EXTRA_CONFIGURATOR", configurator)
        startActivity(intent)
    }

    private fun showOfflineDialog() {
        val context = context
        // Shows the dialog only when there is no network connection and the fragment still has a
        // context. The positive button opens the system wireless settings.
        if (!NetworkUtils.isConnected(context) && context != null) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.offline_mode_title)
                .setMessage(R.string.offline_mode_description)
                .setPositiveButton(R.string.connect_to_the_internet) { dialog, _ ->
                    dialog.dismiss()
                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * When both keys are present, the home action wins. Returns null if the intent or its extras
     * are null, or if neither value is a GeocodeAdapter.
     */
    private val Intent?.homeWorkActions: Pair<String, GeocodeAdapter>?
        get() {
            this?.extras?.let {
                val home = it["home_action"] as? GeocodeAdapter
                if (home != null) {
                    return Pair("home_action", home)
                }
                val work = it["work_action"] as? GeocodeAdapter
                if (work != null) {
                    return Pair("work_action", work)
                }
            }
            return null
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used in goToHomeWorkActivity. Reloading the geocodes updates
        // the places list, and the observer then re-binds the rows.
        if (requestCode == 4232 && resultCode == Activity.RESULT_OK) {
            geocodeViewModel.getAllUserGeocodes()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a themed copy of the inflater, so the layout picks up the geocode style
        // without changing the activity theme.
        val wrapper = ContextThemeWrapper(activity, R.style.AppTheme_GeocodeStyle)
        val localInflater = inflater.cloneInContext(wrapper)
        return localInflater.inflate(R.layout.fragment_geocode_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null state means the fragment is being created for the first time, so this event is
        // not sent again after recreation.
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1)
                .putInt("current_screen", 125)
                .send()
        }

        mapSearchViewModel.bannerState.observeValue(viewLifecycleOwner) { args ->
            (args as? AdvertArgs.BannerArgs)?.let { banner ->
                if (banner.bannerId > 0) {
                    buildBannerUrl(banner.bannerId)?.let { bannerURL ->
                        loadMapSearchBanner(bannerURL)
                    }
                }
            }
        }
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = placesAdapter
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Keeps the pager's selected position in step with the tab layout whenever the user
        // changes tabs.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewPager.setSelectedPosition(tabLayout.selectedTabPosition)
            }
        })

        // Binds both rows as empty first so they already respond to clicks before any places
        // arrive.
        bindPlaceView(null, "home_action")
        bindPlaceView(null, "work_action")
        geocodeViewModel.places.observe(viewLifecycleOwner, Observer {
            onFavoritePlacesChanged(it)
        })

        geocodeViewModel.getAllUserGeocodes()
        // As with the analytics event above, the offline dialog appears only on first creation and
        // not after a state restore.
        if (savedInstanceState == null) {
            showOfflineDialog()
        }

        // Compares the argument value with TAB_SECOND. The selection is posted to the main looper
        // so it runs after the rest of this setup has finished.
        if (arguments?.get(TAB_START_KEY) == TAB_SECOND) {
            Handler(Looper.getMainLooper()).post {
                selectLastFavTab()
            }
        }
    }

    /**
     * Sends each category button tap straight to openNearbyMap.
     */
    inner class ServiceTypeListener : SearchButtonAdapter.OnSearchTypeListener {
        override fun onTypeSelected(type: ServiceCategory) {
            openNearbyMap(type)
        }
    }

    companion object {
        const val CATEGORY_WORK = "Praca"
        const val CATEGORY_HOME = "Dom"
        const val CATEGORY_FAVORITES = "Ulubione"
        /**
         * Argument key read in onViewCreated. A value equal to TAB_SECOND opens on the second tab.
         */
        const val TAB_START_KEY = "TAB_START_ARG"
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
    }
}
