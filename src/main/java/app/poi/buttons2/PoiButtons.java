/*
 * Manages the floating panel of POI report buttons on the map, inflated lazily from a ViewStub.
 * The same six views carry two button sets: the primary set reports speed cameras, undercover
 * units, police and inspections and opens the secondary set from the accident button, while the
 * secondary set reports dangers, stopped vehicles, roadworks and accidents and then returns to the
 * primary set. Counts arrive through onStatusUpdated, selections go to a SettingsListener, and a
 * posted runnable hides the panel after a timeout.
 */
package app.poi.buttons2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.events2.LastLocationStore;
import app.location.status.StatusHolder;
import app.log2.AppLogger;
import app.map.views.OnViewInflatedListener;
import app.poi.PoiType;
import app.poi.model.PoiStatistics;
import app.util2.OrientationUtil;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.PoiButton;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class PoiButtons {
    private Activity activity;
    private OnViewInflatedListener inflatedListener;

    /**
     * Looked up again on every bind, since it may not exist until the stub is inflated; while it
     * is null, the show and hide methods return early and isVisible reports false.
     */
    private FloatingLayoutPoiButtonsView floatingLayout;
    /**
     * Content of the inflated stub, null until the first showAfterInflate or showAndInflate; a
     * ViewStub can be inflated only once, so this reference is kept for every later call.
     */
    private View buttonsView;
    private PoiButton speedCamButton;
    private PoiButton mobileSpeedCamButton;
    private PoiButton accidentButton;
    private PoiButton patrolButton;
    private PoiButton inspectionButton;
    private PoiButton naviButton;

    /**
     * When true, taps on the floating layout itself hide the panel; it is read only while buttons
     * are being bound, so a change takes effect at the next show.
     */
    private boolean hidden;
    /**
     * -1 means no height has been set; in landscape with an overlay frame, inflation is refused
     * while it stays -1, and once it is set it becomes the height of the buttons view.
     */
    private int layoutHeight = -1;
    /**
     * Latest counts from onStatusUpdated, kept here so they can be applied to buttons that are
     * bound later.
     */
    public int speedCamStat = 0;
    public int mobileSpeedCamStat = 0;
    public int patrolStat = 0;
    public int accidentStat = 0;

    public int inspectionStat = 0;
    public int naviStat = 0;


    private View.OnLayoutChangeListener layoutListener;
    private FrameLayout overlayFrame;

    /**
     * Posted on buttonsView by the show methods; the activity check skips hiding once activity is
     * null.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (activity != null)
                hide(true);
        }
    };

    /**
     * Requires all six buttons to be bound; every caller checks a button for null first.
     */
    private void applyPoiStats() {
        speedCamButton.setPoiStat(speedCamStat);
        patrolButton.setPoiStat(patrolStat);
        mobileSpeedCamButton.setPoiStat(mobileSpeedCamStat);
        accidentButton.setPoiStat(accidentStat);
        inspectionButton.setPoiStat(inspectionStat);
        naviButton.setPoiStat(naviStat);
    }

    private SettingsListener buttonListener;

    /**
     * Only the floating layout is looked up here; the buttons are found by the bind methods once
     * the panel exists.
     */
    public PoiButtons(Activity act, OnViewInflatedListener inflatedListener) {
        activity = act;
        this.inflatedListener = inflatedListener;
        floatingLayout = (FloatingLayoutPoiButtonsView) act.findViewById(R.id.view_poi_buttons_floating_layout);
        OrientationUtil.getActivityOrientation(act);
    }

    /**
     * Looks up all views again through the activity, then applies the primary set: icons, counts
     * and PoiClickListener.
     */
    private void bindButtons() {
        floatingLayout = (FloatingLayoutPoiButtonsView) activity.findViewById(R.id.view_poi_buttons_floating_layout);
        speedCamButton = (PoiButton) activity.findViewById(R.id.poiButtons_speedCam);
        mobileSpeedCamButton = (PoiButton) activity.findViewById(R.id.poiButtons_mobileSpeedCam);
        patrolButton = (PoiButton) activity.findViewById(R.id.poiButtons_patrol);
        accidentButton = (PoiButton) activity.findViewById(R.id.poiButtons_accident);
        inspectionButton = (PoiButton) activity.findViewById(R.id.poiButtons_inspection);
        naviButton = (PoiButton) activity.findViewById(R.id.poiButtons_navi);
        setupPrimaryButtons();
        attachPrimaryListeners();
        if (floatingLayout != null) {
            floatingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidden) {
                        hide(true);
                    }

                }
            });
            // setOnClickListener makes a view clickable, so this call must come after it to leave
            // the layout unclickable when the panel is not in hidden mode.
            floatingLayout.setClickable(hidden);
        }

        // In landscape with an overlay frame, the buttons view takes layoutHeight.
        if (overlayFrame != null && OrientationUtil.getActivityOrientation(activity) == OrientationUtil.Orientation.LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = buttonsView.getLayoutParams();
            layoutParams.height = layoutHeight;
            buttonsView.setLayoutParams(layoutParams);
        }
        // A listener registered before inflation is attached here, on every bind.
        if (layoutListener != null)
            buttonsView.addOnLayoutChangeListener(layoutListener);
    }

    /**
     * Same lookups and layout steps as bindButtons, but applies the secondary set with
     * ResetTimerClickListener.
     */
    private void rebindButtons() {
        floatingLayout = (FloatingLayoutPoiButtonsView) activity.findViewById(R.id.view_poi_buttons_floating_layout);
        speedCamButton = (PoiButton) activity.findViewById(R.id.poiButtons_speedCam);
        mobileSpeedCamButton = (PoiButton) activity.findViewById(R.id.poiButtons_mobileSpeedCam);
        patrolButton = (PoiButton) activity.findViewById(R.id.poiButtons_patrol);
        accidentButton = (PoiButton) activity.findViewById(R.id.poiButtons_accident);
        inspectionButton = (PoiButton) activity.findViewById(R.id.poiButtons_inspection);
        naviButton = (PoiButton) activity.findViewById(R.id.poiButtons_navi);
        setupSecondaryButtons();
        attachSecondaryListeners();
        if (floatingLayout != null) {
            floatingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidden) {
                        hide(true);
                    }

                }
            });
            floatingLayout.setClickable(hidden);
        }

        if (overlayFrame != null && OrientationUtil.getActivityOrientation(activity) == OrientationUtil.Orientation.LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = buttonsView.getLayoutParams();
            layoutParams.height = layoutHeight;
            buttonsView.setLayoutParams(layoutParams);
        }
        if (layoutListener != null)
            buttonsView.addOnLayoutChangeListener(layoutListener);
    }

    /**
     * A null patrolButton is taken to mean no buttons are bound, and setup is skipped.
     */
    private void setupPrimaryButtons() {
        if (patrolButton == null)
            return;

        applyPoiStats();
        // The police count written by applyPoiStats is overwritten with 0, so this button shows no
        // count in the primary set.
        patrolButton.setPoiStat(0);
        speedCamButton.setPoiType(PoiType.AreaPoiType.SpeedCamera.INSTANCE);
        mobileSpeedCamButton.setPoiType(PoiType.PoiKind.Undercover.INSTANCE);
        patrolButton.setPoiType(PoiType.PoiKind.Police.INSTANCE);
        accidentButton.showDanger();
        inspectionButton.setPoiType(PoiType.PoiKind.Inspection.INSTANCE);
        // The navigate button has no POI type; it gets a label and an icon here, and its own click
        // handler in attachPrimaryListeners.
        naviButton.setPoiName(activity.getResources().getString(R.string.main_button_navi));
        naviButton.setImageStyle(R.drawable.new_btn_icon_poi_navigate, R.drawable.report_darkgrey_background, 0);
    }

    private void setupSecondaryButtons() {
        if (patrolButton == null)
            return;
        // Every count is zeroed while the secondary set is shown.
        patrolButton.setPoiStat(0);
        speedCamButton.setPoiStat(0);
        mobileSpeedCamButton.setPoiStat(0);
        accidentButton.setPoiStat(0);
        inspectionButton.setPoiStat(0);
        naviButton.setPoiStat(0);


        speedCamButton.setPoiType(PoiType.PoiKind.Danger.INSTANCE);
        mobileSpeedCamButton.setPoiType(PoiType.PoiKind.StoppedVehicle.INSTANCE);
        // The patrol slot is blanked; its empty name also stops onStatusUpdated from refreshing
        // the speed camera count.
        patrolButton.setPoiName("");
        patrolButton.clearImage();
        accidentButton.setPoiType(PoiType.PoiKind.Roadworks.INSTANCE);
        // In this set the inspection slot carries the accident kind.
        inspectionButton.setPoiType(PoiType.PoiKind.Accident.INSTANCE);
        naviButton.setPoiName("");
        // The navigate slot becomes a close button that returns to the primary set through the
        // handler set in attachSecondaryListeners.
        naviButton.setImageStyle(R.drawable.close_red, R.drawable.circle_close_notify, 0);
    }

    private void attachPrimaryListeners() {
        if (patrolButton == null)
            return;
        // One listener serves the five POI buttons and tells them apart by view id.
        PoiClickListener listener = new PoiClickListener();
        speedCamButton.setOnClickListener(listener);
        mobileSpeedCamButton.setOnClickListener(listener);
        patrolButton.setOnClickListener(listener);
        patrolButton.setEnabled(true);
        accidentButton.setOnClickListener(listener);
        inspectionButton.setOnClickListener(listener);
        naviButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setButtonListener has been called.
                if (buttonListener != null)
                    buttonListener.onStart();
            }
        });
    }

    private void attachSecondaryListeners() {
        if (patrolButton == null)
            return;
        ResetTimerClickListener listener = new ResetTimerClickListener();
        speedCamButton.setOnClickListener(listener);
        mobileSpeedCamButton.setOnClickListener(listener);
        // patrolButton keeps its primary listener but is disabled, so it produces no clicks in
        // this set.
        patrolButton.setEnabled(false);
        accidentButton.setOnClickListener(listener);
        inspectionButton.setOnClickListener(listener);
        naviButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // show15 rebinds the primary set and schedules an auto-hide after 10,000 ms, that
                // is 10 s.
                show15(true, 10_000);
            }
        });
    }

    private void onPoiTypeSelected(PoiType poiType) {
        try {
            // With location tracking inactive, the user gets a toast and no report is sent.
            if (LastLocationStore.INSTANCE.getState() == StatusHolder.Status2.INACTIVE) {
                Toast.makeText(activity, R.string.no_gps, Toast.LENGTH_SHORT).show();
            } else {
                // Read once into a local, so the null check and the call use the same listener.
                SettingsListener listener = buttonListener;
                if (listener != null)
                    listener.onSettingSelected(poiType);
            }
        } catch (NullPointerException e) {
            // A NullPointerException from the state lookup, the toast or the listener is logged
            // here instead of escaping the click.
            AppLogger.logException(e);
        }
    }

    public boolean isVisible() {
        return floatingLayout == null ? false : floatingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Always rebinds the primary set, whichever set was showing, and never inflates the stub.
     */
    public void show15(boolean showAnimation, int timeoutMillis) {
        bindButtons();
        if (floatingLayout == null)
            return;
        if (showAnimation) {
            // The show animation starts 100 ms later.
            floatingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floatingLayout.animateShow();
                }
            }, 100L);
            // A timeout of 0 means no auto-hide; otherwise any pending hide is removed first so
            // only the latest timeout counts, e.g. a second call with 10,000 ms restarts the 10 s
            // countdown.
            if (timeoutMillis != 0) {
                buttonsView.removeCallbacks(hideRunnable);
                buttonsView.postDelayed(hideRunnable, timeoutMillis);
            }
        } else {
            floatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On the first call it inflates the stub, binds the primary set and notifies inflatedListener;
     * on later calls it rebinds the secondary set, which is how PoiClickListener opens that set
     * from the accident button.
     */
    public void showAfterInflate(boolean showAnimation, int timeoutMillis) {
        boolean inflated = false;
        if (buttonsView == null) {
            // In landscape with an overlay frame and no height set yet, the call returns without
            // inflating or showing anything.
            if (layoutHeight == -1 && OrientationUtil.getActivityOrientation(activity) == OrientationUtil.Orientation.LANDSCAPE && overlayFrame != null)
                return;
            buttonsView = ((ViewStub) activity.findViewById(R.id.main_poiButtons_stub)).inflate();
            bindButtons();
            inflated = true;
            inflatedListener.onViewInflated();
        } else {
            rebindButtons();
        }
        if (floatingLayout == null)
            return;
        if (showAnimation) {
            // A freshly inflated panel is animated after 100 ms; a panel that already existed
            // animates at once.
            if (inflated) {
                floatingLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatingLayout.animateShow();
                    }
                }, 100L);
            } else {
                floatingLayout.animateShow();
            }
            if (timeoutMillis != 0) {
                buttonsView.removeCallbacks(hideRunnable);
                buttonsView.postDelayed(hideRunnable, timeoutMillis);
            }
        } else {
            // Without animation the panel is simply made visible and no auto-hide is scheduled.
            floatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showAfterInflate, except that an already inflated panel is shown without rebinding,
     * so it keeps whichever button set it has.
     */
    public void showAndInflate(boolean showAnimation, int timeoutMillis) {
        boolean inflated = false;
        if (buttonsView == null) {
            if (layoutHeight == -1 && OrientationUtil.getActivityOrientation(activity) == OrientationUtil.Orientation.LANDSCAPE && overlayFrame != null)
                return;
            buttonsView = ((ViewStub) activity.findViewById(R.id.main_poiButtons_stub)).inflate();
            bindButtons();
            inflated = true;
            inflatedListener.onViewInflated();
        }
        if (floatingLayout == null)
            return;
        if (showAnimation) {
            if (inflated) {
                floatingLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatingLayout.animateShow();
                    }
                }, 100L);
            } else {
                floatingLayout.animateShow();
            }
            if (timeoutMillis != 0) {
                buttonsView.removeCallbacks(hideRunnable);
                buttonsView.postDelayed(hideRunnable, timeoutMillis);
            }
        } else {
            floatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before inflation. A pending hideRunnable stays posted and calls hide again when
     * it is due.
     */
    public void hide(boolean showAnimation) {
        if (floatingLayout == null || buttonsView == null)
            return;
        if (showAnimation)
            floatingLayout.animateHide();
        else
            floatingLayout.setVisibility(View.GONE);
    }

    /**
     * May be called off the UI thread; runOnUiThread runs the update at once when already on that
     * thread and posts it otherwise, so the counts are written and applied on the UI thread.
     */
    public void onStatusUpdated(final PoiStatistics statistics) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // speedCamStat is refreshed only when the buttons are unbound or the patrol button
                // has a name; setupSecondaryButtons sets that name to empty, which holds this one
                // count at its last value while the name stays empty.
                if (patrolButton == null || !patrolButton.getPoiName().equals(""))
                    speedCamStat = statistics.getSpeedCameraCount();
                mobileSpeedCamStat = statistics.getUndercoversCount();
                patrolStat = statistics.getPoliceCount();
                accidentStat = statistics.getDangerCount();
                inspectionStat = statistics.getInspectionCount();
                naviStat = statistics.getUsersQuantity();
                // Counts that arrive before the buttons are bound stay in the fields, and the next
                // setupPrimaryButtons applies them.
                if (speedCamButton != null) {
                    applyPoiStats();
                }
            }
        });
    }

    public void setButtonListener(SettingsListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Before inflation only one listener is kept, replacing any earlier one, and it is attached at
     * bind time; after inflation the listener is attached directly and not stored.
     */
    public void addLayoutListener(View.OnLayoutChangeListener layoutListener) {
        if (buttonsView == null) {
            this.layoutListener = layoutListener;
        } else {
            buttonsView.addOnLayoutChangeListener(layoutListener);
        }
    }

    /**
     * Before inflation the stored listener is cleared whatever the argument is; afterwards the
     * given listener is removed from the view, and the field is cleared only if it holds that same
     * listener.
     */
    public void removeLayoutListener(View.OnLayoutChangeListener layoutListener) {
        if (buttonsView == null) {
            this.layoutListener = null;
        } else {
            buttonsView.removeOnLayoutChangeListener(layoutListener);
            if (this.layoutListener == layoutListener)
                this.layoutListener = null;
        }
    }


    /**
     * Click handler for the secondary set: it reports the kind of the clicked slot, then returns
     * to the primary set through show15 with a 10 s auto-hide. Its id-to-kind mapping must match
     * setupSecondaryButtons.
     */
    public class ResetTimerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            PoiType.PoiKind poiType = null;
            if (id == speedCamButton.getId()) {
                poiType = PoiType.PoiKind.Danger.INSTANCE;
            } else if (id == mobileSpeedCamButton.getId()) {
                poiType = PoiType.PoiKind.StoppedVehicle.INSTANCE;
            } else if (id == patrolButton.getId()) {
                // the patrol button has no reset action
            } else if (id == accidentButton.getId()) {
                poiType = PoiType.PoiKind.Roadworks.INSTANCE;
            } else if (id == inspectionButton.getId()) {
                poiType = PoiType.PoiKind.Accident.INSTANCE;
            }
            // When no kind was found, nothing is reported, but the panel still returns to the
            // primary set.
            if (poiType != null)
                onPoiTypeSelected(poiType);
            show15(true, 10_000);
        }
    }

    /**
     * Click handler for the primary set; it matches views by id to the kinds set in
     * setupPrimaryButtons.
     */
    public class PoiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            PoiType.PoiKind poiType = null;
            if (id == speedCamButton.getId()) {
                poiType = PoiType.PoiKind.SpeedCamera.INSTANCE;
            } else if (id == mobileSpeedCamButton.getId()) {
                poiType = PoiType.PoiKind.Undercover.INSTANCE;
            } else if (id == patrolButton.getId()) {
                poiType = PoiType.PoiKind.Police.INSTANCE;
            } else if (id == accidentButton.getId()) {
                poiType = PoiType.PoiKind.Accident.INSTANCE;
            } else if (id == inspectionButton.getId()) {
                poiType = PoiType.PoiKind.Inspection.INSTANCE;
            }
            // The accident button sends no report: on the already inflated panel, showAfterInflate
            // rebinds the secondary set and schedules a 10 s auto-hide. An id that matches no
            // button leaves poiType null, and nothing happens.
            if (poiType instanceof PoiType.PoiKind.Accident) {
                showAfterInflate(true, 10_000);
            } else if (poiType != null) {
                onPoiTypeSelected(poiType);
            }
        }
    }

    public void release() {

    }

}
