/*
 * Shows one POI inform panel inside a swipeable container over an activity, and serves as the view
 * half of a presenter that the constructor creates. The presenter drives it through showStatus,
 * refreshStatus, switchStatus, clearStatus and dismiss. TopBarFactory builds each panel for its
 * POI; the panel is added to parentView and slid in, and on the animated paths it is detached by
 * the runnable handed to AnimationUtils2 with the hide animation. informView, shown and the
 * day/night mode are state shared across these calls; setDayNightMode only records a mode, which
 * is applied when a panel is shown or on a later refresh.
 */
package app.topbar.inform;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView;
import pl.lorletix.pelnodex.mobi.android.core.R;

import org.jetbrains.annotations.NotNull;
import app.analytics.screen2.AnalyticsScreen;
import app.device.Initializable;
import app.drive.mode.DriveMode;
import app.log2.AppLogger;
import app.pager.types.ViewMatcher;
import app.poi.model.types.MinimizeState;
import app.poi.model2.AbstractPoi;
import app.poi.model2.ActionHolder;
import x.c.e.v.g.analytics.InformActions;
import app.topbar.inform3.TopBarInformContract;
import app.topbar.inform3.TopBarInformPresenter;
import app.util4.AnimationUtils2;
import app.util4.MultiWindowChecker;

public class TopBarInformStatusViewImpl implements TopBarInformContract.TopBarInformView, Initializable {
    /**
     * Values for informType: TYPE_MAP hides nearestViews while a panel is up and reports the map
     * screen; any other value reports the report screen and leaves nearestViews alone.
     */
    public static final int TYPE_MAP = 0;
    public static final int TYPE_REPORT = 1;
    private int informType;
    private Activity activity;
    /**
     * Set INVISIBLE by showStatus and VISIBLE again by clearStatus and switchStatus, only for
     * TYPE_MAP; dismiss leaves them as they are.
     */
    private List<View> nearestViews;
    private CustomSwipeView parentView;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Returned by isStatusVisible and checked by onBackPressed; set true before the show and hide
     * animations, and false by both end runnables, by dismiss and when the factory has no panel.
     */
    private boolean shown;
    /**
     * Decides for each new panel whether parentView blocks swiping while it is shown.
     */
    private ViewMatcher swipeHelper;

    /**
     * Panel currently attached to parentView; null after dismiss, after the hide runnable, or when
     * the factory returned no panel.
     */
    private app.topbar.inform.TopBarInformView informView;

    /**
     * Mode last requested through setDayNightMode; null until the first call.
     */
    private DriveMode dayNightMode;
    /**
     * Mode last pushed to a panel, compared in refreshStatus so a panel is restyled only when the
     * requested mode changed.
     */
    private DriveMode lastDayNightMode;

    /**
     * End callback of the clearStatus slide-out, so the panel is removed only after it has left
     * the screen.
     */
    private Runnable hideEndRunnable = new Runnable() {
        @Override
        public void run() {
            parentView.removeAllViews();
            informView = null;
            shown = false;
        }
    };
    private Runnable showEndRunnable = new Runnable() {
        @Override
        public void run() {
            shown = false;
        }
    };
    private TopBarInformContract.Lifecycle presenter;

    /**
     * Both animations are loaded once here and reused for every panel; the presenter only starts
     * when initialize() is called.
     */
    public TopBarInformStatusViewImpl(Activity activity, CustomSwipeView parentView, List<View> nearestViews, @InformType int informType) {
        AppLogger.logDebug("NewInform  TopBarInformStatusViewImpl constructor");
        this.presenter = new TopBarInformPresenter(this);
        this.activity = activity;
        this.informType = informType;
        this.nearestViews = nearestViews;
        this.parentView = parentView;

        this.showAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_in_top);
        this.hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_out_top);
        this.swipeHelper = new ViewMatcher();
        parentView.setClickable(false);
    }

    private void hideNearestViews() {
        for (View v : nearestViews) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    private void showNearestViews() {
        for (View v : nearestViews) {
            v.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Used as the end callback of the switchStatus slide-out, so the next POI's panel is built
     * only after the old one has gone.
     */
    private Runnable createShowRunnable(final AbstractPoi informStatus) {
        return () -> replaceInform(informStatus);
    }

    /**
     * Any informType other than TYPE_MAP counts as the report screen.
     */
    private AnalyticsScreen currentScreenType() {
        return informType == TYPE_MAP ? AnalyticsScreen.MAP_ACTIVITY : AnalyticsScreen.REPORT_ACTIVITY;
    }

    private void notifyClosed(AbstractPoi informStatus) {
        InformActions.closeInform(informStatus, currentScreenType());
    }


    /**
     * Clears the old panel first so parentView never holds two panels at once.
     */
    private void replaceInform(final AbstractPoi informStatus) {
        informView = null;
        parentView.removeAllViews();
        showStatus(informStatus);
    }

    /**
     * Returns with shown false and nothing attached when the factory has no panel for this POI.
     * inflate must run before setDayNightMode and setInformStatus, because those fill views that
     * bindViews looks up.
     */
    @Override
    public void showStatus(final AbstractPoi informStatus) {
        this.informView = TopBarFactory.viewFor(informStatus, this.activity);
        if (informView == null) {
            shown = false;
            return;
        }
        this.informView.inflate(MultiWindowChecker.INSTANCE.isInMultiWindow(activity));
        this.informView.setDayNightMode(dayNightMode);
        this.informView.setInformStatus(informStatus);
        this.parentView.addView(informView);
        this.parentView.setBlockSwipe(swipeHelper.matchesView(informView));
        // The close callback captures this POI, so a swipe-close reports the POI that was shown
        // here.
        this.parentView.setCallback(() -> notifyClosed(informStatus));
        this.shown = true;
        // shown is already true, so isStatusVisible reports the panel during its slide-in.
        AnimationUtils2.animateWithCallback(informView, showAnimation, showEndRunnable);
        if (informType == TYPE_MAP) {
            hideNearestViews();
        }
        // Recorded so that refreshStatus skips setDayNightMode until the mode differs.
        lastDayNightMode = dayNightMode;
        InformActions.informVisible(informStatus, currentScreenType());
        if(activity instanceof MainReportActivity) {
            ((MainReportActivity) activity).updatePoiInformState(informStatus);
            ((MainReportActivity) activity).setInforming(true);
        }
    }

    /**
     * Updates the existing panel in place without animation, so a panel must already exist. A
     * MINIMIZE_ACTIVE action clears the report activity's informing flag; in that state the base
     * panel also hides its rootLayout.
     */
    @Override
    public void refreshStatus(AbstractPoi status) {
        informView.updateInformStatus(status);
        if (lastDayNightMode != dayNightMode) {
            informView.setDayNightMode(dayNightMode);
            lastDayNightMode = dayNightMode;
        }
        if (activity instanceof MainReportActivity && status instanceof ActionHolder && ((ActionHolder) status).getAction() == MinimizeState.MINIMIZE_ACTIVE) {
            ((MainReportActivity) activity).setInforming(false);
        }
    }

    @Override
    public void onNightMode() {
        dayNightMode = DriveMode.NIGHT;
    }

    /**
     * nearestViews come back straight away, while the panel itself is removed only when the
     * slide-out ends.
     */
    @Override
    public void clearStatus() {
        this.shown = true;
        AnimationUtils2.animateWithCallback(informView, hideAnimation, hideEndRunnable);
        if (informType == TYPE_MAP) {
            showNearestViews();
        }
        if(activity instanceof MainReportActivity)
            ((MainReportActivity) activity).setInforming(false);
    }

    /**
     * Slides the current panel out and shows the new POI from the end callback; showStatus hides
     * nearestViews again for TYPE_MAP.
     */
    @Override
    public void switchStatus(AbstractPoi informStatus) {
        shown = true;
        AnimationUtils2.animateWithCallback(informView, hideAnimation, createShowRunnable(informStatus));
        if (informType == TYPE_MAP) {
            showNearestViews();
        }
    }

    @Override
    public app.topbar.inform.TopBarInformView getStatusPanel() {
        return informView;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void initialize() {
        presenter.initialize();
    }

    @Override
    public boolean isStatusVisible() {
        return shown;
    }

    @Override
    public void onDayMode() {
        dayNightMode = DriveMode.DAY;
    }

    @Override
    public void uninitialize() {
        presenter.uninitialize();
    }

    /**
     * Immediate removal with no animation.
     */
    @Override
    public void dismiss() {
        parentView.removeAllViews();
        informView = null;
        shown = false;
        if(activity instanceof MainReportActivity) {
            ((MainReportActivity)activity).setInforming(false);
        }
    }

    /**
     * Returns false only when no panel exists and shown is false; otherwise it reports a close for
     * the panel's stored POI and consumes the back press.
     */
    @Override
    public boolean onBackPressed() {
        if (!shown && informView == null) {
            return false;
        }

        InformActions.closeInform(informView.getInformStatus(), currentScreenType());
        return true;
    }

    /**
     * Only stores the mode: DAY maps to day, and any other value maps to night.
     */
    @Override
    public void setDayNightMode(@NotNull DriveMode mode) {
        if (mode == DriveMode.DAY) {
            onDayMode();
        } else {
            onNightMode();
        }
    }

    /**
     * Source-retention marker for the constructor's informType; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InformType {
    }

}
