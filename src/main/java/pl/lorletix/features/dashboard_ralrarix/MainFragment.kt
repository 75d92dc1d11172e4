/*
 * Builds a dashboard toolbar with two fixed shortcut buttons, a popup menu for the remaining
 * shortcuts, and map, search and more buttons. The shortcut list `items` starts with a built-in
 * default set. Each emission of `RalraRixViewModel.servicesLiveData` replaces it with the server
 * widgets followed by a favorites entry. `recreateItems` binds index 0 and 1 to the buttons and
 * the rest to a fresh `PopupMenuBuilder`. Button clicks and `onClick` both end in
 * `appViewController(item)`, which either opens `GeocodeNewNaviActivity` or hands a
 * `NotificationModel` to `AppViewController`. `recreateItems` needs the fragment's view, so it can
 * only run between `onViewCreated` and view destruction.
 */
package pl.lorletix.features.dashboard_ralrarix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.dashboard.model.DashboardToolbarShortcuts
import app.dashboard.packs.DashboardRalraRixPack
import app.dashboard.popupmenu.PopupMenuBuilder
import app.dashboard3.DashboardAnalyticsViewModel
import app.dashboard3.FeatureRequirementViewModel
import app.events2.EventBus
import app.poi.map.MapRefreshListener
import app.poi.map.overlay.AnchorProvider
import ralrarix.viewmodel.RalraRixViewModel

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController

@Keep
class MainFragment : Fragment(), PopupMenuBuilder.MenuItemListener, MapRefreshListener, AnchorProvider {

    /**
     * View models are scoped to the host activity, so the instance is shared with anything else
     * using the same activity. `requireActivity` throws if the fragment is not attached when the
     * lazy value is first read.
     */
    private val analyticsViewModel: DashboardAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DashboardAnalyticsViewModel::class.java)
    }

    private val dashboardPackViewModel: FeatureRequirementViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FeatureRequirementViewModel::class.java)
    }


    /**
     * Supplies spotlight anchors: position 0 and 1 map to the two target views, and any other
     * position gives null. Null also comes back before the view exists or after it is destroyed,
     * since `view` is then null.
     */
    override fun anchorView(position: Int): View? {
        return when (position) {
            0 -> view?.findViewById(R.id.spotlightTarget1)
            1 -> view?.findViewById(R.id.spotlightTarget2)
            else -> null
        }
    }

    /**
     * `appView` defaults to 666 when no value is known. -2 marks the entry that opens the search
     * screen instead of going through `AppViewController`. `extras` is forwarded into the
     * notification model.
     */
    data class Item(
        val name: String,
        val iconRes: Int? = null,
        val iconUrl: String? = null,
        val appView: Int = 666,
        val extras: String? = null
    )

    /**
     * Order matters: index 0 and 1 drive the two toolbar buttons and every later index becomes a
     * popup entry, so inserting at the front shifts items off the buttons.
     */
    private val items = arrayListOf<Item>()

    private val ralraRixViewModel: RalraRixViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RalraRixViewModel::class.java)
    }

    private val appViewController: AppViewController by lazy {
        AppViewController(requireActivity())
    }

    /**
     * Example: the favorites item has `appView` -2 and starts `GeocodeNewNaviActivity` on tab 1. A
     * server widget with a null `appView` was stored as 666, so it is passed to
     * `handleNotification` with `appView` 666 and its `extras`.
     */
    private fun appViewController(item: Item) {
        if (item.appView == -2) {
            val context = requireActivity()
            val intent = Intent(context, GeocodeNewNaviActivity::class.java).apply {
                putExtra("TAB_START_ARG", 1)
            }
            context.startActivity(intent)
        } else {
            appViewController.handleNotification(notificationModel(item.appView, item.extras))
        }
    }

    /**
     * Only `appView` and the extras string vary; every other constructor argument is fixed. A null
     * extras value is sent as an empty string in both slots that take it.
     */
    private fun notificationModel(appView: Int, item: String?) = NotificationModel(
        -1,
        null,
        "",
        "",
        0,
        appView,
        0,
        item ?: "",
        false,
        item ?: "",
    )

    /**
     * Replaced on every rebuild so entries from an earlier list do not pile up. The more button
     * reads this field at click time and therefore always shows the latest builder.
     */
    private var popup = PopupMenuBuilder(this)

    /**
     * Example: with the seven defaults, the petrol station goes to `button0`, workshops to
     * `button1`, and indices 2 to 6 become popup entries. `requireView` throws if this runs while
     * no view exists.
     */
    private fun recreateItems() {
        popup = PopupMenuBuilder(this)
        items.forEachIndexed { index, item ->

            when (index) {
                0 -> {
                    val buttonImage = requireView().findViewById<ImageView>(R.id.button0Image)
                    // A resource icon takes precedence over a URL. If both are null, the image
                    // view is left untouched and keeps whatever icon it showed before.
                    if (item.iconRes != null) {
                        buttonImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                item.iconRes
                            )
                        )
                    } else if (item.iconUrl != null) {
                        Glide.with(requireContext()).load(item.iconUrl)
                            .into(buttonImage)
                    }

                    val button: RelativeLayout = requireView().findViewById(R.id.button0)
                    button.setOnClickListener {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_POI_1.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        // Reads items at click time rather than the item captured here, so a later
                        // list replacement applies without rebinding. This path goes through
                        // appViewController(item), so appView -2 opens the search screen from
                        // this button too.
                        if (items.size > 0) {
                            val item = items[0]
                            appViewController(item)
                        }
                    }
                }

                // This button posts two analytics events per click, the workshop click and the
                // second dashboard shortcut, before dispatching.
                1 -> {
                    val buttonImage = requireView().findViewById<ImageView>(R.id.button1Image)
                    if (item.iconRes != null) {
                        buttonImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                item.iconRes
                            )
                        )
                    } else if (item.iconUrl != null) {
                        Glide.with(requireContext()).load(item.iconUrl)
                            .into(buttonImage)
                    }

                    val button: RelativeLayout = requireView().findViewById(R.id.button1)
                    button.setOnClickListener {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.WORKSHOP_DASHBOARD_CLICK.actionId),
                                AnalyticsAction.WORKSHOP_SEND
                            )
                        )
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_POI_2.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        // Guards against a list shorter than two items, such as one replaced after
                        // this listener was set.
                        if (items.size > 1) {
                            val item = items[1]
                            appViewController(item)
                        }
                    }
                }

                else -> {
                    // The entry is added with its index in `items`, the same index space `onClick`
                    // uses when it looks up `items[position]`.
                    popup.addItem(
                        index,
                        item.name,
                        item.iconRes,
                        item.iconUrl
                    )
                }
            }

        }
    }

    /**
     * Positions outside `items` are ignored. Names matching the two POI strings post an extra
     * workshop analytics event first, but every matching branch dispatches the same way through
     * `appViewController`.
     */
    override fun onClick(position: Int) {
        if (items.size > 0) {
            if (position in 0 until items.size) {
                val item = items[position]
                if (item.name == getString(R.string.map_poi_technical)) {
                    EventBus.postEvent(
                        AnalyticsEvent(
                            EventParamsBuilder(
                                AnalyticsAction.WORKSHOP_TECHNICAL_CONTROL_DASHBOARD_CLICK.actionId
                            ),
                            AnalyticsAction.WORKSHOP_SEND
                        )
                    )
                    appViewController(item)
                } else if (item.name == getString(R.string.map_poi_roadside_assistance)) {
                    EventBus.postEvent(
                        AnalyticsEvent(
                            EventParamsBuilder(
                                AnalyticsAction.WORKSHOP_ROAD_ASSISTANCE_DASHBOARD_CLICK.actionId
                            ),
                            AnalyticsAction.WORKSHOP_SEND
                        )
                    )
                    appViewController(item)
                } else {
                    appViewController(item)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tlbr_fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, for example on the back stack, so the list
        // is cleared before re-adding defaults; otherwise each new view would append another seven
        // items.
        items.clear()
        // Defaults: two button items plus five popup entries. All use `appView` 666 except the
        // last, favorites, which uses -2.
        items += listOf(
            Item(
                name = getString(R.string.tlbr_petrol_station),
                iconRes = R.drawable.tlbr_ic_gas_station
            ),
            Item(
                name = getString(R.string.tlbr_workshps),
                iconRes = R.drawable.tlbr_ic_workshop
            ),
            Item(
                name = getString(R.string.tlbr_carwash),
                iconRes = R.drawable.tlbr_ic_myjnia
            ),
            Item(
                name = getString(R.string.tlbr_restaurants),
                iconRes = R.drawable.tlbr_ic_restauracje
            ),
            Item(
                name = getString(R.string.tlbr_technical_control),
                iconRes = R.drawable.tlbr_ic_badania_techniczne
            ),
            Item(
                name = getString(R.string.tlbr_roadside_assistance),
                iconRes = R.drawable.tlbr_ic_pomoc_drogowa
            ),
            Item(
                name = getString(R.string.tlbr_roadside_favorite),
                iconRes = R.drawable.tlbr_ic_ulubione,
                appView = -2
            )
        )
        view.findViewById<MaterialButton>(R.id.map).let {
            it.setOnClickListener { v ->
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_MAP.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                    )
                )
                requireActivity().startActivity(Intent(activity, NewMapActivity::class.java))
            }
        }
        view.findViewById<ImageView>(R.id.search).let {
            it.setOnClickListener { v ->
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_SEARCH.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                    )
                )
                // Unlike the -2 shortcut path, this starts the search screen without a
                // `TAB_START_ARG` extra.
                requireActivity().startActivity(Intent(activity, GeocodeNewNaviActivity::class.java))
            }
        }
        view.findViewById<ImageView>(R.id.more).let { view ->
            view.setOnClickListener {
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_TOOLBAR_NAVI_MORE.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                    )
                )
                // `popup` is read when the click happens, not when the listener is created, so
                // later rebuilds are picked up.
                popup.show(view)
            }
        }
        // Bound to `viewLifecycleOwner`, so the observer is dropped when the view is destroyed. A
        // recreated view re-observes and receives the latest value again once it is started.
        ralraRixViewModel
            .servicesLiveData
            .observe(viewLifecycleOwner) { tlbr ->
                tlbr.widgetsSmall.let {
                    if (it.size > 1) {
                        // Sorts the emitted list in place by `sort`. The shortcuts reported to
                        // analytics below are therefore in the same order as the toolbar.
                        it.sortWith { o1, o2 -> compareValues(o1.sort, o2.sort) }
                    }
                }
                // Example: three sorted widgets give four items. The first two widgets go to the
                // buttons, and the third plus favorites go to the popup.
                items.clear()
                items += tlbr.widgetsSmall.map {
                    Item(name = it.name, iconUrl = it.iconUrl, appView = it.appView ?: 666, extras = it.extras)
                }
                items += Item(
                    name = getString(R.string.tlbr_roadside_favorite),
                    iconRes = R.drawable.tlbr_ic_ulubione,
                    appView = -2
                )
                // Each reported shortcut carries the icon URL's last path segment, so "a/b/c.png"
                // becomes "c.png". When extras is null or empty, the appView is used as a string
                // instead, so 5 becomes "5".
                analyticsViewModel.updateToolbarShortcutsSet(true)
                analyticsViewModel.updateToolbarShortcuts(tlbr.widgetsSmall.map {
                    DashboardToolbarShortcuts(
                        it.sort,
                        it.iconUrl.substringAfterLast("/"),
                        if (it.extras.isNullOrEmpty()) it.appView.toString() else it.extras
                    )
                })
                // Rebuilds with the server list; this replaces the defaults bound by the call
                // below.
                recreateItems()
            }
        // Binds the defaults right away. LiveData delivers only once the view lifecycle is
        // started, which is after this method returns, so any server list arrives later and
        // overrides them.
        recreateItems()
        dashboardPackViewModel.registerFeature(DashboardRalraRixPack::class.java)
    }

    /**
     * Map refresh callback; it rebuilds the shortcuts and, like any `recreateItems` call, needs a
     * live view.
     */
    override fun refresh() {
        recreateItems()
    }
}
