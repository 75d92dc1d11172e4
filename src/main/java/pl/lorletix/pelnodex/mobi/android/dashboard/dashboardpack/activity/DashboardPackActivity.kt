package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.dashboard.binding.DashboardPackBinding
import app.dashboard.packs.DashboardAdvertsPack
import app.dashboard.packs.DashboardHistoryPack
import app.dashboard.packs.DashboardPack
import app.dashboard.packs.DashboardPartnersPack
import app.dashboard.packs.DashboardRadioPack
import app.dashboard.packs.DashboardRalraRixPack
import app.dashboard.packs.DashboardServicePack
import app.dashboard.packs.DashboardTrafficInfoPack
import app.dashboard.packs.DashboardUserProfilePack
import app.dashboard3.FeatureRequirementViewModel
import app.launcher.CloseAwareActivity
import app.poi.map.MapRefreshListener
import app.poi.map.PoiEventListener
import app.radio.player.RadioPlayerDialogFragment
import app.radio.ui.RadioPlayerHelper
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController

/**
 * The dashboard: the fragments of the available dashboard packs one under another, the side menu,
 * the message slots, and the entry button that opens the map. Intents from notifications and
 * deep links name the view to open next.
 */
class DashboardPackActivity : CloseAwareActivity(), PoiEventListener {

    private val binding: DashboardPackBinding by lazy(LazyThreadSafetyMode.NONE) { DashboardPackBinding.inflate(layoutInflater) }

    private lateinit var appViewController: AppViewController

    private val featureViewModel: FeatureRequirementViewModel by lazy {
        ViewModelProvider(this).get(FeatureRequirementViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DashboardPackNavigationController(this, binding)
        DashboardPackMessageController(this, binding)
        appViewController = AppViewController(this)

        // A recreated activity gets its pack fragments back from the fragment manager.
        if (savedInstanceState == null) {
            addPackFragments()
        } else {
            restorePackContainers()
        }
        binding.entryButton.setOnClickListener { showMessageView() }
        binding.swipeRefresh.setOnRefreshListener {
            refreshPacks()
            binding.swipeRefresh.isRefreshing = false
        }
        featureViewModel.requestProfile()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Each available pack gets a container of its own, and its fragment is tagged with the pack's
     * class name, by which the tutorial finds it.
     */
    private fun addPackFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        PACKS.mapNotNull { FeaturesProvider.findFeatureOrNull(it) }.forEach { pack ->
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            binding.featuresContainer.addView(container)
            transaction.add(container.id, pack.createFragment(), pack.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * Puts back the containers, with their former ids, that the restored pack fragments attach to.
     */
    private fun restorePackContainers() {
        supportFragmentManager.fragments.filter { it.id != 0 && findViewById<View>(it.id) == null }.forEach { fragment ->
            binding.featuresContainer.addView(FrameLayout(this).apply { id = fragment.id })
        }
    }

    private fun refreshPacks() {
        supportFragmentManager.fragments.filterIsInstance<MapRefreshListener>().forEach { it.refresh() }
        featureViewModel.requestProfile()
    }

    private fun handleIntent(intent: Intent) {
        val notification = intent.getSerializableExtra(AppIntents.NOTIFICATION_MODEL) as? NotificationModel
        if (notification != null) {
            appViewController.handleNotification(notification)
        }
        val appView = intent.getIntExtra(AppIntents.APP_VIEW_ACTION, -1)
        if (appView != -1) {
            appViewController.handleNotification(AppViewController.createNotification(appView, null))
        }
        if (intent.getBooleanExtra(AppIntents.OPEN_RADIO, false)) {
            RadioPlayerHelper.pushOpened = intent.getBooleanExtra(AppIntents.IS_OPEN_RADIO_FROM_PUSH, false)
            RadioPlayerDialogFragment().show(supportFragmentManager, RadioPlayerDialogFragment::class.java.simpleName)
        }
        // A link's address opens the search screen with it, its point (0 counts as absent) the
        // place's card on the map, from which the user can navigate there.
        val latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        val longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
        val address = intent.getStringExtra("ADDRESS")
        if (address != null) {
            startActivity(Intent(this, AppIntents.geocodeActivityClass()).putExtra(GeocodeNewNaviActivity.EXTRA_QUERY_TEXT, address))
        } else if (latitude != 0.0 && longitude != 0.0) {
            val place = GeocodeAdapter().apply { location = PelnodexLocation("point", latitude, longitude) }
            startActivity(Intent(this, GeocodeMapActivity::class.java).putExtra(GeocodeMapActivity.EXTRA_DESTINATION, place.geocodeDescription as Parcelable))
        }
        // Handled once: a recreated activity must not open the same view again.
        intent.removeExtra(AppIntents.NOTIFICATION_MODEL)
        intent.removeExtra(AppIntents.APP_VIEW_ACTION)
        intent.removeExtra(AppIntents.OPEN_RADIO)
        listOf("ADDRESS", "LATITUDE", "LONGITUDE", "SHARE", "SHARE_POI", "SHARE_POI_ID", "SHARE_POI_TYPE").forEach(intent::removeExtra)
    }

    /**
     * Opens the report screen.
     */
    fun showErrorView() {
        startActivity(Intent(this, AppIntents.mainReportActivityClass()))
    }

    /**
     * Opens the map, reusing it when it is on top.
     */
    fun showMessageView() {
        showMap()
    }

    /**
     * The profile pack's home button opens the side menu.
     */
    @SuppressLint("RtlHardcoded")
    override fun onPoiAction() {
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            showCloseActivity(false)
        }
    }

    override fun provideAnalyticsId() = 3

    companion object {
        /**
         * The packs in the order in which the dashboard shows them.
         */
        private val PACKS: List<Class<out DashboardPack<*>>> = listOf(
            DashboardTrafficInfoPack::class.java, DashboardRadioPack::class.java, DashboardServicePack::class.java,
            DashboardRalraRixPack::class.java, DashboardHistoryPack::class.java, DashboardPartnersPack::class.java,
            DashboardAdvertsPack::class.java, DashboardUserProfilePack::class.java
        )
    }
}
