/*
 * Hosts the tabbed home dashboard: it fills the profile widgets from presenter callbacks, turns
 * intent extras and actions into navigation, and closes the expanded panel automatically while the
 * user is driving. onCreate binds the views and builds the presenter, the 1-second ticker and the
 * TTS view model. onStart initializes the session wrapper, presenter and overlay controller, and
 * onStop tears them down and clears uiHandler. onResume and onNewIntent both run handleDeepLink on
 * the activity's own intent, removing each extra they handle so it is acted on only once. A fast
 * enough location starts the ticker, whose ticks count toward TIMEOUT_MS, and any touch restarts
 * that count.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.runtime.config.AppConfig;
import app.map.panel.NavigationLauncher;
import geocode.search.ui2.GeocodeSearchFragment;
import app.util4.UpdateLauncher;
import app.dashboard.coupon.CouponHolder;
import app.dashboard.ocac.PolicyCount;
import app.dashboard.carmain.CarMainFragment;
import app.dashboard.channels.AbstractDashboardActivity;
import app.dashboard.channels.DashboardChannelsWrapper;
import app.dashboard.channels.DashboardStateListener;
import app.dashboard.channels.DashboardTextFormatter;
import app.dashboard.channels.DashboardView;
import app.dashboard.channels.HomeViewPresenter;
import app.dashboard.channels.PermissionResultHandler;
import app.dashboard.view.panel.PanelState;
import app.dashboard.insurance.ocac.ViewModeHolder;
import app.insurance.kiosk.viewmodel.InsuranceFragment;
import app.cuk.events.HideCukEvent;
import insurance.yu.dialog.InsuranceDiscountDialog;
import yu.buy.resume.PriceCalculator;
import yu.util.YuDriveStyleFormatter;
import app.dashboard.mvp.BasePresenterApi;
import app.coupon.base.BaseTabFragment;
import app.dashboard.power.CountdownFormatter;
import app.dashboard.power.PowerSettingsChecker;
import app.vendor.huawei.dialogs.ProtectedAppsFeature;
import app.vendor.miui.dialogs.MiuiDialogsFeature;
import app.dashboard.overlay.OverlayPermissionDialogFragment;
import app.dashboard.search.SearchFragment;
import app.config.build.UserAccountStore;
import app.rules.TermsStatementsHelper;
import app.analytics2.Analytics;
import app.events2.EventBus;
import app.events2.LastLocationStore;
import app.location.status.StatusHolder;
import app.action2.FeatureRegistry;
import app.action2.FeaturesProvider;
import app.feature.alwaysavailable.AlwaysAvailableFeaturesKt;
import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.feature.terms.TermsFeature;
import app.geocode2.WaypointsGeocodeKt;
import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.dashboard.profile.DashboardData;
import app.dashboard.profile.code.ScreenAction;
import app.permission.ui.PermissionRequester;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.PrefsKt;
import app.sound.engine.SoundMode;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.TtsStateVerificator;
import app.sound.engine.tts.TtsErrorDialog;
import app.addcar.AnalyticsEvent;
import app.analytics.model.EventSource;
import app.ui.widgets.ScreenUtils;
import app.accessibility.AccessibilityUtil;
import app.ui.base.Refreshable;
import app.device.SpeedUtils;
import app.coroutine.lifecycle.JavaCoroutine;
import app.ticker.HandlerTicker;
import app.ticker.Ticker;
import app.push.parse.IntentNotificationParser;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.thanks.ThanksActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.UserRatingView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.custom.EasyTabLayout;

/**
 * Acts as the presenter's DashboardView, as the ticker's listener and as the session wrapper's
 * listener, since the wrapper is built with this. Several view callbacks are empty because this
 * screen has nothing to show for them.
 */
public class DashboardActivity extends AbstractDashboardActivity implements DashboardView, Ticker.TickListener, DashboardChannelsWrapper.Listener {

    /**
     * Prepended to debug messages with no separator, so a tick logs as "DashboardActivityonTick:
     * 2000".
     */
    private static final String TAG = "DashboardActivity";

    /**
     * handleDeepLink compares the intent action with this value and opens the home activity
     * through showMessage.
     */
    public static final String ACTION_GO_TO_MAP = "GO_TO_MAP";

    /**
     * handleDeepLink compares the intent action with this value and opens the preferences screen
     * from the news feature.
     */
    public static final String ACTION_GO_TO_SETTINGS = "GO_TO_SETTINGS";

    public static final String EXTRA_RETURN_TO_LAST = "RETUN_TO_LAST";

    /**
     * Bundle key under which onSaveInstanceState stores a copy of viewModes and
     * onRestoreInstanceState reads it back.
     */
    private static final String EXTRA_VIEW_MODES = "VIEW_MODES";

    public static final int REQUEST_CODE_MAIN = 7155;

    /**
     * onNewLocation compares the converted speed with >=, so exactly 20 km/h already allows the
     * auto-close timer to start.
     */
    private static final int MIN_SPEED_KMH = 20;

    /**
     * onAvatarClicked starts the tracking feature for result with this code, and onActivityResult
     * reloads the avatar on any result code.
     */
    private static final int REQUEST_CODE_AVATAR = 34567;

    private AvatarView avatarView;

    private TextView distanceText;

    private TextView rankPlaceText;

    private TextView nickText;

    private UserRatingView userRatingView;

    private TextView kmCountText;

    private TimeoutIndicator closeTimeoutIndicator;

    private View rankPlaceContainer;

    private View profileDetailsContainer;

    private ImageView avatarButton;

    private TextView thanksCountText;

    private TextView driveStyleText;

    private ImageView progressImage;

    /**
     * Created in onCreate. Ticks and model updates are posted to it, and onStop empties its queue,
     * unlike mainHandler, which getHandler returns.
     */
    private Handler uiHandler;

    /**
     * Its usingTts live data drives showTtsError, which shows or dismisses the TTS error dialog.
     */
    private TtsStateVerificator viewModel;

    /**
     * Total time before auto-close. onCreate also uses it to seed the indicator's starting value:
     * 7500 / 1000 gives 7.5 seconds.
     */
    public static int TIMEOUT_MS = 7500;

    /**
     * Milliseconds counted since the timer started or since the last touch. It is reset by
     * dispatchTouchEvent, a collapsed panel, the timeout itself and onStop.
     */
    private int elapsedMillis = 0;

    /**
     * Set to true when replaceFragment installs a SearchFragment and to false when showFragment
     * shows one. While it is true, onNewLocation never starts the timer.
     */
    private boolean isMainFragmentShown = false;

    /**
     * A HandlerTicker with a 1000 ms period. onNewLocation starts it with init, and it stops on
     * timeout, on collapse, in cancelTimeout and in onStop.
     */
    private Ticker timeoutTimer;

    private BasePresenterApi dashboardPresenter;

    /**
     * Set in onPause and after a tab is restored, so the next showDialog leaves the backdrop
     * alone. showDialog clears it again every time it runs.
     */
    private boolean skipNextBackgroundUpdate = false;

    /**
     * Given this as its listener. onStart initializes it, and onStop uninitializes it inside a try
     * block that reports IllegalArgumentException.
     */
    private final DashboardChannelsWrapper sessionController = new DashboardChannelsWrapper(this);

    /**
     * Starts with one entry, SHOW_INSURANCE_COMPARATOR. showTasks replaces its contents in place,
     * getShownItems returns it, and it is saved and restored across recreation.
     */
    private ArrayList<ScreenAction> viewModes = new ArrayList<ScreenAction>() {
        {
            add(ScreenAction.SHOW_INSURANCE_COMPARATOR);
        }
    };

    private PermissionRequester.PermissionRequest sessionListener;

    /**
     * Returned by shouldShowChannels. It starts true, and publishModelUpdate sets it true again on
     * each model.
     */
    private boolean isDashboardEnabled = true;

    private PermissionRequester.PermissionRequest profileListener;

    private PermissionResultHandler permissionHandler = new PermissionResultHandler();

    /**
     * The navigate button logs analytics and then opens the home activity through showMessage.
     */
    private View.OnClickListener navButtonListener = this::onNavClicked;

    /**
     * The report button logs analytics and then opens MainReportActivity through showError("")
     * with no extra.
     */
    private View.OnClickListener alertButtonListener = this::onAlertClicked;

    private MiuiDialogsFeature overlayController;

    /**
     * Reads a NotificationModel from each intent handleDeepLink receives. A null result means the
     * intent has no notification to hand to notifications.
     */
    private IntentNotificationParser pushParser = new IntentNotificationParser();

    /**
     * Set in onStart and cleared in onStop, so onStop can report a stop that had no matching
     * start.
     */
    private boolean isStarted = false;

    /**
     * Bound in onCreate to the progress image. After setRank runs, onDrivestyleRefreshClicked
     * takes its place with the same behavior.
     */
    private void onDrivestyleIconClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_drivestyle_click");
        openDrivestyle();
    }

    private void onThanksClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_thx_click");
        startActivity(new Intent(this, ThanksActivity.class));
    }

    /**
     * The result comes back in onActivityResult under REQUEST_CODE_AVATAR, which triggers
     * showRewards to reload the avatar.
     */
    private void onAvatarClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_avatar_click");
        startActivityForResult(FeaturesProvider.getTrackingFeature().createIntent(getContext()), REQUEST_CODE_AVATAR);
    }

    private void onProfileClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_profile_click");
        startActivity(FeaturesProvider.getProfileFeature().createShowIntent(getContext()));
    }

    /**
     * Refreshes the fragment if it is Refreshable, then walks its child fragments the same way. It
     * returns Unit so it can serve as the Kotlin lambda in onNewIntent's forEach over the
     * top-level fragments.
     */
    private Unit refreshFragment(Fragment fragment) {
        if (fragment instanceof Refreshable) {
            ((Refreshable)fragment).refresh();
        }
        refreshChildFragments(fragment);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as refreshFragment. It is used for child fragments, and through
     * refreshChildFragments it recurses down the whole child tree.
     */
    private Unit refreshFragmentOnResult(Fragment fragment) {
        if (fragment instanceof Refreshable) {
            ((Refreshable)fragment).refresh();
        }
        refreshChildFragments(fragment);
        return Unit.INSTANCE;
    }

    /**
     * Runs on uiHandler from showModel. handleModelUpdate may post insurance dialog checks to the
     * main handler, and then the channels are enabled and a HideCukEvent is posted.
     */
    private void applyDrivingModel(DashboardData model) {
        handleModelUpdate(model);
        publishModelUpdate(model);
    }

    /**
     * Assuming each tick reports 1000 ms, the first tick gives elapsed 1000 and a display of
     * (7500-1000)/1000+1 = 7 seconds. At 7000 the display is 1. At 8000 the display is still 1,
     * because -500/1000 truncates to 0, and the timeout branch then fires.
     */
    private void onTimerTick(int millis) {
        elapsedMillis += millis;
        AppLogger.logDebug(TAG + "onTick: " + elapsedMillis);
        showTimeoutIndicator();
        closeTimeoutIndicator.setSecToFinish((TIMEOUT_MS - elapsedMillis) / 1000 + 1);

        // The collapse check comes first, so a collapsed panel only stops the countdown. It never
        // triggers the timeout action.
        if (expandState == PanelState.COLLAPSED) {
            elapsedMillis = 0;
            timeoutTimer.stop();
            closeTimeoutIndicator.setVisibility(View.GONE);
        } else if (elapsedMillis >= TIMEOUT_MS) {
            elapsedMillis = 0;
            timeoutTimer.stop();
            closeTimeoutIndicator.setVisibility(View.GONE);
            // Reached only when the panel is not collapsed and the full TIMEOUT_MS has passed
            // without a touch resetting the count.
            openDashboardTarget("");
        }
    }

    private void onDrivestyleRefreshClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_drivestyle_click");
        openDrivestyle();
    }

    private void onKmCounterDriveModeClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_km_click");
        openDrivestyle();
    }

    /**
     * Called from the setStatements coroutine callback once TermsFeature is available. The
     * activity runs in a new task, with extras built from the changed policies.
     */
    private void openStatements(ArrayList changedPolicies, TermsFeature termsFeature) {
        Intent activityForTermsChannel = termsFeature.createAppUpdateTermsIntent(this);
        activityForTermsChannel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityForTermsChannel.putExtras(TermsStatementsHelper.INSTANCE.createIntentWithAccepted(changedPolicies));
        startActivity(activityForTermsChannel);
    }

    private void refreshChildFragments(Fragment parentFragment) {
        CollectionsKt.forEach(parentFragment.getChildFragmentManager().getFragments(), it -> refreshFragmentOnResult(it));
    }

    /**
     * Fades in over 500 ms only when the indicator is hidden. It runs on every tick, so only the
     * first tick after a hide animates.
     */
    private void showTimeoutIndicator() {
        if (closeTimeoutIndicator.getVisibility() == View.INVISIBLE || closeTimeoutIndicator.getVisibility() == View.GONE) {
            closeTimeoutIndicator.setVisibility(View.VISIBLE);
            closeTimeoutIndicator.setAlpha(0);
            closeTimeoutIndicator.animate().alpha(1.0f).setDuration(500).start();
        }
    }

    /**
     * Enables the channels through shouldShowChannels and posts a HideCukEvent, with true as the
     * event's flag and as the second argument to postEvent.
     */
    private void publishModelUpdate(DashboardData model) {
        isDashboardEnabled = true;
        EventBus.postEvent(new HideCukEvent(true), true);
    }

    /**
     * Gates the overlay permission dialog in onCreate through the device support check.
     */
    private boolean isOverlayEnabled() {
        return PowerSettingsChecker.INSTANCE.isSupportedOnDevice(this);
    }

    /**
     * The tag lookup keeps a second discount dialog from being added while one is still in the
     * fragment manager. The numeric and text arguments are passed exactly as written.
     */
    private void showInsuranceDiscountDialog(boolean withCar) {
        if (getSupportFragmentManager().findFragmentByTag("InsuranceDiscountDialogFragment") == null) {
            InsuranceDiscountDialog.newInstance(100,
                    "27.09.18",
                    withCar)
                    .show(getSupportFragmentManager(), "InsuranceDiscountDialogFragment");
        }
    }

    /**
     * With a car, the dialog is shown unless the shown flag or the session-block flag is set.
     * Without a car, it is shown unless the no-car flag or the with-car shown flag is set, so
     * seeing the car dialog also suppresses the no-car one.
     */
    private void checkInsuranceDiscount(boolean withCar) {
        if (withCar) {
            if (!AppPreferencesHolder.getAppPreferences()
                    .getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_DIALOG_SHOWED) &&
                    !AppPreferencesHolder.getAppPreferences()
                            .getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_SESSION_BLOCK)) {
                showInsuranceDiscountDialog(true);
            }
        } else {
            if (!AppPreferencesHolder.getAppPreferences()
                    .getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_NO_CAR_DIALOG_SHOWED) &&
                    !AppPreferencesHolder.getAppPreferences()
                            .getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_DIALOG_SHOWED)) {
                showInsuranceDiscountDialog(false);
            }
        }
    }

    /**
     * While the notification-shown preference is false, a coupon badge with count 1 is put on the
     * OcAc tab tag.
     */
    private void checkInsuranceNotification() {
        if (!AppPreferencesHolder.getAppPreferences()
                .getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_NOTIFICATION_SHOWED)) {
            showCoupon("OcAcFragment.TAG", 1, true);
        }
    }

    /**
     * Every drive-style and km click handler ends here, logging analytics event 1301 before the
     * drive-style settings screen opens.
     */
    private void openDrivestyle() {
        AnalyticsEvent.newBuilder(1301).log();
        startActivity(FeaturesProvider.getSettingsFeature().createDriveStyleIntent(this));
    }

    /**
     * Acts only when the ticker exists and is running. elapsedMillis stays as it is until the next
     * touch, collapse, timeout or onStop resets it.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null && timeoutTimer.isRunning()) {
            timeoutTimer.stop();
            closeTimeoutIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onResume and onNewIntent, so it can run twice on the same intent. Every branch
     * removes the extras it handles, so a later pass skips them.
     */
    private void handleDeepLink(Intent intent) {
        if (intent == null) {
            AppLogger.logDebug("checkDeepLink - intent is null");
            return;
        }

        // Check push notification
        NotificationModel model = pushParser.parse(intent);

        if (model != null) {
            notifications.handleNotification(model);
        }

        /** Start fragment from external push action */
        if (intent.hasExtra("app_view_action")) {
            String url = "";
            if (intent.hasExtra("push_extra_web")) {
                url = intent.getStringExtra("push_extra_web");
                intent.removeExtra("push_extra_web");
            }
            int showAction = intent.getIntExtra("app_view_action", 0);
            if (showAction == 0 && !intent.getBooleanExtra("inside_app_source", false))
                EventBus.postTransient(EventSource.PUSH_SOURCE);
            intent.removeExtra("app_view_action");
            notifications.handleNotification(
                    new NotificationModel(-1, null, "", "", 0, showAction,
                            0, url, false, "")
            );
        }

        /** Start fragment from internal push action */
        if (intent.hasExtra("GO_TO_FRAGMENT")) {
            expandState = PanelState.EXPANDED;
            String fragIndex = intent.getStringExtra("GO_TO_FRAGMENT");
            intent.removeExtra("GO_TO_FRAGMENT");
            // findFragmentTabIndex returns -1 for an unknown tag. That case is reported along with
            // the tab count instead of selecting anything.
            if (findFragmentTabIndex(fragIndex) != -1) {
                slidingTabs.selectTab(findFragmentTabIndex(fragIndex), false);
            } else {
                AppLogger.logAndReport("DashboardActivity checkDeepLink fragments.get(fragmentTAG) is NULL | "
                        + "fragmentTAG = " + fragIndex + " | fragments.size() = " + tabs.size());
            }

        } else if (intent.hasExtra("ADDRESS")) {
            String address = intent.getStringExtra("ADDRESS");
            // The ADDRESS extra is removed only when its value is non-null. It is then shown in
            // the search view.
            if (address != null) {
                intent.removeExtra("ADDRESS");
                updateSearchView(address, true, true);
            }
        } else if (intent.hasExtra("LATITUDE")) {
            double lat = intent.getDoubleExtra("LATITUDE", 0);
            double lon = intent.getDoubleExtra("LONGITUDE", 0);
            boolean share = intent.getBooleanExtra("SHARE", false);

            // A zero in either coordinate skips both branches and leaves the extras in place. For
            // example, lat 52.2 with lon 0 opens nothing.
            if (lat != 0 && lon != 0) {
                // With SHARE_POI set, the point opens as a POI with its id and type. Otherwise it
                // becomes a selected route destination that carries the SHARE flag.
                if (intent.getBooleanExtra("SHARE_POI", false)) {
                    long poiId = intent.getLongExtra("SHARE_POI_ID", 0);
                    String type = intent.getStringExtra("SHARE_POI_TYPE");


                    intent.removeExtra("LATITUDE");
                    intent.removeExtra("LONGITUDE");
                    intent.removeExtra("SHARE_POI_ID");
                    intent.removeExtra("SHARE_POI_TYPE");
                    intent.removeExtra("SHARE_POI");

                    openPoi(poiId, type, new PelnodexLocation("point", lat, lon));
                } else {
                    GeocodeAdapter poiDest = new GeocodeAdapter();

                    poiDest.setLocation(new PelnodexLocation("point", lat, lon));
                    poiDest.setSelected(true);

                    intent.removeExtra("LATITUDE");
                    intent.removeExtra("LONGITUDE");
                    intent.removeExtra("SHARE");

                    openRouteSearch(poiDest, share);
                }
            }
        } else if (intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_GO_TO_MAP)) {
                showMessage("");
            } else if (intent.getAction().equals(ACTION_GO_TO_SETTINGS)) {
                startActivity(FeaturesProvider.getNewsFeature().createPreferencesIntent(this));
            }

            // The action is cleared after handling so the next onResume does not repeat it.
            intent.setAction(null);
        }

        /** Check should refresh Fragment action */
        if (intent.hasExtra("should_refresh_fragment") && intent.getBooleanExtra("should_refresh_fragment", false)) {
            intent.removeExtra("should_refresh_fragment");
            setProgress(123, -1);
        }
    }

    /**
     * For example, streak 3, rank 5 and a changed price lead to the with-car checks. With streak 3
     * and rank 0, the second branch applies: an invalid model during the promo leads to the no-car
     * checks. The checks are posted to the main handler and run after the current work finishes.
     */
    private void handleModelUpdate(DashboardData model) {
        if (model.getStreak() == 3 && model.getRank() > 0 && PriceCalculator.isPriceChanged(model)) {
            getHandler().post(() -> onInsuranceWithCar());
        } else if (!model.isValid() && PriceCalculator.isPromoPeriod()) {
            getHandler().post(() -> onInsuranceWithoutCar());
        }
    }

    /**
     * Searches every running service the ActivityManager reports and compares class names exactly.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void onInsuranceWithCar() {
        checkInsuranceDiscount(true);
        checkInsuranceNotification();
    }

    private void onInsuranceWithoutCar() {
        checkInsuranceDiscount(false);
        checkInsuranceNotification();
    }

    private void onNavClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_nav_click");
        showMessage("");
    }

    private void onAlertClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_alert_click");
        showError("");
    }

    /**
     * A false value dismisses any dialog with the tag. A true value shows the view model's dialog
     * only when none with that tag exists.
     */
    private void showTtsError(Boolean usingTts) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment frg = fm.findFragmentByTag("TTS_ERROR_DIALOG_TAG");
        if (!usingTts) {
            if (frg != null) {
                ((DialogFragment)frg).dismiss();
            }
            return;
        }
        if (frg != null) return;
        viewModel.getTtsStateSnapshot().show(fm, "TTS_ERROR_DIALOG_TAG");
    }

    private void onKmCounterClicked(View view) {
        Analytics.INSTANCE.logEvent(this, "Home_km_click");
        openDrivestyle();
    }

    /**
     * Showing a SearchFragment clears isMainFragmentShown, which lets onNewLocation start the
     * timer again.
     */
    @Override
    public void showFragment(Fragment fragment) {
        super.showFragment(fragment);
        if (fragment instanceof SearchFragment) {
            isMainFragmentShown = false;
        }
    }

    /**
     * Delegates to the presenter's onPause.
     */
    @Override
    public void reloadDashboard() {
        dashboardPresenter.onPause();
    }

    /**
     * Turns the geocode result into a waypoint extra for the navigation screen and then plays the
     * slide-in-right transition.
     */
    public void openRouteSearch(GeocodeAdapter poiDest, Boolean isShareLink) {
        Intent activityForTermsChannel = NavigationLauncher.INSTANCE.createIntent(this);

        activityForTermsChannel.putExtra("destination_extra", WaypointsGeocodeKt.createWaypointsGeocodeFrom(poiDest));
        activityForTermsChannel.putExtra("SHARE", isShareLink);

        startActivity(activityForTermsChannel);
        ScreenUtils.applySlideInRight(this);
    }

    @Override
    public void onTick(final int millis) {
        // Ticks are re-posted to uiHandler so the timeout logic runs on that handler. onStop
        // clears its queue, so ticks still pending at stop are dropped.
        uiHandler.post(() -> onTimerTick(millis));
    }

    /**
     * A count of zero or less goes to setSubtitle for the tag. A positive count goes to showCoupon
     * with that count.
     */
    @Override
    public void onRenewalsDotEvent(@NotNull PolicyCount policyCount) {
        if (policyCount.getCount() <= 0) {
            setSubtitle("OcAcFragment.TAG");
        } else {
            showCoupon("OcAcFragment.TAG", policyCount.getCount(), false);
        }
    }

    /**
     * The level value is used as a color resource id for the tint.
     */
    @Override
    public void setLevel(final int level) {
        progressImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), level));
    }

    @Override
    public void setLevelProgress(final int rankingPlace, final int peopleCount) {
        rankPlaceContainer.setVisibility(View.VISIBLE);
        rankPlaceText.setText(CountdownFormatter.rankingText(this, rankingPlace, peopleCount));
    }

    /**
     * The text argument is not used. The home activity opens as single-top with a slide-in-right
     * transition.
     */
    @Override
    public void showMessage(String text) {
        Intent intent = new Intent(App.getContext(), AppConfig.getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
        ScreenUtils.applySlideInRight(this);
    }

    /**
     * The backdrop changes only while the first tab is selected or no tab is selected yet, since
     * -1 < 1, and only when no skip is pending. The URL is chosen by the current orientation.
     */
    @Override
    public void showDialog(final String portraitImageUrl, final String landscapeImageUrl) {
        if (!skipNextBackgroundUpdate && (slidingTabs != null && slidingTabs.getLastSelected() < 1)) {
            setBackdropUrl(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeImageUrl : portraitImageUrl);
        }
        skipNextBackgroundUpdate = false;
    }

    @Override
    public void setCounter(int count) {
        String text = DashboardTextFormatter.formatPoints(getContext(), count, false);
        kmCountText.setText(text);
    }

    @Override
    public void showEmptyState() {
        rankPlaceContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the live list that showTasks mutates and that the restore step may replace, not a
     * copy.
     */
    @Override
    public List<ScreenAction> getShownItems() {
        return viewModes;
    }

    @Override
    public void showModel(@NotNull DashboardData data) {
        // Posted to uiHandler, so a model arriving after onStop is discarded along with the rest
        // of its queue.
        uiHandler.post(() -> applyDrivingModel(data));
    }

    /**
     * Same rule as onRenewalsDotEvent, applied to the general coupons tag with the coupon count.
     */
    @Override
    public void onDashboardEvent(CouponHolder couponHolder) {
        if (couponHolder.getCouponsSize() <= 0) {
            setSubtitle("GeneralCouponsFragment");
        } else {
            showCoupon("GeneralCouponsFragment", couponHolder.getCouponsSize(), true);
        }
    }

    @Override
    public void setPoints(int points) {
        thanksCountText.setText(CountdownFormatter.formatNumber(points));
    }

    /**
     * Every touch resets the countdown to a full TIMEOUT_MS. Scroll listeners get the event only
     * when isDrawerOpen is false and isDrawerOpened is true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppLogger.logDebug(TAG + "dispatchTouchEvent: ");
        elapsedMillis = 0;

        if (!drawerController.isDrawerOpen() && drawerController.isDrawerOpened()) {
            for (DashboardStateListener listener : scrollListeners) {
                listener.onTouch(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * A non-empty text becomes a boolean extra key set to true, and an empty or null text adds
     * nothing.
     */
    @Override
    public void showError(String text) {
        Intent intent = new Intent(DashboardActivity.this, MainReportActivity.class);
        if (text != null && !text.isEmpty()) {
            intent.putExtra(text, true);
        }

        startActivity(intent);
        ScreenUtils.applySlideInLeft(this);

    }

    /**
     * Returns the inherited mainHandler. Work posted here survives onStop's clearing of uiHandler.
     */
    @Override
    public Handler getHandler() {
        return mainHandler;
    }

    /**
     * Replaces the contents in place, which keeps the list instance the same, and then broadcasts
     * the new list in a ViewModeHolder.
     */
    @Override
    public void showTasks(List<ScreenAction> items) {
        viewModes.clear();
        viewModes.addAll(items);
        EventBus.postTransient(new ViewModeHolder(items));
    }

    @Override
    public void setDistance(int progress) {
        distanceText.setText(DashboardTextFormatter.getDistanceLevelTitle(this, progress));
    }

    /**
     * Starts the navigation screen with the POI location, id and type, and sets SHARE_POI to true.
     */
    public void openPoi(long poiId, String type, ILocation location) {
        Intent activityForTermsChannel = NavigationLauncher.INSTANCE.createIntent(this);

        activityForTermsChannel.putExtra("poi_location", location);
        activityForTermsChannel.putExtra("poi_id", poiId);
        activityForTermsChannel.putExtra("poi_type", type);
        activityForTermsChannel.putExtra("SHARE_POI", true);

        startActivity(activityForTermsChannel);
        ScreenUtils.applySlideInRight(this);
    }

    /**
     * Adds one tab view per entry in tabs and keys each fragment class by its index. Both the
     * normal and the shimmer icon and title get the same resources.
     */
    @Override
    public Map<Integer, Class<? extends BaseTabFragment>> buildFragmentClassMap(EasyTabLayout slidingTabs) {
        Map<Integer, Class<? extends BaseTabFragment>> fragments = new HashMap<>();

        CollectionsKt.forEachIndexed(tabs, (index, tab) -> {
            View tabView = slidingTabs.addTab(R.layout.layout_navigation_tab);

            ((ImageView)tabView.findViewById(R.id.icon)).setImageResource(tab.getIconRes());
            ((TextView)tabView.findViewById(R.id.title)).setText(tab.getNameRes());
            ((ImageView)tabView.findViewById(R.id.iconShimmer)).setImageResource(tab.getIconRes());
            ((TextView)tabView.findViewById(R.id.titleShimmer)).setText(tab.getNameRes());

            fragments.put(index, tab.getFragmentClass());

            return Unit.INSTANCE;
        });

        return fragments;
    }

    /**
     * Reloads the avatar with its timestamp. The button shows the edit icon when an avatar URL
     * exists and the add icon when it is null.
     */
    @Override
    public void showRewards() {
        UserAccountStore userAccountStore = UserAccountStore.INSTANCE;
        String avatarUrl = userAccountStore.getUserProfile().getAvatarUrl();
        long timestamp = userAccountStore.getUserProfile().getAvatarTimestamp();
        avatarView.loadAvatarWithTimestamp(avatarUrl, timestamp);
        if (avatarUrl != null) {
            avatarButton.setImageResource(R.drawable.edit);
        } else {
            avatarButton.setImageResource(R.drawable.add_avatar);
        }
    }

    /**
     * Installing a SearchFragment marks the main fragment as shown and stops any running
     * countdown.
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        super.replaceFragment(fragment);
        if (fragment instanceof SearchFragment) {
            isMainFragmentShown = true;
            cancelTimeout();
        }
    }

    @Override
    public void hideLoading() { /* do nothing */ }

    @Override
    public void setTitle(final String title) {
        nickText.setText(title);
    }

    /**
     * The three request codes are checked separately and regardless of resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TtsErrorDialog.REQUEST_CODE) {
            SoundPlayer2.startEngineWithRestart(SoundMode.TTS, true);
        }
        if (requestCode == AccessibilityUtil.REQUEST_CODE) {
            AccessibilityUtil.trackAccessibilityEnabled(this);
        }
        if (requestCode == REQUEST_CODE_AVATAR) {
            showRewards();
        }
    }

    /**
     * Views are looked up before any listener is attached. The ticker is created after
     * closeTimeoutIndicator, which it updates on each tick. Zero ids are only logged, and start-up
     * continues.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(TtsStateVerificator.class);
        viewModel.getUsingTts().observe(this, this::showTtsError);
        overlayController = new MiuiDialogsFeature(this);
        addController(new ProtectedAppsFeature(this));
        dashboardPresenter = new HomeViewPresenter(this);
        uiHandler = new Handler();
        avatarView = (AvatarView)findViewById(R.id.avatarView);
        avatarButton = (ImageView)findViewById(R.id.avatarButton);
        distanceText = (TextView)findViewById(R.id.rankText);
        rankPlaceText = (TextView)findViewById(R.id.rankPlaceTe);
        nickText = (TextView)findViewById(R.id.nickText);
        userRatingView = (UserRatingView)findViewById(R.id.userRating);
        kmCountText = (TextView)findViewById(R.id.km_count);
        thanksCountText = (TextView)findViewById(R.id.thanks_count);
        driveStyleText = (TextView)findViewById(R.id.yu_styleText);
        progressImage = (ImageView)findViewById(R.id.yu_progress);
        kmCountText.setOnClickListener(view -> onKmCounterClicked(view));
        progressImage.setOnClickListener(view -> onDrivestyleIconClicked(view));
        rankPlaceContainer = findViewById(R.id.rankPlaceContainer);
        profileDetailsContainer = findViewById(R.id.profile_details_container);
        closeTimeoutIndicator = (TimeoutIndicator)findViewById(R.id.closeTimeoutIndicator);
        closeTimeoutIndicator.setSecOnBegining((float)TIMEOUT_MS / 1000);
        thanksCountText.setOnClickListener(view -> onThanksClicked(view));
        avatarView.setOnClickListener(view -> onAvatarClicked(view));
        profileDetailsContainer.setOnClickListener(view -> onProfileClicked(view));
        navigateButton.setOnClickListener(navButtonListener);
        reportButton.setOnClickListener(alertButtonListener);
        timeoutTimer = new HandlerTicker(1000);
        timeoutTimer.setListener(this);

        UserAccountStore userAccountStore = UserAccountStore.INSTANCE;
        if (userAccountStore.getActivationId() == 0) {
            AppLogger.logException(new IllegalStateException("ActivationId shouldnt be zero"));
        }
        if (userAccountStore.getUserId() == 0) {
            AppLogger.logException(new IllegalStateException("UserId shouldnt be zero"));
        }
        if (RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.GPS_LOCATION)) {
            UpdateLauncher.launch(this);
        }
        // The overlay dialog is shown on every onCreate while the device check passes, unless one
        // with its tag is already present. The stored count is only incremented.
        if (isOverlayEnabled() && getSupportFragmentManager().findFragmentByTag("OverlayWindowDialogFrag") == null) {
            int count = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.DIALOG_OVERLAY_COUNT);

            new OverlayPermissionDialogFragment().show(getSupportFragmentManager(), "OverlayWindowDialogFrag");
            PrefsKt.setPref(PreferenceKey2.DIALOG_OVERLAY_COUNT, count + 1);
        }

        // The accessibility dialog is shown only while its counter is below 1, so it appears at
        // most once. It also needs accessibility disabled and the auto-run preference set.
        if (RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.GMAPS_PARTICIPATION)) {
            int dialogGmapsCounter = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.DIALOG_ACCERSIBILITY_COUNT);

            if (AccessibilityUtil.isAccessibilityDisabled(this) && dialogGmapsCounter < 1 &&
                    AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS)) {
                AccessibilityUtil.showAccessibilityDialog(this);
                AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DIALOG_ACCERSIBILITY_COUNT, dialogGmapsCounter + 1);
            }
        }

        this.getWindow().setWindowAnimations(R.style.FadeAnimationStyle);

        // getInt returns 0 when the key is absent, so this may select the first tab.
        // onRestoreInstanceState repeats the restore with -1 as its default.
        if (savedInstanceState != null) {
            int lastPage = savedInstanceState.getInt("GO_TO_FRAGMENT");
            if (slidingTabs.getTabAt(lastPage) != null) {
                slidingTabs.selectTab(lastPage, false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Merges the new action and extras into the activity's own intent, so the handleDeepLink
        // pass in onResume sees the same data. Extras consumed here are removed, so that second
        // pass skips them.
        getIntent().setAction(intent.getAction());
        getIntent().putExtras(intent);
        handleDeepLink(getIntent());
        CollectionsKt.forEach(getSupportFragmentManager().getFragments(), it -> refreshFragment(it));
    }

    /**
     * The location goes to notifications even when it is null. The timer starts only when moving
     * at 20 km/h or more, the status is not INACTIVE, no forced update is pending, no search
     * fragment is installed, the timer is idle and the panel is expanded.
     */
    @Override
    public void onNewLocation(ILocation location) {
        notifications.setLocation(location);

        if (location != null && SpeedUtils.msToKmh(location.getSpeed()) >= MIN_SPEED_KMH && LastLocationStore.INSTANCE.getState() != StatusHolder.Status2.INACTIVE &&
                !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.FORCE_UPDATE_APP) && !isMainFragmentShown && !timeoutTimer.isRunning() && expandState == PanelState.EXPANDED) {
            timeoutTimer.init();
        }
    }

    /**
     * Makes the next showDialog skip one backdrop update.
     */
    @Override
    public void onPause() {
        super.onPause();
        skipNextBackgroundUpdate = true;
    }

    /**
     * Results go to the handler, then to the content_frame fragment, then to CarMainFragment's
     * handler when that is the fragment, and finally to InsuranceFragment children one level down.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults, getApplicationContext());
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (frag != null) {
            frag.onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (frag instanceof CarMainFragment) {
                ((CarMainFragment)frag).handlePermissionsResult(requestCode, permissions, grantResults);
            }

            for (Fragment fragment : frag.getChildFragmentManager().getFragments()) {
                if (fragment instanceof InsuranceFragment) {
                    ((InsuranceFragment)fragment).handlePermissionResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A -1 default means a missing key selects nothing. When a tab is restored, the
            // following backdrop update is skipped.
            int lastPage = savedInstanceState.getInt("GO_TO_FRAGMENT", -1);

            if (slidingTabs.getTabAt(lastPage) != null) {
                slidingTabs.selectTab(lastPage, false);
                skipNextBackgroundUpdate = true;
            }
            Serializable savedItems = savedInstanceState.getSerializable(EXTRA_VIEW_MODES);
            if (savedItems != null) {
                // The restored list replaces the viewModes field, so the list showTasks mutates
                // from then on is the restored instance.
                viewModes = (ArrayList<ScreenAction>)savedItems;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleDeepLink(getIntent());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the selected tab and a copy of viewModes before calling super.
        outState.putInt("GO_TO_FRAGMENT", slidingTabs.getLastSelected());
        outState.putSerializable(EXTRA_VIEW_MODES, new ArrayList<>(viewModes));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The controllers and presenter initialize before super.onStart. The presenter is then
        // told it is not visible.
        isStarted = true;
        sessionController.initialize();
        dashboardPresenter.initialize();
        dashboardPresenter.onVisibilityChanged(false);
        overlayController.initialize();

        // With no tab selected yet, the first tab is selected.
        if (slidingTabs.getLastSelected() == -1) {
            slidingTabs.selectTab(0, false);
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop without a matching start is only reported, and teardown continues.
        if (!isStarted) {
            CrashReporter.logException(new IllegalStateException("Dashboard onStop called without onStart"));
        }
        isStarted = false;
        // Resets the countdown, hides the indicator and stops the ticker before the controllers
        // uninitialize.
        elapsedMillis = 0;
        closeTimeoutIndicator.setVisibility(View.GONE);
        timeoutTimer.stop();
        try {

            sessionController.uninitialize();
        } catch (IllegalArgumentException e) {
            CrashReporter.logException(e);
        }
        try {
            dashboardPresenter.uninitialize();
        } catch (IllegalArgumentException e) {
            CrashReporter.logException(e);
        }

        overlayController.uninitialize();
        // Drops pending ticks and model updates posted to uiHandler, so none run after the
        // activity stops.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the loading-too-long toast through the main handler.
     */
    @Override
    public void showContent() {
        getHandler().post(() -> Toast.makeText(App.getContext(), R.string.loading_too_long, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void setBadge(final int level) {
        userRatingView.setRating((level));
    }

    @Override
    public boolean shouldShowChannels() {
        return isDashboardEnabled;
    }

    @Override
    public void recreate() {
        AppLogger.logDebug("DashboardRecreate recreate - " + recreating + " current: " + currentNightMode);
        super.recreate();
    }

    /**
     * With CommonService running, the manual recreate happens. Otherwise the registry's service
     * class is started, a start failure is reported, and no recreate happens on that path.
     */
    @Override
    public void requestManualRecreate() {
        AppLogger.logDebug("DashboardRecreate requestManualRecreate");
        if (isServiceRunning(CommonService.class)) {
            super.requestManualRecreate();
            recreate();
        } else {
            try {
                startService(new Intent(this, FeatureRegistry.INSTANCE.getCommonServiceClass()));
            } catch (IllegalStateException e) {
                CrashReporter.logException(e);
            }
        }
    }

    @Override
    public void setStatements(@NotNull ArrayList<StatementType> changedPolicies) {
        // Fetches TermsFeature through a suspend call in the lifecycle scope, then opens the
        // statements screen with the changed policies.
        JavaCoroutine.<TermsFeature>fromSuspendCall(cn -> AlwaysAvailableFeaturesKt.get(TermsFeature.class, cn))
                .withCallback(termsFeature -> openStatements(changedPolicies, termsFeature))
                .lifecycledStarterIn(LifecycleOwnerKt.getLifecycleScope(this))
                .launch();
    }

    /**
     * Besides showing the score, it rebinds the progress image and km counter to their drive-mode
     * handlers, which log the same event names and open the same screen.
     */
    @Override
    public void setRank(final int rank) {
        driveStyleText.setText(YuDriveStyleFormatter.formatScore(rank));
        progressImage.setOnClickListener(view -> onDrivestyleRefreshClicked(view));
        kmCountText.setOnClickListener(view -> onKmCounterDriveModeClicked(view));
    }

    /**
     * Always false, whatever the lifecycle state.
     */
    @Override
    public boolean isViewActive() {
        return false;
    }

    public void setIconResource(int resId) { /* do nothing */ }

    @Override
    public void showLoading() { /* do nothing */ }

    @Override
    public void setupVoiceSearch(@NotNull SearchView v, @NonNull GeocodeSearchFragment f) { /* do nothing */ }

    @Override
    public void hideContent() { /* do nothing */ }

    @Override
    public void showEmpty() { /* do nothing */ }

    @Override
    public void setContentAlpha(float alpha) { /* do nothing */ }

    @Override
    public void showInfo(String message) { /* do nothing */ }

    @Override
    public void showWarning(String message) { /* do nothing */ }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int provideAnalyticsId() {
        return 3;
    }

    @Override
    public void setBackgroundColor(int color) { /* do nothing */ }

    @Override
    public void showProgress(boolean show) { /* do nothing */ }

    @Override
    public void showProgress() { /* do nothing */ }

    /**
     * Always false.
     */
    @Override
    public boolean showWhenLocked() {
        return false;
    }

}
