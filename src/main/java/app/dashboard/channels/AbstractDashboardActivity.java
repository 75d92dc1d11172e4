/*
 * Hosts a tabbed dashboard: it builds the tab list from a remote config object, asks the subclass
 * for a position-to-fragment-class map, and on each tab selection swaps a new fragment into the
 * content frame, then retints the tab views and adjusts the app bar, search, orientation and
 * banners. An AppBarLayout offset listener turns the scroll offset into a PanelState, passes it to
 * the registered DashboardStateListeners and uses it to fade and toggle the button and stat
 * containers. Activity results feed a list of fragment tags to refresh, which is mirrored into the
 * activity's intent extra and into saved state. Controllers added through addController are
 * initialized in onStart and uninitialized in onStop, while the search and banners controllers are
 * created at the end of onCreate, after the first tab selection. Search picks from the geocode
 * search view are logged through a request sender and open either a map preview or navigation.
 */
package app.dashboard.channels;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.lorletix.features.jalmevio.splash.JalmevioSplashActivity;
import pl.lorletix.libraries.geocode.WaypointsGeocode;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.RegistrationInfoActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.SearchViewController;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.StartAppBannersController;
import pl.lorletix.pelnodex.mobi.android.dashboard.jalmevio.JalmevioFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.custom.EasyTabLayout;

import kotlin.collections.CollectionsKt;

import app.config.build.UserAccountStore;
import app.analytics2.Analytics;
import app.device.Initializable;
import app.events2.DialogEvent;
import app.events2.EventBus;
import app.action2.FeaturesProvider;
import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import x.c.e.b.promotiles.PromoTileFlags;
import app.image2.ImageLoader;
import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.net.message.ProtobufMessage;
import app.network.downloader.RequestSender2;
import app.message.trip.TripRequestMessage;
import app.network.dashboard.VehicleViewResponseMessage;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.analytics.model.EventSource;
import app.analytics.model.InsuranceEventBuilder;
import app.addcar.AnalyticsEvent;
import app.ui.widgets.ScreenUtils;
import app.util2.OrientationUtil;
import app.core.runtime.config.AppConfig;
import app.map.panel.NavigationLauncher;
import app.dashboard.overlay.OverlayPermissionDialogFragment;
import app.vendor.huawei.dialogs.ProtectedAppsFeature;
import app.vendor.miui.dialogs.BatterySaveDialogFragment;
import app.vendor.miui.dialogs.PopupsDialogFragment;
import geocode.search.ui.GeocodeSearchView;
import app.drawer.menu.PelnodexDrawerMenu;
import app.drawer.menu.DotsListener;
import app.drawer.menu.DotsPreferences;
import app.launcher.CloseAwareActivity;
import app.update.check.UpdateCheckoutController;
import app.dashboard.carmain.DashboardViewModel;
import app.dashboard.view.panel.PanelCallbacks;
import app.dashboard.view.panel.PanelState;
import app.dashboard.mvp.NotificationNavigator;
import app.dashboard.mvp.NotificationRouter;
import app.coupon.base.BaseTabFragment;
import app.dashboard.power.ViewUtils;
import app.dashboard.search.SearchFragment;

/**
 * Subclasses only provide buildFragmentClassMap. Everything else, from tab switching to back
 * handling and activity results, is implemented here against the layout activity_new_dashboard.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractDashboardActivity extends CloseAwareActivity implements PanelCallbacks, NotificationNavigator, FragmentManager.OnBackStackChangedListener, GeocodeSearchView, DotsListener
{

    /**
     * Created in onCreate. showNotification forwards every notification to it.
     */
    public NotificationRouter notifications;
    /**
     * Used as the key for the pending refresh list both as an intent extra and in the saved
     * instance state bundle.
     */
    public static final String FRAGMENTS_TO_REFRESH = "fragmentsToRefresh";
    private static final String LOG_TAG = "AbstractDashboardActivity";
    /**
     * Saved-state key for whether the search view currently shows the back arrow instead of the
     * menu icon.
     */
    private static final String HAMBURGER_STATE_KEY = "hamburger_state";
    /**
     * Default tag list shared by most request codes in the static block. setProgress copies it
     * with addAll into pendingRefreshTags, so this shared fixed-size list itself is never
     * modified.
     */
    private static final List<String> REFRESH_FRAGMENT_TAGS = Arrays.asList("YuFragment", "InsuranceFragment.TAG");
    /**
     * Filled through addController. Each entry is initialized in onStart and uninitialized in
     * onStop, in insertion order.
     */
    private final List<Initializable> controllers = new ArrayList<>();
    /**
     * Maps an activity request code to the fragment tags that must refresh after a RESULT_OK for
     * that code. It is static and public, so one map is shared by every instance.
     */
    public static Map<Integer, List<String>> REFRESH_FRAGMENTS_BY_REQUEST = new HashMap<>();
    public PelnodexDrawerMenu drawerController;

    private ImageView backdropImage;
    private View buttonContainer;
    private View bottomMenuContainer;

    /**
     * Built in onCreate in display order. findFragmentTabIndex treats a tab's index in this list
     * as its position in slidingTabs.
     */
    public List<DashboardTab> tabs = new ArrayList<>();
    public Button navigateButton;
    public EasyTabLayout slidingTabs;
    public EasyTabLayout.TabSelectionListener tabSelectedListener;
    private TabLayout appBarTabs;
    public Button reportButton;

    private View contentFrame;
    private TextView coffeeBadge;
    private DotsPreferences dotsPreferences;

    /**
     * Registered by showDetailsView and removed by showDetails. Each listener receives every
     * PanelState change and, when the panel is not collapsed, gets the chance to consume a back
     * press.
     */
    public final List<DashboardStateListener> scrollListeners = new ArrayList<>();

    private View statContainer;
    /**
     * Starts as COLLAPSED and is rewritten only by the app bar offset listener. onBackPressed
     * branches on it.
     */
    public PanelState expandState = PanelState.COLLAPSED;
    private Animation overGrowingAnimation;
    private AppBarLayout appBar;
    /**
     * Used only for backdrop image updates, so the removeCallbacksAndMessages(null) in
     * setBackdropUrl cancels only pending backdrop work and leaves mainHandler's posts alone.
     */
    private Handler uiHandler;
    /**
     * Tags still waiting for a refresh. The list is cast to ArrayList wherever it is written into
     * an Intent or Bundle, so it must always hold an ArrayList. In onCreate it is replaced by the
     * list restored from saved state.
     */
    private List<String> pendingRefreshTags = new ArrayList<>();

    /**
     * Resolved once in onCreate. The selected tab's icon gets the primary tint, unselected icons
     * get the inactive tint.
     */
    private int primaryColor;
    private int inactiveColor;
    /**
     * Set to this in onCreate so the anonymous tab listener can reach the activity through
     * getActivityContext.
     */
    private Context activityContext;
    private BottomTooltipController tabsController;
    private StartAppBannersController bannersController;
    private UpdateCheckoutController featureController;

    /**
     * Holds the last value passed to setLoading. onBackPressed shows the menu again when it is
     * set, and hideMenuListener reads it when the landscape slide finishes.
     */
    private boolean bottomMenuHidden = false;

    private SearchViewController searchController;
    /**
     * Set by updateSearchView. When the search back stack is popped while it is set, onBackPressed
     * reselects the home tab and resets it.
     */
    private boolean fromDeepLink = false;

    /**
     * Tab position to fragment class, as returned by buildFragmentClassMap. The tab listener
     * instantiates the class for the selected position.
     */
    private Map<Integer, Class<? extends BaseTabFragment>> fragmentClasses;
    /**
     * Portrait-only guard for setLoading. Two setLoading(true) calls in a row translate the menu
     * once, because the second sees false here and skips the animation.
     */
    private boolean bottomMenuShown = true;

    /**
     * Carries the delayed search query and badge-hide posts. Its pending messages are dropped in
     * onStop, onSaveInstanceState and onDestroy.
     */
    public Handler mainHandler;

    /**
     * Attached only by the landscape hide animation in setLoading. It reads bottomMenuHidden when
     * the animation ends instead of capturing a value, so the final visibility follows the most
     * recent setLoading call, even one made during the slide.
     */
    public Animator.AnimatorListener hideMenuListener = new Animator.AnimatorListener()
    {
        @Override public void onAnimationStart(Animator animation)
        {
        }

        @Override public void onAnimationEnd(Animator animation)
        {
            if(isBottomMenuHidden(AbstractDashboardActivity.this))
            {
                getBottomMenu(AbstractDashboardActivity.this).setVisibility(View.INVISIBLE);
            }
            else
            {
                getBottomMenu(AbstractDashboardActivity.this).setVisibility(View.VISIBLE);
            }
        }

        @Override public void onAnimationCancel(Animator animation)
        {
        }

        @Override public void onAnimationRepeat(Animator animation)
        {
        }
    };

    private FrameLayout splashContainer;
    private boolean jalmevioSplashShown = false;
    /**
     * Sends a TripRequestMessage for each search pick, and for a search left without a pick.
     * cancelAll in onDestroy stops sends still in flight.
     */
    private final RequestSender2<TripRequestMessage, ProtobufMessage> pendingSearchResults = new RequestSender2<>();
    /**
     * Boxed flag written by updateCarIcon. onTabUnselected reads it to choose the tint of the tab
     * at position 3.
     */
    private Boolean jalmevioActive = Boolean.FALSE;
    private DashboardViewModel dashboardViewModel;

    /**
     * Fills the request-code map once, when the class loads. A request code not listed here
     * produces no refresh in setProgress, even on RESULT_OK.
     */
    static
    {
        REFRESH_FRAGMENTS_BY_REQUEST.put(7777, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(47685, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(36574, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(35435, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(8241, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(4231, Arrays.asList("YuFragment", "InsuranceFragment.TAG"));
        REFRESH_FRAGMENTS_BY_REQUEST.put(9430, Collections.singletonList("NotifcationFragment"));
        REFRESH_FRAGMENTS_BY_REQUEST.put(46251, REFRESH_FRAGMENT_TAGS);
        REFRESH_FRAGMENTS_BY_REQUEST.put(21432, Arrays.asList("YuFragment", "InsuranceFragment.TAG"));
        REFRESH_FRAGMENTS_BY_REQUEST.put(123, REFRESH_FRAGMENT_TAGS);
    }

    /**
     * Called once in onCreate, after slidingTabs is found and registered as a controller. Every
     * position the tab layout can select needs an entry, because the listener calls newInstance on
     * the looked-up class without a null check.
     */
    public abstract Map<Integer, Class<? extends BaseTabFragment>> buildFragmentClassMap(EasyTabLayout tabLayout);

    @Override
    public void onTabsReset()
    {
    }

    /**
     * A controller added before onStart is initialized in that same onStart. One added later waits
     * for the next onStart. onCreate registers slidingTabs this way.
     */
    public void addController(Initializable iController)
    {
        controllers.add(iController);
    }

    /**
     * A null position means the pick asks for direct navigation. A non-null position is a pick
     * from the result list: it is logged and opens the map preview. For example, position 2 sends
     * an entry with duration 2 and starts GeocodeMapActivity.
     */
    @Override
    public void onGeocodeChosen(@NotNull WaypointsGeocode geocode, @Nullable Integer position)
    {

        boolean navigate = position == null;
        if(position != null)
        {
            pendingSearchResults.send(createSearchEntry(geocode, position, getQueryLength()));
        }

        Intent intentActivity;
        if(!navigate)
        {
            intentActivity = new Intent(this, GeocodeMapActivity.class);
            // The description is cast to Parcelable to select the Parcelable putExtra overload.
            // The navigation branch passes the whole geocode instead.
            intentActivity.putExtra("destination_extra", (Parcelable) geocode.getGeocode().getGeocodeDescription());
        }
        else
        {
            intentActivity = NavigationLauncher.INSTANCE.createIntent(this);
            intentActivity.putExtra("destination_extra", geocode);
        }

        intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Drops the ADDRESS extra so later reads of this activity's intent no longer see the
        // address that led to this pick.
        getIntent().removeExtra("ADDRESS");
        // Code 2948 has no case in onActivityResult and no entry in the refresh map, so its result
        // gets only the shared handling: profile reload, login check and merging of the result
        // extras.
        startActivityForResult(intentActivity, 2948);
        ScreenUtils.applySlideInRight(this);

    }

    /**
     * The message fields are reused for search data: routeId carries the query grow count, comment
     * carries the query text, and duration carries the list position. With a null geocode only
     * these three are set, which is how onBackPressed records leaving search with position -1.
     */
    private TripRequestMessage createSearchEntry(WaypointsGeocode geocode, int position, int queryLength)
    {
        TripRequestMessage entry = new TripRequestMessage();
        entry.setRouteId(queryLength);
        entry.setComment(searchController.getQueryText());
        entry.setDuration(position);

        if(geocode != null)
        {
            int suggestType = geocode.getGeocode().getGeocodeDescription().getExtraState();
            // An extra state of -3 or -2 replaces the position in the duration field. Any other
            // value keeps the position.
            if(suggestType == -3 || suggestType == -2)
            {
                entry.setDuration(suggestType);
            }

            entry.setReference(geocode.getDisplayName());
            entry.setCategory(geocode.getDescription(true, " • ", true));

            if(geocode.getCategory() != null)
            {
                entry.setScore(geocode.getCategory().value());
            }

            if(geocode.getLocation() != null)
            {
                entry.setLocation(new Coordinates(geocode.getLocation().getLatitude(), geocode.getLocation().getLongitude()));
            }

            entry.setName(geocode.getName());
            entry.setAddress(geocode.getShortName());
            entry.setStreet(geocode.getFullAddress());
            entry.setImageUrl(geocode.getTitle());

        }
        return entry;
    }

    /**
     * Reads the grow count from the fragment tagged SEARCH_FRAGMENT. The result is 0 when that
     * fragment is not attached, and onBackPressed uses this to decide whether to log an abandoned
     * search.
     */
    private int getQueryLength()
    {
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("SEARCH_FRAGMENT");
        if(fragment != null)
        {
            return fragment.getQueryGrowCount();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Only asks the AppBarLayout to move. expandState changes later, as the offset listener sees
     * the new offsets.
     */
    @Override
    public void setExpanded(boolean expand)
    {
        AppLogger.logDebug(LOG_TAG + "expandAppBar: " + expand);
        appBar.setExpanded(expand);
    }

    public PanelState getExpandState()
    {
        return expandState;
    }

    /**
     * Returns -1 when no tab has the tag. With tabs home, insurance, alert, the insurance tag
     * gives 1.
     */
    public int findFragmentTabIndex(String tag)
    {
        return CollectionsKt.indexOfFirst(this.tabs, (tab) -> tab.getTag().equals(tag));
    }

    @Override
    public void setImageScaleType(ImageView.ScaleType type)
    {
        backdropImage.setScaleType(type);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        backdropImage.setPadding(left, top, right, bottom);
    }

    /**
     * A DASHBOARD_LAST_ACTIVITY preference of 1 opens the home activity, and any other value opens
     * the map activity. Both intents use SINGLE_TOP, so an instance already on top of its task is
     * reused.
     */
    public void openDashboardTarget(String fragmentTag)
    {
        if(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.DASHBOARD_LAST_ACTIVITY) == 1)
        {
            openLastActivity(fragmentTag);
        }
        else
        {
            openDefaultScreen(fragmentTag);
        }
    }

    /**
     * The report screen, which records itself as the last activity when it opens.
     */
    private void openLastActivity(String fragmentTag)
    {
        startActivity(new Intent(this, AppConfig.getHomeActivityClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * The map, where the app goes when no other screen was open before the dashboard.
     */
    private void openDefaultScreen(String fragmentTag)
    {
        startActivity(new Intent(this, AppConfig.getMapActivityClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void showNotification(NotificationModel notification)
    {
        notifications.handleNotification(notification);
    }

    /**
     * Unregisters a listener added by showDetailsView. List.remove drops only the first
     * occurrence, so a listener added twice stays registered once.
     */
    @Override
    public void showDetails(DashboardStateListener listener)
    {
        scrollListeners.remove(listener);
    }

    /**
     * Safe to call from a worker thread: runOnUiThread posts the badge update to the main thread,
     * or runs it at once when already there.
     */
    @Override
    public void showCoupon(String tag, final int coupons, boolean showtext)
    {
        super.runOnUiThread(() -> updateNotificationBadge(tag, showtext, coupons));
    }

    /**
     * showCoupon(tag, 3, true) shows "3" on that tab. A count of 0 hides the badge. With showtext
     * false the old text stays but visibility still follows the count. A tab view that getTabAt
     * does not return is skipped.
     */
    private void updateNotificationBadge(String tag, boolean showtext, int coupons)
    {
        int tabIndex = findFragmentTabIndex(tag);
        View layout = slidingTabs.getTabAt(tabIndex);
        if(layout != null)
        {
            TextView notificationView = layout.findViewById(R.id.notificationLayout);
            if(showtext)
            {
                notificationView.setText(String.valueOf(coupons));
            }
            KotlinExtensionsKt.setVisible(notificationView, coupons > 0);
        }
    }

    @Override
    public void showDetailsView(DashboardStateListener listener)
    {
        scrollListeners.add(listener);
    }

    /**
     * Hides the tab's badge through mainHandler, so a post still pending when onStop runs is
     * dropped.
     */
    @Override
    public void setSubtitle(String tag)
    {
        mainHandler.post(() -> hideNotificationBadge(tag));
    }

    private void hideNotificationBadge(String tag)
    {
        int tabIndex = findFragmentTabIndex(tag);
        // Unknown tags are ignored here. updateNotificationBadge relies instead on the null check
        // of the returned view.
        if(tabIndex == -1) return;

        slidingTabs.getTabAt(tabIndex).findViewById(R.id.notificationLayout).setVisibility(View.GONE);
    }

    /**
     * The badge shows only while the developer preference is unset and the remote flag is on.
     * INVISIBLE rather than GONE keeps its space in the layout.
     */
    public void updateCoffeeBadge()
    {
        if(!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEVELOPER_COFFEE_SHOWED) && RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.SHOW_ETOLL_DOT))
        {
            coffeeBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            coffeeBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only on RESULT_OK with a code in REFRESH_FRAGMENTS_BY_REQUEST. addAll does not
     * deduplicate, so code 7777 twice gives YuFragment and InsuranceFragment.TAG twice each, while
     * the contains check keeps NotifcationFragment to one added copy.
     */
    @Override
    public void setProgress(int requestCode, int resultCode)
    {
        if(resultCode == RESULT_OK)
        {
            if(REFRESH_FRAGMENTS_BY_REQUEST.containsKey(requestCode))
            {
                pendingRefreshTags.addAll(REFRESH_FRAGMENTS_BY_REQUEST.get(requestCode));
                if(!pendingRefreshTags.contains("NotifcationFragment"))
                {
                    pendingRefreshTags.add("NotifcationFragment");
                }
                Intent intent = getIntent();
                // The old extra is removed before the current list is written back, and setIntent
                // makes the updated intent what getIntent returns later.
                if(intent.hasExtra(FRAGMENTS_TO_REFRESH))
                {
                    intent.removeExtra(FRAGMENTS_TO_REFRESH);
                }
                intent.putStringArrayListExtra(FRAGMENTS_TO_REFRESH, (ArrayList<String>) pendingRefreshTags);
                setIntent(intent);
            }
        }
    }

    /**
     * Only a SearchFragment changes the chrome: the search view switches to its back arrow and the
     * badge hides while search is on screen. showFragment below reverses both.
     */
    @Override
    public void replaceFragment(Fragment fragment)
    {
        if(fragment instanceof SearchFragment)
        {
            searchController.showBackArrow();
            coffeeBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showFragment(Fragment fragment)
    {
        if(fragment instanceof SearchFragment)
        {
            searchController.showMenuIcon();
            updateCoffeeBadge();
        }
    }

    @Override
    public void onBackStackChanged()
    {
        // Leaving the last pushed fragment (the search) brings back the menu icon and the badge.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0 && searchController.isBackArrowShown())
        {
            searchController.showMenuIcon();
            updateCoffeeBadge();
        }
    }

    @Override
    public void onDotsVisibilityChanged(boolean dotVisible)
    {
        updateCoffeeBadge();
    }

    /**
     * The query reaches the search fragment 200 ms later through mainHandler. If no fragment
     * tagged SEARCH_FRAGMENT is attached by then, the query is dropped.
     */
    @Override
    public void updateSearchText(@NonNull String query, boolean deepLink)
    {
        mainHandler.postDelayed(() -> applySearchQuery(query, deepLink), 200);
    }

    /**
     * The text is always set on the search view. The fragment gets the query, after the delay in
     * updateSearchText, only when requestFocus is true.
     */
    @Override
    public void updateSearchView(@NonNull String query, boolean requestFocus, boolean deepLink)
    {
        searchController.setQueryText(query);
        fromDeepLink = deepLink;
        if(requestFocus)
        {
            searchController.requestSearchFocus();
            updateSearchText(query, deepLink);
        }
    }

    private void applySearchQuery(String query, boolean deepLink)
    {
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("SEARCH_FRAGMENT");
        if(fragment != null)
        {
            fragment.searchStringChanged(query, deepLink);
        }
    }

    private void resetBackdropImage()
    {
        backdropImage.setImageResource(R.drawable.black);
    }

    /**
     * Shows the droga drawable while loading, cross-fades to the loaded image and caches on disk
     * with DiskCacheStrategy.ALL.
     */
    private void loadBackdropImage(String imageUrl)
    {
        ImageLoader.with(App.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.droga)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(backdropImage);
    }

    /**
     * Clears every pending backdrop post first, so only the latest call takes effect. Two URLs set
     * within 400 ms load only the second, and a null posted afterwards cancels a pending URL and
     * shows the black drawable.
     */
    @Override
    public void setBackdropUrl(String imageUrl)
    {
        uiHandler.removeCallbacksAndMessages(null);
        if(imageUrl == null)
        {
            uiHandler.post(this::resetBackdropImage);
        }
        else
        {
            uiHandler.postDelayed(() -> loadBackdropImage(imageUrl), 400);
        }
    }

    /**
     * Fades the tabs in over 500 ms only when they are GONE. A visible request while they are
     * VISIBLE or INVISIBLE does nothing, and hiding is immediate.
     */
    @Override
    public void setPanelVisible(boolean visible)
    {
        if(visible && appBarTabs.getVisibility() == View.GONE)
        {
            appBarTabs.setAlpha(0f);
            appBarTabs.setVisibility(View.VISIBLE);
            appBarTabs.animate().alpha(1f).setDuration(500).start();
        }
        else if(!visible)
        {
            appBarTabs.setVisibility(View.GONE);
        }
    }

    /**
     * Removes only the first matching tag. The intent extra is then rewritten, so a duplicated tag
     * stays pending until it is removed again.
     */
    @Override
    public void removeFragmentToRefresh(String tag)
    {
        pendingRefreshTags.remove(tag);

        Intent intent = getIntent();
        if(intent.hasExtra(FRAGMENTS_TO_REFRESH))
        {
            intent.removeExtra(FRAGMENTS_TO_REFRESH);
        }
        intent.putStringArrayListExtra(FRAGMENTS_TO_REFRESH, (ArrayList<String>) pendingRefreshTags);
        setIntent(intent);
    }

    @Override
    public Map<Integer, Class<? extends BaseTabFragment>> getFragmentClasses()
    {
        return fragmentClasses;
    }

    /**
     * Null-safe because applyFragmentLayout calls it during the initial tab selection in onCreate,
     * before searchController is created.
     */
    @Override
    public void clearSearch()
    {
        if(searchController != null)
        {
            searchController.clearSearchFocus();
        }
    }

    @Override
    public TabLayout getTabLayout()
    {
        return appBarTabs;
    }

    /**
     * Scrolling or collapsing on: the view leaves with the content and comes back on any scroll
     * up. Off: it stays put. Views outside an AppBarLayout have no scroll flags to change.
     */
    private void setScrollFlags(View view, boolean scrolls)
    {
        if(view != null && view.getLayoutParams() instanceof AppBarLayout.LayoutParams)
        {
            ((AppBarLayout.LayoutParams) view.getLayoutParams()).setScrollFlags(scrolls
                    ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    : 0);
            // The new scroll flags only take effect on the next layout pass, so a layout is
            // requested right away.
            view.requestLayout();
        }
    }

    @Override
    public void setToolbarScrollable(boolean scrollable)
    {
        setScrollFlags(findViewById(R.id.dashboardToolbar), scrollable);
    }

    @Override
    public void setCollapsingEnabled(boolean enabled)
    {
        setScrollFlags(findViewById(R.id.collapsing_toolbar), enabled);
    }

    @Override
    public void setElevationEnabled(boolean enabled)
    {
        // 4 dp is the app bar's resting elevation.
        appBar.setElevation(enabled ? 4 * getResources().getDisplayMetrics().density : 0f);
    }

    @Override
    public void setBackButtonVisible(boolean visible)
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }

    @Override
    public void setMenuVisible(boolean visible)
    {
        findViewById(R.id.hamburger).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Off locks the drawer closed, so a horizontal swipe goes to the tab's own content.
     */
    @Override
    public void setSwipeEnabled(boolean enabled)
    {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Always false in this class.
     */
    @Override
    public boolean isSearchEnabled()
    {
        return false;
    }

    /**
     * The bottom menu is restored first and on its own. After that, the branches are tried in
     * order and only the first that matches handles the press.
     */
    @Override
    public void onBackPressed()
    {
        if(bottomMenuHidden)
        {
            setLoading(false);
        }
        // The extra is removed before opening the dashboard target, so the next back press takes
        // the normal path.
        if(getIntent().hasExtra("RETUN_TO_LAST"))
        {
            slidingTabs.selectTab(0, false);
            getIntent().removeExtra("RETUN_TO_LAST");
            openDashboardTarget("");
        }
        else if(drawerController.isDrawerOpen())
        {
            drawerController.closeDrawer();
        }
        else if(getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            // popBackStack is asynchronous, so the search fragment is still attached when
            // getQueryLength runs next. A non-zero count logs the abandoned search with position
            // -1.
            getSupportFragmentManager().popBackStack();
            if(getQueryLength() != 0)
            {
                pendingSearchResults.send(createSearchEntry(null, -1, getQueryLength()));
            }
            if(fromDeepLink)
            {
                slidingTabs.selectTab(0, false);
                fromDeepLink = false;
            }
        }
        else if(expandState.equals(PanelState.COLLAPSED))
        {
            slidingTabs.selectTab(0, false);
            setExpanded(true);
        }
        else
        {
            // Listeners are asked in registration order, and the first that returns true consumes
            // the press. Only when none does is the default back handling run.
            for(DashboardStateListener fragment : scrollListeners)
            {
                if(fragment.onBackPressed()) return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The view model is obtained before any tab can be selected, because the tab listener's
        // car icon binding observes its profile data.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        setContentView(R.layout.activity_new_dashboard);

        PromoTileFlags dashboardTabsConfig = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.DASHBOARD_TABS_CONFIG, PromoTileFlags.class);

        // The home tab is always first. Each optional tab is added only when its flag is set, and
        // gets its shimmer delay from the same config.
        tabs.add(DashboardTab.homeTab());
        if(dashboardTabsConfig.getOcAcEnabled())
        {
            tabs.add(DashboardTab.insuranceTab()
                    .setDelay(dashboardTabsConfig.getOcAcShimmer()));
        }
        if(dashboardTabsConfig.getAlertEnabled())
        {
            tabs.add(DashboardTab.alertTab()
                    .setDelay(dashboardTabsConfig.getAlertShimmer()));
        }
        if(dashboardTabsConfig.getAutoEnabled())
        {
            tabs.add(DashboardTab.autoTab()
                    .setDelay(dashboardTabsConfig.getAutoShimmer()));
        }
        // The jalmevio tab needs an active reward feature as well as its flag.
        if(FeaturesProvider.findActiveRewardFeature() != null && dashboardTabsConfig.getJalmevioEnabled())
        {
            tabs.add(DashboardTab.jalmevioTab()
                    .setDelay(dashboardTabsConfig.getJalmevioShimmer()));
        }
        if(dashboardTabsConfig.getCouponsEnabled())
        {
            tabs.add(DashboardTab.couponsTab()
                    .setDelay(dashboardTabsConfig.getCouponsShimmer()));
        }

        dotsPreferences = new DotsPreferences(this);

        // In multi-window mode the second stat container is hidden. In portrait the backdrop also
        // gets the shorter multi-window height.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode())
        {
            findViewById(R.id.stat_container_2).setVisibility(View.GONE);
            if(OrientationUtil.getActivityOrientation(this) == OrientationUtil.Orientation.PORTRAIT)
            {
                int height = getResources().getDimensionPixelSize(R.dimen.detail_backdrop_height_multiwindow);
                findViewById(R.id.backdrop_layout).setLayoutParams(new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, height));
            }
        }

        // After recreation the restored refresh list replaces the field, and the activity's intent
        // is replaced by a new one carrying only this list.
        if(savedInstanceState != null)
        {
            pendingRefreshTags = savedInstanceState.getStringArrayList(FRAGMENTS_TO_REFRESH);
            Intent intent = new Intent();
            intent.putStringArrayListExtra(FRAGMENTS_TO_REFRESH, (ArrayList<String>) pendingRefreshTags);
            setIntent(intent);
        }

        notifications = new NotificationRouter(this);

        activityContext = this;
        // Both handlers are created on the main thread and so post to the main looper.
        mainHandler = new Handler();
        uiHandler = new Handler();
        setSupportActionBar((Toolbar) findViewById(R.id.dashboardToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        contentFrame = findViewById(R.id.content_frame);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerController = new PelnodexDrawerMenu(this, drawerLayout);

        backdropImage = findViewById(R.id.backdrop);

        coffeeBadge = findViewById(R.id.coffeeNotification);
        // coffeeBadge must be assigned before this call, because updateCoffeeBadge sets its
        // visibility.
        updateCoffeeBadge();

        overGrowingAnimation = AnimationUtils.loadAnimation(this, R.anim.over_growing);

        appBarTabs = findViewById(R.id.app_bar_tabs);
        statContainer = findViewById(R.id.stat_container);

        navigateButton = findViewById(R.id.buttonNavigate);
        reportButton = findViewById(R.id.buttonReport);

        splashContainer = findViewById(R.id.splashFragmentContainer);

        // Registered here and removed in onDestroy.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        slidingTabs = findViewById(R.id.dashboard_sliding_tabs);
        bottomMenuContainer = findViewById(R.id.bottomMenuContainer);

        // The tab layout is also an Initializable, so it follows the activity's start and stop
        // through the controllers list.
        addController(slidingTabs);
        fragmentClasses = buildFragmentClassMap(slidingTabs);

        // Calls setTabTitle(index, tab) for each tab, which schedules that tab's shimmer with its
        // configured delay.
        CollectionsKt.forEachIndexed(tabs, this::setTabTitle);

        primaryColor = KotlinExtensionsKt.resolveColor(R.color.colorPrimary, this);
        inactiveColor = KotlinExtensionsKt.resolveColor(R.color.warm_grey_two, this);

        tabSelectedListener = new EasyTabLayout.TabSelectionListener()
        {
            @Override public void onTabSelected(int position, EasyTabLayout layout, boolean fromUser)
            {
                AppLogger.logDebug(LOG_TAG + " itemSelected: " + position + "; fromUser: " + fromUser);

                if(!UserAccountStore.INSTANCE.checkLoggedIn() && position != 0)
                {
                    // user not logged in, but didn't select 'Home' -> select 'Home' and prompt login
                    layout.selectTab(0, false);
                    Intent intent = new Intent(activityContext, RegistrationInfoActivity.class);
                    // Request code 34254 makes onActivityResult return right after the profile
                    // reload, so this login prompt does not trigger the refresh bookkeeping or
                    // another prompt.
                    startActivityForResult(intent, 34254);
                    return;
                }

                View tabLayout = layout.getTabAt(position);
                // Each selection also calls bindCarIcon, which adds another observer on the
                // profile data.
                tabsController.selectTab(position);
                // The car tab gets the icon bound to the vehicle profile; see updateCarIcon.
                int carTabIndex = findFragmentTabIndex(DashboardTab.autoTab().getTag());
                if(carTabIndex != -1) bindCarIcon(AbstractDashboardActivity.this, layout.getTabAt(carTabIndex).findViewById(R.id.icon));
                if(savedInstanceState != null)
                {
                    AppLogger.logDebug(LOG_TAG + " savedInstance not null" + savedInstanceState);
                }
                try
                {
                    // First selection after recreation with a restored fragment already in the
                    // content frame: the tab is only retinted and no new fragment is made.
                    // Clearing the captured bundle makes this branch run once, because the
                    // listener keeps using the same savedInstanceState object.
                    if(savedInstanceState != null && !savedInstanceState.getBoolean("recreating") && !savedInstanceState.isEmpty() && getSupportFragmentManager().findFragmentById(R.id.content_frame) != null)
                    {
                        ((TextView) tabLayout.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getActivityContext(AbstractDashboardActivity.this), R.color.colorPrimary));
                        ((ImageView) tabLayout.findViewById(R.id.icon)).setColorFilter(getPrimaryColor(AbstractDashboardActivity.this));
                        savedInstanceState.clear();

                        AppLogger.logDebug(LOG_TAG + " savedInstanceState return: " + position);

                        if(position == 1)
                        {
                            EventBus.postTransient(EventSource.NATIVE_SOURCE);
                        }
                        return;
                    }

                    // A bundle marked as recreating is cleared and falls through to the full
                    // replace below.
                    if(savedInstanceState != null && savedInstanceState.getBoolean("recreating"))
                    {
                        savedInstanceState.clear();
                    }

                    // Pops everything, such as an open search, so the new tab fragment is not
                    // shown beneath earlier back stack entries.
                    ViewUtils.popAllBackStack(getSupportFragmentManager());

                    // A new fragment is made on every selection, so a tab's previous fragment
                    // state is not reused.
                    BaseTabFragment tabFragment = getFragmentClasses().get(position).newInstance();
                    if(tabFragment.getClass().equals(DashboardTab.insuranceTab().getFragmentClass()))
                    {
                        new InsuranceEventBuilder(1400L).send();
                    }
                    else
                    {
                        // Checked before showJalmevioSplash below. The first selection loads on
                        // resume as usual; later ones, after the splash was shown, skip that load.
                        if(tabFragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass()) && isJalmevioSplashShown(AbstractDashboardActivity.this))
                        {
                            ((JalmevioFragment) tabFragment).setShouldLoadOnResume(false);
                        }
                        EventBus.postTransient(EventSource.NATIVE_SOURCE);
                    }
                    // commitAllowingStateLoss is needed because selectTab can run after the state
                    // was saved, where a plain commit would throw IllegalStateException.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(contentFrame.getId(), tabFragment, tabFragment.getTabTag())
                            .commitAllowingStateLoss();

                    ((TextView) tabLayout.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getActivityContext(AbstractDashboardActivity.this), R.color.colorPrimary));

                    // Whenever another tab is chosen, the home icon is also tinted inactive here.
                    if(position != 0)
                    {
                        ((ImageView) layout.getTabAt(0).findViewById(R.id.icon)).setColorFilter(getInactiveColor(AbstractDashboardActivity.this));
                    }

                    ((ImageView) tabLayout.findViewById(R.id.icon)).setColorFilter(getPrimaryColor(AbstractDashboardActivity.this));

                    // The banners controller is still null during the initial selection in
                    // onCreate. onResume informs it of the home tab instead.
                    if(getBannersController(AbstractDashboardActivity.this) != null)
                    {
                        if(tabFragment.getClass().equals(DashboardTab.homeTab().getFragmentClass()))
                        {
                            getBannersController(AbstractDashboardActivity.this).onHomeTabSelected();
                        }
                        else
                        {
                            getBannersController(AbstractDashboardActivity.this).onOtherTabSelected();
                        }
                    }

                    // showJalmevioSplash starts the splash at most once per activity instance.
                    if(tabFragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass()))
                    {
                        showJalmevioSplash(AbstractDashboardActivity.this);
                    }

                    applyFragmentChange(AbstractDashboardActivity.this, tabFragment);
                    applyOrientationFor(AbstractDashboardActivity.this, tabFragment);

                    // Click analytics are sent only for user selections. The initial selectTab(0,
                    // false) in onCreate sends none.
                    if(fromUser)
                    {
                        if(tabFragment.getClass().equals(DashboardTab.homeTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_home_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.insuranceTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_insurance_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.alertTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_alert_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.shopTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_shop_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.autoTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_car_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_jalmevio_click");
                        }
                        else if(tabFragment.getClass().equals(DashboardTab.couponsTab().getFragmentClass()))
                        {
                            Analytics.INSTANCE.logEvent(getActivityContext(AbstractDashboardActivity.this), "BN_offers_click");
                        }
                    }
                }
                catch(InstantiationException | IllegalAccessException e)
                {
                    e.printStackTrace();
                }

                catch(IllegalStateException e)
                {
                    CrashReporter.INSTANCE.logException(e);
                }

            }

            @Override public void onTabUnselected(int position, EasyTabLayout tabLayout)
            {
                View tabLayoutItem = tabLayout.getTabAt(position);

                TextView title = tabLayoutItem.findViewById(R.id.title);
                title.setTextColor(ContextCompat.getColor(getActivityContext(AbstractDashboardActivity.this), R.color.textColorSecondary));
                ImageView icon = tabLayoutItem.findViewById(R.id.icon);

                // The tab at position 3 loses its tint while jalmevioActive is false, so its
                // drawable shows its own colours. Every other unselected tab gets the inactive
                // tint.
                if(position == 3 && !getJalmevioActive(AbstractDashboardActivity.this))
                {
                    icon.clearColorFilter();
                }
                else
                {
                    icon.setColorFilter(getInactiveColor(AbstractDashboardActivity.this));
                }
            }

            @Override public void onTabReselected(int position, EasyTabLayout tabLayout)
            {
                // The fragment is replaced only when the content frame is empty or holds a
                // different class. Reselecting the showing tab keeps its fragment.
                Class fragmentClass = getFragmentClasses().get(position);

                Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

                if(contentFragment == null || contentFragment.getClass() != fragmentClass)
                {
                    try
                    {
                        BaseTabFragment fragment = (BaseTabFragment) fragmentClass.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(contentFrame.getId(), fragment, fragment.getTabTag())
                                .commitAllowingStateLoss();
                    }
                    catch(IllegalAccessException | InstantiationException e)
                    {
                        e.printStackTrace();
                    }
                }

                // As in onTabSelected, a non-empty restored bundle retints the tab once and is
                // then cleared.
                if(savedInstanceState != null && !savedInstanceState.isEmpty())
                {
                    ((TextView) tabLayout.getTabAt(position).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getActivityContext(AbstractDashboardActivity.this), R.color.colorPrimary));

                    ((ImageView) tabLayout.getTabAt(position).findViewById(R.id.icon)).setColorFilter(getPrimaryColor(AbstractDashboardActivity.this));
                    savedInstanceState.clear();
                }
            }
        };

        // The tooltip controller gets the fragment classes in the map's value order.
        tabsController = new BottomTooltipController(this, CollectionsKt.map(fragmentClasses.values(), AbstractDashboardActivity::castFragmentClass));

        appBar = findViewById(R.id.appbar);
        buttonContainer = findViewById(R.id.button_container);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        // A new Behavior with a DragCallback returning false stops the user dragging the app bar
        // itself. It still moves through setExpanded and nested scrolling content.
        layoutParams.setBehavior(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback()
        {
            @Override public boolean canDrag(@NonNull AppBarLayout appBarLayout)
            {
                return false;
            }
        });

        // The offset i is 0 when fully expanded and -totalScrollRange when fully collapsed. With a
        // range of 300 and i of -150, both containers get alpha (-150 + 300) / 300 = 0.5.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            // Starts at 0, the fully expanded offset, and is updated at the end of each callback.
            int previousOffset;

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i)
            {
                int maxScroll = appBarLayout.getTotalScrollRange();

                // The direction sets COLLAPSING or EXPANDING first. The end checks below then
                // override it, and with a scroll range of 0 an offset of 0 ends as COLLAPSED,
                // because that check runs last.
                if(i < previousOffset)
                {
                    expandState = PanelState.COLLAPSING;
                }
                else if(i > previousOffset)
                {
                    expandState = PanelState.EXPANDING;
                }

                if(i == 0)
                {
                    expandState = PanelState.EXPANDED;
                }

                if(-i >= maxScroll)
                {
                    expandState = PanelState.COLLAPSED;
                }

                for(DashboardStateListener fragment : scrollListeners)
                {
                    fragment.onPanelStateChanged(expandState);
                }

                final float v = (float) (i + maxScroll) / maxScroll;
                buttonContainer.setAlpha(v);
                statContainer.setAlpha(v);

                AppLogger.logDebug(LOG_TAG + " - onOffestChanged - vertical: " + i + " expandState: " + expandState);

                if(expandState.equals(PanelState.COLLAPSED))
                {
                    // Cancels a grow animation still running, so the container is really gone
                    // while collapsed.
                    Animation animation = buttonContainer.getAnimation();
                    if(animation != null) animation.cancel();
                    buttonContainer.setVisibility(View.GONE);
                    statContainer.setVisibility(View.GONE);
                }
                else if(expandState.equals(PanelState.EXPANDING))
                {
                    buttonContainer.setVisibility(View.VISIBLE);
                    statContainer.setVisibility(View.VISIBLE);
                }

                if(expandState.equals(PanelState.COLLAPSING))
                {
                    navigateButton.setEnabled(false);
                    reportButton.setEnabled(false);
                }

                if(expandState.equals(PanelState.EXPANDED))
                {
                    navigateButton.setEnabled(true);
                    reportButton.setEnabled(true);
                    // The grow animation plays only on arrival at the expanded offset, not on
                    // repeated callbacks at 0.
                    if(previousOffset != i)
                    {
                        buttonContainer.startAnimation(getOverGrowingAnimation(AbstractDashboardActivity.this));
                    }
                    buttonContainer.setVisibility(View.VISIBLE);
                    statContainer.setVisibility(View.VISIBLE);
                    buttonContainer.setAlpha(1f);
                    statContainer.setAlpha(1f);
                }

                previousOffset = i;
            }
        });

        // The listener is attached only after tabsController exists, because the selection code
        // calls it. The initial selectTab below must come after this.
        slidingTabs.setOnSelectedListener(tabSelectedListener);

        // A fresh start selects the home tab. After recreation the restored fragments are kept and
        // only the visit is logged.
        if(savedInstanceState == null)
        {
            AppLogger.logDebug(LOG_TAG + " performing initial tab");
            slidingTabs.selectTab(0, false);
        }
        else
        {
            Analytics.INSTANCE.logEvent(this, "Home_visited");
        }

        featureController = new UpdateCheckoutController(this);

        if(!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PELNODEX_ALERT_NOTIFICATION_SHOWED))
        {
            // Shows a count of 1 on the tab tagged ":D" until the alert notification preference is
            // set.
            showCoupon(":D", 1, true);
        }

        // Created after the initial tab selection; the tab listener, updateSearchController and
        // clearSearch test these controllers for null. The banners learn of the home tab the
        // dashboard opens on in onResume, after their own onStart has set them up.
        bannersController = new StartAppBannersController(this);
        getLifecycle().addObserver(bannersController);

        searchController = new SearchViewController(this, bannersController);
        getLifecycle().addObserver(searchController);

        // Restores whether the search view showed the back arrow, as saved in onSaveInstanceState.
        if(savedInstanceState != null)
        {
            searchController.setBackArrowShown(savedInstanceState.getBoolean(HAMBURGER_STATE_KEY));
        }
    }

    /**
     * Stops in-flight sends and pending posts before teardown, so none of them runs against a
     * destroyed activity.
     */
    @Override
    public void onDestroy()
    {
        pendingSearchResults.cancelAll();
        mainHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        Analytics.INSTANCE.logEvent(this, "Home_visited");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateCoffeeBadge();
        // Tells the banners about the home tab on resume, which also covers the initial selection
        // made before they existed.
        if(slidingTabs.getLastSelected() == 0) bannersController.onHomeTabSelected();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Controllers are initialized before the tooltip controller. The feature controller is used
     * only in non-pro builds, matching onStop.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        for(Initializable controller : controllers)
        {
            controller.initialize();
        }
        tabsController.initialize();

        dotsPreferences.setListener(this);

        if(!AppConfig.isPro())
        {
            featureController.initialize();
        }
    }

    /**
     * Mirrors onStart, and also drops mainHandler posts so delayed search and badge updates never
     * run while stopped.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        dotsPreferences.clearListener();
        for(Initializable controller : controllers)
        {
            controller.uninitialize();
        }
        tabsController.uninitialize();
        if(!AppConfig.isPro())
        {
            featureController.uninitialize();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Pending posts are dropped before saving, so no delayed search or badge update runs after
        // the state is saved.
        mainHandler.removeCallbacksAndMessages(null);
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAMBURGER_STATE_KEY, searchController.isBackArrowShown());
        outState.putStringArrayList(FRAGMENTS_TO_REFRESH, (ArrayList<String>) pendingRefreshTags);
    }

    /**
     * Used as a Kotlin two-argument function by forEachIndexed. The first argument is the tab
     * index, and null serves as the Unit result, which the caller ignores.
     */
    public Unit setTabTitle(Integer delay, DashboardTab tab)
    {
        slidingTabs.scheduleShimmer(delay, tab.getDelay());
        return null;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded for every result, even the early-returning codes, which updates
        // the car icon through its observer.
        dashboardViewModel.loadProfile();
        switch(requestCode)
        {
            // Code 2456 skips all further handling, including the refresh bookkeeping and the
            // extras merge.
            case 2456:
                return;
            case 21432:
                // A logged-out OK result records the refresh here, and the shared path below then
                // asks for login. A logged-in result gets its refresh from the shared path
                // instead.
                if(resultCode == RESULT_OK && !UserAccountStore.INSTANCE.checkLoggedIn())
                {
                    setProgress(requestCode, resultCode);
                }
                break;
            case 35435:
                if(resultCode == RESULT_OK)
                {
                    final String pointIdKey = FeaturesProvider.getCameraFeature().getVehicleIdExtraKey();
                    if(data != null && data.hasExtra(pointIdKey))
                    {
                        // Copies the vehicle id from the result into this activity's intent under
                        // the camera feature's key.
                        getIntent().putExtra(pointIdKey, data.getLongExtra(pointIdKey, 0));
                    }
                }
                break;
            case 3321:
                if(resultCode != RESULT_CANCELED)
                {
                    getIntent().putExtra("OcAcFragment.REFRESH", true);
                }
                break;
            default:
                break;
        }

        // Results of the login prompt stop here. Otherwise returning from registration while still
        // logged out would start the registration screen again.
        if(requestCode == 34254) return;

        if(UserAccountStore.INSTANCE.checkLoggedIn())
        {
            setProgress(requestCode, resultCode);
        }
        else
        {
            startActivityForResult(new Intent(this, RegistrationInfoActivity.class), 34254);
        }

        if(data != null)
        {
            Bundle extras = data.getExtras();
            if(extras != null)
            {
                // All result extras are merged into this activity's intent, replacing any extras
                // with the same keys.
                getIntent().putExtras(extras);

                if(extras.containsKey("close_source") && extras.getString("close_source").equals("external/paymentResult"))
                {
                    AnalyticsEvent.newBuilder(2108).send();
                }
            }
        }

        if(requestCode == OverlayPermissionDialogFragment.REQUEST_CODE_OVERLAY)
        {
            new DialogEvent(DialogEvent.DialogType.OVERLAY).post();
        }

        if(requestCode == ProtectedAppsFeature.ProtectedAppsDialogFragment.REQUEST_CODE)
        {
            new DialogEvent(DialogEvent.DialogType.PROTECTED_APP).post();
        }

        if(requestCode == BatterySaveDialogFragment.REQUEST_CODE)
        {
            new DialogEvent(DialogEvent.DialogType.MIUI_BATTERY).post();
        }

        if(requestCode == PopupsDialogFragment.REQUEST_CODE)
        {
            new DialogEvent(DialogEvent.DialogType.MIUI_POPUP).post();
        }
    }

    /**
     * A LayoutTransition is set on the coordinator only for the jalmevio tab, so its app bar
     * height change animates. Other tabs change without animation.
     */
    private void setLayoutAnimated(boolean animated)
    {
        ((CoordinatorLayout) findViewById(R.id.coordinator_layout))
                .setLayoutTransition(animated ? new LayoutTransition() : null);
    }

    /**
     * These static accessors take the activity explicitly and are called from the anonymous
     * listeners above.
     */
    public static int getPrimaryColor(AbstractDashboardActivity activity)
    {
        return activity.primaryColor;
    }

    public static Map getFragmentClasses(AbstractDashboardActivity activity)
    {
        return activity.fragmentClasses;
    }

    public static boolean isBottomMenuHidden(AbstractDashboardActivity activity)
    {
        return activity.bottomMenuHidden;
    }

    public static boolean isJalmevioSplashShown(AbstractDashboardActivity activity)
    {
        return activity.jalmevioSplashShown;
    }

    public static int getInactiveColor(AbstractDashboardActivity activity)
    {
        return activity.inactiveColor;
    }

    public static View getBottomMenu(AbstractDashboardActivity activity)
    {
        return activity.bottomMenuContainer;
    }

    public static StartAppBannersController getBannersController(AbstractDashboardActivity activity)
    {
        return activity.bannersController;
    }

    /**
     * Portrait slides the menu down by the tab bar height and removes the content's bottom
     * padding, and showing reverses both. Landscape slides it sideways on every call with no
     * guard, so hide and show calls must alternate for the menu to end where it started.
     */
    @Override
    public void setLoading(boolean hidden)
    {
        // The same dimension is used as the slide distance and as the content padding, so shown
        // content stops at the menu's top edge.
        final int padding = (int) getResources().getDimension(R.dimen.app_tab_bottom);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if(isPortrait)
        {
            if(hidden)
            {
                if(bottomMenuShown)
                {
                    bottomMenuContainer.animate().translationYBy(padding).start();
                    bottomMenuShown = false;
                }
                contentFrame.setPadding(0, 0, 0, 0);
            }
            else
            {
                if(!bottomMenuShown)
                {
                    bottomMenuContainer.animate().translationYBy(-padding).start();
                }
                contentFrame.setPadding(0, 0, 0, padding);
                bottomMenuShown = true;
            }
        }
        else
        {
            if(hidden)
            {
                bottomMenuContainer.animate().translationXBy(padding).setListener(hideMenuListener).start();
            }
            else
            {
                bottomMenuContainer.setVisibility(View.VISIBLE);
                bottomMenuContainer.animate().translationXBy(-padding).start();
            }
        }

        bottomMenuHidden = hidden;
    }

    public static void showJalmevioSplash(AbstractDashboardActivity activity)
    {
        activity.launchJalmevioSplash();
    }

    public static void applyFragmentChange(AbstractDashboardActivity activity, BaseTabFragment fragment)
    {
        activity.applyFragmentLayout(fragment);
    }

    public static Animation getOverGrowingAnimation(AbstractDashboardActivity activity)
    {
        return activity.overGrowingAnimation;
    }

    public static void applyOrientationFor(AbstractDashboardActivity activity, BaseTabFragment fragment)
    {
        activity.applyScreenOrientation(fragment);
    }

    public static Boolean getJalmevioActive(AbstractDashboardActivity activity)
    {
        return activity.jalmevioActive;
    }

    public static void bindCarIcon(AbstractDashboardActivity activity, ImageView imageView)
    {
        activity.subscribeCarIcon(imageView);
    }

    public static View getButtonContainer(AbstractDashboardActivity activity)
    {
        return activity.buttonContainer;
    }

    public static View getStatContainer(AbstractDashboardActivity activity)
    {
        return activity.statContainer;
    }

    public static Context getActivityContext(AbstractDashboardActivity activity)
    {
        return activity.activityContext;
    }

    public static BottomTooltipController getTabsController(AbstractDashboardActivity activity)
    {
        return activity.tabsController;
    }

    /**
     * An identity function, used as a method reference to keep the element type when mapping the
     * fragment classes.
     */
    public static Class<? extends BaseTabFragment> castFragmentClass(Class<? extends BaseTabFragment> fragmentClass)
    {
        return fragmentClass;
    }

    /**
     * Returns the short name of the tab class showing, or "" for null or an unknown class. The
     * shop class is mapped even though onCreate never adds a shop tab.
     */
    public static String tagForFragment(Fragment contentFragment)
    {
        if(contentFragment == null) return "";
        if(contentFragment.getClass().equals(DashboardTab.homeTab().getFragmentClass())) return "home";
        if(contentFragment.getClass().equals(DashboardTab.insuranceTab().getFragmentClass())) return "insurance";
        if(contentFragment.getClass().equals(DashboardTab.shopTab().getFragmentClass())) return "shop";
        if(contentFragment.getClass().equals(DashboardTab.alertTab().getFragmentClass())) return "alert";
        if(contentFragment.getClass().equals(DashboardTab.autoTab().getFragmentClass())) return "car";
        if(contentFragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass())) return "jalmevio";
        if(contentFragment.getClass().equals(DashboardTab.couponsTab().getFragmentClass())) return "offers";
        return "";
    }

    private void updateSearchController(BaseTabFragment fragment)
    {
        if(searchController != null)
        {
            searchController.setSearchBlocked(isJalmevioFragment(fragment));
        }
    }

    /**
     * Observes with the activity as owner, so icon updates arrive only while the activity is at
     * least started and stop when it is destroyed.
     */
    private void subscribeCarIcon(ImageView view)
    {
        dashboardViewModel.getProfileData().observe(this, vehicleViewModel -> updateCarIcon(view, vehicleViewModel));
    }

    private boolean isJalmevioFragment(BaseTabFragment fragment)
    {
        return fragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass());
    }

    private void applyScreenOrientation(BaseTabFragment fragment)
    {
        // jalmevio and alert tabs stay in portrait, the others follow the sensor
        boolean portraitOnly = fragment.getClass().equals(DashboardTab.jalmevioTab().getFragmentClass()) || fragment.getClass().equals(DashboardTab.alertTab().getFragmentClass());
        setRequestedOrientation(portraitOnly ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private void applyFragmentLayout(BaseTabFragment fragment)
    {
        // Search is blocked for the jalmevio tab and unblocked for the others. The clearSearch at
        // the end drops search focus on every tab change.
        updateSearchController(fragment);
        setLayoutAnimated(isJalmevioFragment(fragment));

        ViewGroup.LayoutParams params = appBar.getLayoutParams();
        // The jalmevio tab hides the app bar by giving it zero height. Layout transitions on the
        // coordinator are on only for that tab, and search is blocked there.
        params.height = isJalmevioFragment(fragment) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        appBar.setLayoutParams(params);
        clearSearch();
    }

    /**
     * jalmevioSplashShown is not saved in the instance state, so a recreated activity can show the
     * splash again.
     */
    private void launchJalmevioSplash()
    {
        if(!jalmevioSplashShown)
        {
            startActivity(
                    new Intent(activityContext, JalmevioSplashActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
            );
            jalmevioSplashShown = true;
        }
    }

    private void updateCarIcon(ImageView imageView, VehicleViewResponseMessage vehicleViewModel)
    {
        // A null model leaves the icon and jalmevioActive unchanged. jalmevioActive mirrors
        // whether the reply holds a vehicle and drives the tab-3 tint in onTabUnselected.
        if(vehicleViewModel != null)
        {
            // With no vehicle, the not-added icon is shown. With a vehicle, the auto tab's normal
            // icon is restored.
            if(vehicleViewModel.getVehicle() == null)
            {
                imageView.setImageResource(R.drawable.ic_not_added_nav_car);
            }
            else
            {
                imageView.setImageResource(DashboardTab.autoTab().getIconRes());
            }
            jalmevioActive = vehicleViewModel.getVehicle() != null;
        }
    }
}
