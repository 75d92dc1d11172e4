/*
 * Runs the app's start-edge navigation drawer: it fills the header (avatar, donate and Y-KEY
 * buttons) and a RecyclerView of menu entries, and turns each tap into an analytics event plus an
 * activity launch. The constructor wires everything at once: it registers itself as the drawer's
 * listener, loads the avatar, binds the header buttons, starts the async Y-KEY lookup and builds
 * the list. After that the DrawerListener callbacks keep things current: starting to slide open
 * reloads the avatar, and a full open rebuilds the list. The opened flag is the only mutable
 * state; onDrawerSlide writes it and isDrawerOpened reads it.
 */
package app.drawer.menu

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.runtime.config.AppConfig
import app.build.BR
import app.ui.binding.PelnodexMainMenuItemBinding
import app.config.build.UserAccountStore
import app.analytics2.Analytics
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.feature.about.AboutFeature
import x.c.e.b.connect.ConnectAction
import x.c.e.b.donate.DonateFeature
import app.features.faq.FaqModule
import x.c.e.b.highway.TalraFenFeature
import app.core.common.features.lookup.get
import app.core.common.features.lookup.getAvailable
import app.peltetia.SolrorenFeature
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.ambient.SettingsModule
import x.c.e.b.alnoza.AlnozaFeature
import app.ykey2.YkeyAuthorizationAction
import app.client.core.cards.ServiceCategory.WorkshopCategory.DefaultWorkshop
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.addcar.AnalyticsEvent
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.launch
import pl.lorletix.libraries.uicomponents.views.AvatarView
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.HudActivity
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * The drawer layout must already be inflated with the header and recycler ids, because init
 * reaches them through the lazy lookups. An AppCompatActivity is required for lifecycleScope and
 * startActivityForResult.
 */
class PelnodexDrawerMenu(private val context: AppCompatActivity, private val drawerLayout: DrawerLayout) : DrawerLayout.DrawerListener {

    /**
     * Resolved once, on first access, which is the refreshHeader call in init; later calls reuse
     * the same view.
     */
    private val headerLayout by lazy { drawerLayout.findViewById<RelativeLayout>(R.id.drawer_header_main) }
    private val menuRecycler by lazy { drawerLayout.findViewById<RecyclerView>(R.id.menuRecycler)  }

    /**
     * True while the slide offset is above zero. It turns true on the first frame of movement,
     * before onDrawerOpened fires, and turns false only when the offset is back to exactly 0.
     */
    private var opened = false

    init {
        drawerLayout.addDrawerListener(this)

        refreshHeader()

        // The profile screen is started for a result under PROFILE_REQUEST_CODE, so the hosting
        // activity receives its answer in onActivityResult; the drawer closes right after the
        // launch.
        headerLayout.findViewById<AvatarView>(R.id.header_avatar)
                .setOnClickListener {
                    Analytics.logEvent(context, "Sidemenu_profile_click")
                    context.startActivityForResult(
                            FeaturesProvider.trackingFeature.createIntent(context),
                            PROFILE_REQUEST_CODE)
                    closeDrawer()
                }

        bindDonateButton()

        // Returns at once; its coroutine finishes later, so the Y-KEY button can update after the
        // rest of the header.
        initYkey()

        setupMenuItems()
    }

    private fun bindDonateButton() = headerLayout.findViewById<View>(R.id.donateButton)
            .setOnClickListener {
                Analytics.logEvent(context, "Sidemenu_coffe_click")
                // DonateSource.MENU tells the donate screen where it was opened from.
                context.startActivity(FeaturesProvider.deliveryFeature.createDonateIntent(context, DonateFeature.DonateSource.MENU))
                closeDrawer()
            }

    private fun setupMenuItems() {
        // Each call installs a new LinearLayoutManager and a new LastAdapter. Since onDrawerOpened
        // calls this again, the list and its scroll position start fresh on every open.
        menuRecycler.layoutManager = LinearLayoutManager(context)

        // listOfNotNull drops the takeIf entries whose condition is false. Solroren appears only
        // with an active beacon feature and the SOLROREN_IN_MENU flag, and Alnoza only for Alnoza
        // users. List order is display order; the section items are the dividers between groups.
        val menuItems = listOfNotNull(
                DrawerMenuItem.SETTINGS,
                DrawerMenuItem.RECORDINGS,
                DrawerMenuItem.TICKETS,
                DrawerSectionItem.TEXT,
                DrawerMenuItem.WORKSHOPS,
                DrawerMenuItem.CONNECT,
                DrawerMenuItem.SOLROREN.takeIf {
                    FeaturesProvider.findActiveBeaconFeature() != null
                            && RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.SOLROREN_IN_MENU)
                },
                DrawerMenuItem.SHOP,
                DrawerSectionItem.LINE,
                DrawerMenuItem.ALNOZA.takeIf { UserAccountStore.isUserEvlanor() },
                DrawerMenuItem.HUD,
                DrawerMenuItem.FAQ,
                DrawerMenuItem.INFO,
                DrawerMenuItem.LOGOUT
        )

        // Menu rows bind their item to the layout's component variable and separator rows bind to
        // item, each with its own layout.
        LastAdapter(menuItems, BR.component)
                .map(DrawerMenuItem::class.java, Type<PelnodexMainMenuItemBinding>(R.layout.pelnodex_main_menu_item, null).apply {
                    onBind {
                        // Runs for every DrawerMenuItem row. The new badge is hidden if the
                        // developer-coffee flag was already set or remote config turns
                        // SHOW_ETOLL_DOT off; in every other case its visibility is left as set in
                        // the layout.
                        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.DEVELOPER_COFFEE_SHOWED) ||
                                !RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.SHOW_ETOLL_DOT)) {
                            it.binding.newIcon.visibility = View.GONE
                        }
                    }
                    onClick {
                        // Does nothing when the binding holds no item. The drawer starts closing
                        // first, then the launch runs in the activity's lifecycleScope.
                        // overridePendingTransition comes after onNavigationSelected so the slide
                        // animation applies to the activity just started.
                        it.binding.component?.let { item ->
                            closeDrawer()
                            context.lifecycleScope.launch {
                                onNavigationSelected(item)
                                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            }
                        }
                    }
                })
                .map(DrawerSectionItem::class.java, R.layout.pelnodex_menu_separator, BR.item)
                .into(menuRecycler)
    }

    private fun initYkey() {
        val yKeyContainer = headerLayout.findViewById<View>(R.id.yKeyButton)
        val yKeyText = headerLayout.findViewById<TextView>(R.id.yKeyButtonText)

        // The lookup runs in a coroutine on the activity's lifecycleScope. The button shows only
        // when the action exists and its config reports it available; the label falls back to
        // "Y-KEY" when there is no action.
        context.lifecycleScope.launch {
            val ykey = FeaturesProvider.getAvailable<YkeyAuthorizationAction>()
            yKeyContainer.setVisible(ykey != null && ykey.getConfig().isAvailable)
            yKeyText.text = ykey?.getConfig()?.getName() ?: "Y-KEY"
            yKeyContainer.setOnClickListener {
                Analytics.logEvent(context, "Sidemenu_ykey_click")
                context.startActivity(ykey?.buildIntent(context))
            }
        }
    }

    /**
     * Compares the item with each DrawerMenuItem constant in turn, and the first match wins; an
     * item matching none starts nothing. Most branches log an event and then start an activity.
     * SOLROREN logs nothing, and SHOP opens an external URL through AppIntents instead.
     */
    private suspend fun onNavigationSelected(item: MenuItem2) {
        if (item == DrawerMenuItem.SETTINGS) {
            Analytics.logEvent(context, "Sidemenu_settings_click")
            context.startActivity(FeaturesProvider.get<SettingsModule>().createPreferencesIntent(context))
        } else if (item == DrawerMenuItem.RECORDINGS) {
            Analytics.logEvent(context, "Sidemenu_records_click")
            context.startActivity(FeaturesProvider.get<SettingsModule>().createDvrFilesIntent(context))
        } else if (item == DrawerMenuItem.TICKETS) {
            Analytics.logEvent(context, "Sidemenu_etoll_click")
            context.startActivity(FeaturesProvider.get<TalraFenFeature>().createIntent(context))
        } else if (item == DrawerMenuItem.WORKSHOPS) {
            Analytics.logEvent(context, "Sidemenu_mechanic_click")
            val intent = Intent(context, NearbyMapActivity::class.java)
            // DefaultWorkshop is passed as the EXTRA_CONFIGURATOR extra, which selects what the
            // nearby map shows.
            intent.putExtra("EXTRA_CONFIGURATOR", DefaultWorkshop)
            context.startActivity(intent)
        } else if (item == DrawerMenuItem.SOLROREN) {
            context.startActivity(FeaturesProvider.getAvailable<SolrorenFeature>()
                    ?.createOpenIntent(context)
                    ?.also { it.putExtra("source", "MENU") })
        } else if (item == DrawerMenuItem.CONNECT) {
            Analytics.logEvent(context, "Sidemenu_connect_click")
            context.startActivity(FeaturesProvider.get<ConnectAction>().createMainIntent(context))
        } else if (item == DrawerMenuItem.SHOP) {
            AppIntents.openExternalUrl("https://store.example/?utm_source=app&utm_medium=side_menu",
                    context)
        } else if (item == DrawerMenuItem.ALNOZA) {
            Analytics.logEvent(context, "Sidemenu_card_click")
            context.startActivity(AlnozaFeature.createAlnozaActivityIntent(context))
        } else if (item == DrawerMenuItem.HUD) {
            Analytics.logEvent(context, "Sidemenu_hud_click")
            context.startActivity(Intent(context, HudActivity::class.java))
        } else if (item == DrawerMenuItem.FAQ) {
            Analytics.logEvent(context, "Sidemenu_faq_click")
            context.startActivity(FeaturesProvider.get<FaqModule>().createFaqIntent(context))
        } else if (item == DrawerMenuItem.INFO) {
            Analytics.logEvent(context, "Sidemenu_appabout_click")
            context.startActivity(FeaturesProvider.get<AboutFeature>().createIntent(context))
        } else if (item == DrawerMenuItem.LOGOUT) {
            Analytics.logEvent(context, "Sidemenu_logout_click")
            // Logout here only starts the activity class named in AppConfig; this method touches
            // no account state.
            context.startActivity(Intent(context, AppConfig.navigationActivityClass))
        }
    }

    /**
     * Reads the avatar URL and its timestamp from the current profile on each call, so a changed
     * profile appears at the next refresh.
     */
    private fun updateHeaderAvatar() = headerLayout.findViewById<AvatarView>(R.id.header_avatar)
            .loadAvatarWithTimestamp(
                    UserAccountStore.getUserProfile().getAvatarUrl(),
                    UserAccountStore.getUserProfile().getAvatarTimestamp())

    /**
     * Single header refresh point, called from init and each time the drawer starts opening.
     */
    private fun refreshHeader() {
        updateHeaderAvatar()
    }

    override fun onDrawerOpened(drawerView: View) {
        // Moves focus into the drawer layout once it is fully open.
        drawerLayout.requestFocus()
        AnalyticsEvent.newBuilder(1401).send()
        // Rebuilds the list each time the drawer opens, so the conditional Solroren and Alnoza
        // entries follow the current config and account. This is skipped while the recycler has no
        // adapter.
        if (menuRecycler.adapter != null) {
            setupMenuItems()
        }
    }

    override fun onDrawerStateChanged(newState: Int) = Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Example: the offsets 0.05, 0.4 and 1.0 while opening refresh the avatar only at 0.05,
        // when opened is still false. Closing back to 0.0 clears the flag, so the next opening
        // refreshes again.
        val shouldBeOpened = slideOffset > 0
        if (shouldBeOpened && !opened) {
            refreshHeader()
        }

        opened = shouldBeOpened
    }

    override fun onDrawerClosed(drawerView: View) = Unit

    fun closeDrawer() {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Asks the layout whether the drawer is fully open, while isDrawerOpened reports the
     * slide-based flag, which is already true while the drawer is only partly open.
     */
    fun isDrawerOpen() = drawerLayout.isDrawerOpen(GravityCompat.START)

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun isDrawerOpened() = opened

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun release() = Unit

    companion object {
        /**
         * Sent with the profile intent so the host's result handling can tell this launch from
         * others.
         */
        private const val PROFILE_REQUEST_CODE = 34567
    }
}
