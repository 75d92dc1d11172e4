/*
 * Drives the dashboard's right-hand navigation drawer, filling in the profile header and wiring
 * its menu entries to feature screens. Building the controller attaches it to the activity
 * lifecycle, and the activity's onCreate then runs setupListeners once. setupListeners binds the
 * header, sets up the menu and observes FeatureRequirementViewModel so the header and avatar
 * refresh later. Each menu tap posts an analytics event on EventBus, closes the drawer, gets an
 * Intent from the matching feature in a lifecycleScope coroutine, and starts it after a 210 ms
 * main-thread delay.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.network.dashboard.HomeViewMessage
import app.events2.EventBus
import app.action2.FeaturesProvider
import app.feature.about.AboutFeature
import x.c.e.b.donate.DonateFeature
import app.features.faq.FaqModule
import app.core.common.features.lookup.getAvailable as getAvailableFeature
import app.core.common.features.lookup.getFeature
import app.ambient.SettingsModule
import x.c.e.b.whatsnew.WhatsNewFeature
import app.ykey2.YkeyAuthorizationAction
import app.image2.ImageLoader
import app.config.build.UserAccountStore
import app.device.Clock2
import app.release.AppVersion
import app.dashboard.binding.DashboardPackBinding
import app.dashboard3.FeatureRequirementViewModel

class DashboardPackNavigationController(private val activity: AppCompatActivity, private val binding: DashboardPackBinding) : DefaultLifecycleObserver {

    /**
     * Obtained from the activity's ViewModelProvider, so it lives as long as the activity and
     * survives rotation; lazy defers creation until setupListeners first reads it.
     */
    private val viewModel: FeatureRequirementViewModel by lazy {
        ViewModelProvider(activity).get(FeatureRequirementViewModel::class.java)
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * The result is ignored: whatever way the tracking screen ends, the profile is requested again
     * so its observers can rebind the header.
     */
    private val resultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
        viewModel.requestProfile()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindProfile(profile: HomeViewMessage? = null) {
        binding.navigation.profileNick.setText(UserAccountStore.getNick())
        loadAvatar()
        binding.navigation.version.setText(activity.resources.getString(R.string.dashboardpack_version, AppVersion.versionName))
        binding.navigation.copyright.setText(activity.resources.getString(R.string.pelnodex_copyright, DateTime(Clock2.getServerTime()).year))
    }

    private fun loadAvatar() {
        val requestManager = ImageLoader.with(activity)
        // The avatarTimestamp signature is part of the Glide cache key, so a new timestamp loads
        // the avatar again even when avatarUrl is unchanged. The placeholder shows until the load
        // finishes.
        requestManager.load(UserAccountStore.getUserProfile().avatarUrl)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.drawable.dashboard_ic_user)
                .signature(com.bumptech.glide.signature.ObjectKey(UserAccountStore.getUserProfile().avatarTimestamp))
                .into(binding.navigation.profileAvatar)
    }

    @SuppressLint("RtlHardcoded")
    private fun setupListeners() {
        // The drawer opens from the right, so closing uses Gravity.RIGHT instead of a start/end
        // gravity.
        binding.navigation.closeDrawer.setOnClickListener { binding.drawerLayout.closeDrawer(Gravity.RIGHT) }
        binding.navigation.profileAvatar.setOnClickListener {
            val intent = FeaturesProvider.trackingFeature.createIntent(activity)
            resultLauncher.launch(intent)
        }

        // The header is bound once from stored values right away, before either LiveData delivers
        // anything.
        bindProfile()
        setNavigationMenu()

        // Both observers use the activity as owner, so they stop when it is destroyed and deliver
        // again when it becomes active.
        viewModel.profileData.observe(activity) {
            bindProfile(it)
        }

        viewModel.getRefreshTrigger().observe(activity) {
            loadAvatar()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun setNavigationMenu() {
        binding.navigation.menuSettings.setOnClickListener {
            // Each entry posts its analytics action before navigating; the What's New entry below
            // posts none.
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU_SETTINGS.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            onNavigation(MenuItem.SETTINGS)
        }

        binding.navigation.menuAbout.setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU_ABOUT.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            onNavigation(MenuItem.ABOUT)
        }

        binding.navigation.menuFaq.setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU_FAQ.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            onNavigation(MenuItem.FAQ)
        }

        // The Y-KEY entry stays hidden until the feature reports itself available
        binding.navigation.menuYkey.setVisible(false)
        // Feature lookup runs in a coroutine, so the entry is shown or left hidden only after it
        // finishes. A null lookup or a config that is not available keeps it hidden, and the label
        // then falls back to "Y-KEY".
        activity.lifecycleScope.launch {
            val ykey = getAvailableFeature(YkeyAuthorizationAction::class.java)
            binding.navigation.menuYkey.setVisible(ykey != null && ykey.getConfig().isAvailable)
            binding.navigation.ykeyText.setText(ykey?.getConfig()?.getName() ?: "Y-KEY")
            // This entry does not use onNavigation; it closes the drawer, posts its analytics
            // event and applies the same 210 ms delay inline.
            binding.navigation.menuYkey.setOnClickListener {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT)
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU_Y_KEY.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.startActivity(ykey?.buildIntent(activity))
                }, 210)
            }
        }

        binding.navigation.coffeeContainer.setOnClickListener {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU_COFFEE.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            onNavigation(MenuItem.COFFEE)
        }

        binding.navigation.whatsNewContainer.setOnClickListener {
            onNavigation(MenuItem.WHATS_NEW)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun onNavigation(menuItem: MenuItem) {
        // The drawer starts closing at once, while the feature lookup and the delayed start run
        // afterwards.
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        activity.lifecycleScope.launch {
            val intent = when (menuItem) {
                MenuItem.SETTINGS -> getFeature(SettingsModule::class.java).createPreferencesIntent(activity)
                MenuItem.ABOUT -> getFeature(AboutFeature::class.java).createIntent(activity)
                MenuItem.FAQ -> {
                    getFeature(FaqModule::class.java).createFaqIntent(activity)
                            .putExtra("EXTRA_URL", "https://help.example/faq")
                }
                MenuItem.COFFEE -> {
                    FeaturesProvider.deliveryFeature
                            .createDonateIntent(activity, DonateFeature.DonateSource.ABOUT)
                }
                MenuItem.WHATS_NEW -> {
                    getFeature(WhatsNewFeature::class.java).createIntent(activity)
                }
                else -> {
                    getFeature(AboutFeature::class.java).createIntent(activity)
                }
            }

            // The delayed start runs on the main looper. For example, a Settings tap closes the
            // drawer, builds the preferences Intent, then opens it 210 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                activity.startActivity(intent)
            }, 210)
        }
    }

    /**
     * Only lifecycle callback overridden; listeners are attached when the activity reaches
     * CREATED.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setupListeners()
    }

    /**
     * YKEY is declared here, but its drawer entry launches through its own handler and never
     * through onNavigation.
     */
    enum class MenuItem {
        SETTINGS,
        ABOUT,
        FAQ,
        YKEY,
        COFFEE,
        WHATS_NEW
    }
}
