/*
 * Hosts a head-up navigation screen that a HudPresenter drives through the HudContracts.HudView
 * callbacks, turning each callback into adding, updating or removing one of five tagged fragments.
 * A fragment is looked up by tag in the support fragment manager and, where a method asks for it,
 * created on demand from the fragmentClasses table and placed in the container view that
 * fragmentContainers gives for its class. Navigation state switches the guide and progress
 * fragments on or off and resizes the guide, inform and speed containers to match. onCreate wires
 * the presenter and three buttons, onStart and onStop bracket the presenter's
 * initialize/uninitialize and a static active flag, and a lock button saves or clears a fixed
 * landscape orientation in app preferences.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.action2.AppIntents;
import app.device.DensityUtils;
import app.hud.navi.HudBaseFragment;
import app.hud.navi.HudInformFragment;
import app.hud.navi.HudProgressFragment;
import app.hud.navi.HudSpeedFragment;
import app.hud.navi.HudStatusFragment;
import app.hud.navi.NaviGuideFragment;
import app.hud.presenter.HudContracts;
import app.hud.presenter.HudPresenter;
import app.navigation.progress.NavigationInstruction;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.ui.widgets.BaseActivity;

public class HudActivity extends BaseActivity implements HudContracts.HudView {
    /**
     * Maps each fragment tag string to the class instantiated for it by getOrCreateFragment; only
     * the five tags put in the static block have entries.
     */
    private static final Map<String, Class<? extends HudBaseFragment>> fragmentClasses = new HashMap<>();
    /**
     * Maps each fragment class to the id of the layout container it is placed in;
     * applyContainerLayout also reads it to find the container views it resizes.
     */
    private static final Map<Class<? extends HudBaseFragment>, Integer> fragmentContainers = new HashMap<>();

    static {
        fragmentClasses.put("HUD_SPEED_FRAGMENT", HudSpeedFragment.class);
        fragmentClasses.put("HUD_INFORM_FRAGMENT", HudInformFragment.class);
        fragmentClasses.put("HUD_GUIDE_FRAGMENT", NaviGuideFragment.class);
        fragmentClasses.put("HUD_PROGRESS_FRAGMENT", HudProgressFragment.class);
        fragmentClasses.put("HUD_STATUS_FRAGMENT", HudStatusFragment.class);
        fragmentContainers.put(HudSpeedFragment.class, R.id.fragment_speed_container);
        fragmentContainers.put(HudInformFragment.class, R.id.fragment_inform_container);
        fragmentContainers.put(NaviGuideFragment.class, R.id.fragment_navi_guide_container);
        fragmentContainers.put(HudProgressFragment.class, R.id.fragment_navi_progress_container);
        fragmentContainers.put(HudStatusFragment.class, R.id.fragment_status_container);
    }
    /**
     * Three shapes for the containers, each with width 0 so the weight decides their size:
     * hiddenParams has weight 0 and takes no space, while halfParams and fullParams both take
     * weight 1, with halfParams adding top and bottom margins. They are built in onCreate and stay
     * null until then.
     */
    private LinearLayout.LayoutParams hiddenParams;
    private LinearLayout.LayoutParams halfParams;
    private LinearLayout.LayoutParams fullParams;
    private HudContracts.HudLifecycle presenter;
    /**
     * Static, so other code can ask through isActive whether a HUD screen is between onStart and
     * onStop without holding the instance.
     */
    private static boolean active;
    private View closeButton;
    private View informButton;
    private ImageView lockButton;
    public static final String SITE_URL = "https://hud-info.example/_app/site/hud";
    /**
     * With true, the guide, inform and speed containers share the row with equal weight and no
     * margins; with false, the guide container collapses to zero weight and inform and speed split
     * the row, each inset by the halfParams margins. The same LayoutParams instances are set on
     * several views.
     */
    private void applyContainerLayout(boolean showAlsoTrafficInform) {
        if (showAlsoTrafficInform) {
            findViewById(fragmentContainers.get(NaviGuideFragment.class)).setLayoutParams(fullParams);
            findViewById(fragmentContainers.get(HudInformFragment.class)).setLayoutParams(fullParams);
            findViewById(fragmentContainers.get(HudSpeedFragment.class)).setLayoutParams(fullParams);
        } else {
            findViewById(fragmentContainers.get(NaviGuideFragment.class)).setLayoutParams(hiddenParams);
            findViewById(fragmentContainers.get(HudInformFragment.class)).setLayoutParams(halfParams);
            findViewById(fragmentContainers.get(HudSpeedFragment.class)).setLayoutParams(halfParams);
        }
    }
    private NaviGuideFragment getGuideFragment() {
        return (NaviGuideFragment) getOrCreateFragment("HUD_GUIDE_FRAGMENT");
    }
    /**
     * Does nothing when no fragment with this tag is attached, so removing one that was never
     * created is a no-op; commit() schedules the removal rather than running it at once.
     */
    private void removeFragment(String tag) {
        HudBaseFragment fragment = (HudBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    private HudProgressFragment getProgressFragment() {
        return (HudProgressFragment) getOrCreateFragment("HUD_PROGRESS_FRAGMENT");
    }
    private HudSpeedFragment getSpeedFragment() {
        return (HudSpeedFragment) getOrCreateFragment("HUD_SPEED_FRAGMENT");
    }
    public static boolean isActive() {
        return HudActivity.active;
    }
    @Override
    public void setDirection(int direction) {
        getSpeedFragment().updateSpeedLimit(direction);
    }
    /**
     * replace() clears whatever fragment is in the container before adding this one under the tag,
     * so each container holds one HUD fragment at a time.
     */
    private void addFragment(Fragment fragment, int container, String tag) {
        getSupportFragmentManager().beginTransaction().replace(container, fragment, tag).commit();
    }
    @Override
    public void setSpeed(int speed) {
        // A negative speed removes the speed fragment instead of showing a value, and the next
        // non-negative speed recreates it through getSpeedFragment; for example setSpeed(-1)
        // removes it and a later setSpeed(50) adds a new one showing 50.
        if (speed >= 0) {
            getSpeedFragment().updateSpeed(speed);
        } else {
            removeFragment("HUD_SPEED_FRAGMENT");
        }
    }
    private boolean hasFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }
    @Override
    public void showGuide(NavigationInstruction event) {
        // Unlike the setters, this only updates fragments that already exist, so guide events that
        // arrive while navigation is idle do not bring the guide or progress views back.
        if (hasFragment("HUD_GUIDE_FRAGMENT"))
            getGuideFragment().updateGuide(event);
        if (hasFragment("HUD_PROGRESS_FRAGMENT"))
            getProgressFragment().onGuideEvent(event);
    }
    @Override
    public void showHud() {
        // Called only for its side effect of creating and attaching the progress fragment if it is
        // not there yet.
        getProgressFragment();
    }
    @Override
    public void showNavigationActive() {
        setNaviVisible(true);
        // restoreState runs only if a progress fragment is found by tag at this point.
        if (hasFragment("HUD_PROGRESS_FRAGMENT"))
            getProgressFragment().restoreState();
    }
    @Override
    public void showDefaultState() {
        // Only the status fragment is dropped; the next showStatusMessage creates it again.
        removeFragment("HUD_STATUS_FRAGMENT");
    }
    @Override
    public void showNavigationIdle() {
        setNaviVisible(false);
    }
    /**
     * Showing creates any missing guide and progress fragments and applies the full layout; hiding
     * removes both and switches to the half layout. showNavigationActive and hideNavigation pass
     * true, and showNavigationIdle passes false.
     */
    private void setNaviVisible(boolean visible) {
        if (visible) {
            getGuideFragment();
            getProgressFragment();
            applyContainerLayout(true);
        } else {
            removeFragment("HUD_GUIDE_FRAGMENT");
            removeFragment("HUD_PROGRESS_FRAGMENT");
            applyContainerLayout(false);
        }
    }
    /**
     * Top and bottom inset for halfParams, passed through DensityUtils.dpToPx in onCreate.
     */
    private static final int MARGIN_PX = 40;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so BaseActivity's own setup runs with the flag already in
        // place.
        super.lockOrientation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hud);
        // The params must exist before any presenter callback reaches applyContainerLayout, so
        // they are built here, before the presenter is created.
        hiddenParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
        fullParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        fullParams.setMargins(0, 0, 0, 0);
        halfParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        halfParams.setMargins(0, (int) DensityUtils.dpToPx((MARGIN_PX), this), 0, (int) DensityUtils.dpToPx((MARGIN_PX), this));
        closeButton = findViewById(R.id.hud_close_button);
        informButton = findViewById(R.id.hud_inform_button);
        lockButton = findViewById(R.id.hud_lock_button);

        // The presence of HUD_SAVED_ORIENTATION, not its value, is the locked flag: a stored
        // orientation is reapplied and the lock icon shown, and the lock button reads the same
        // presence to decide which way to toggle.
        if(AppPreferencesHolder.getAppPreferences().containsPreference(PreferenceKey2.HUD_SAVED_ORIENTATION)){
            int orientation = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.HUD_SAVED_ORIENTATION);
            setRequestedOrientation(orientation);

            lockButton.setImageResource(lockIcon);
        } else {
            lockButton.setImageResource(unlockIcon);
        }

        // Created after the views are found and the params are built; the button listeners below
        // call into it.
        presenter = new HudPresenter(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onFinished();
            }
        });
        informButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppIntents.openExternalUrl(SITE_URL, HudActivity.this);
            }
        });
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no saved orientation this passes true and locks; otherwise it passes false
                // and unlocks.
                setOrientationLocked((!AppPreferencesHolder.getAppPreferences().containsPreference(PreferenceKey2.HUD_SAVED_ORIENTATION)));
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with uninitialize in onStop, so the presenter is started again on each visible
        // period of the activity.
        presenter.initialize();
        active = true;
    }
    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
        active = false;
    }
    /**
     * Returns the fragment attached under the tag, or creates one from fragmentClasses, places it
     * in its container from fragmentContainers and returns the new instance before the add
     * transaction has run. The cast to T is unchecked: callers cast again to the class they
     * expect, which must match the class registered for the tag. newInstance needs a public
     * no-argument constructor on each fragment class.
     */
    private <T extends HudBaseFragment> T getOrCreateFragment(String tag) {
        HudBaseFragment fragment = (HudBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = fragmentClasses.get(tag).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            int viewId = fragmentContainers.get(fragmentClasses.get(tag));
            addFragment(fragment, viewId, tag);
        }
        return (T) fragment;
    }
    @Override public void showStatusMessage(int textRes) {
        // Creates the status fragment again if showDefaultState removed it, then sets the text
        // resource on it.
        getStatusFragment().setStatus(textRes);
    }
    private HudStatusFragment getStatusFragment() {
        return (HudStatusFragment) getOrCreateFragment("HUD_STATUS_FRAGMENT");
    }
    @Override public void setInformBundle(Bundle bundle) {
        // The inform fragment is created on demand before the bundle is handed to it.
        getInformFragment().setInformBundle(bundle);
    }
    @Override public int provideAnalyticsId() {
        return 54;
    }
    private HudInformFragment getInformFragment() {
        return (HudInformFragment) getOrCreateFragment("HUD_INFORM_FRAGMENT");
    }
    @Override public void hideNavigation() {
        // Follows the same path as showNavigationActive, showing guide and progress with the full
        // layout, and then asks a progress fragment that is found by tag to show its content.
        setNaviVisible(true);
        if (hasFragment("HUD_PROGRESS_FRAGMENT")) {
            getProgressFragment().showContent();
        }
    }
    /**
     * Drawables for the lock button; onCreate and setOrientationLocked pick one to match whether
     * an orientation is saved.
     */
    private int unlockIcon = R.drawable.ic_lock_open;
    private int lockIcon = R.drawable.ic_lock_closed;
    /**
     * Locking picks landscape or reverse landscape from the current display rotation, requests it
     * and stores it under HUD_SAVED_ORIENTATION; unlocking requests sensor landscape, so either
     * landscape side can be used, and removes the preference. A toast joins a common prefix with
     * the locked or unlocked suffix.
     */
    private void setOrientationLocked(boolean locked) {
        // Defaults to the locked suffix; the unlock branch overwrites it.
        String toastMessage = getResources().getString(R.string.hud_orientation_toast_text_suffix_locked);
        if(locked){
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int currentScreenOrientation;
            // Rotations 0 and 90 map to SCREEN_ORIENTATION_LANDSCAPE, and 180 and 270 to
            // SCREEN_ORIENTATION_REVERSE_LANDSCAPE; for example a display at ROTATION_90 is locked
            // as plain landscape.
            if (display.getRotation() == Surface.ROTATION_0 || display.getRotation() == Surface.ROTATION_90) {
                //Set landscape orientation
                currentScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                //Set reverse landscape
                currentScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
            setRequestedOrientation(currentScreenOrientation);
            lockButton.setImageResource(lockIcon);
            // Stored so the next onCreate reapplies the same orientation and shows the lock icon.
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.HUD_SAVED_ORIENTATION, currentScreenOrientation);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            lockButton.setImageResource(unlockIcon);
            AppPreferencesHolder.getAppPreferences().removePref(PreferenceKey2.HUD_SAVED_ORIENTATION);
            toastMessage = getResources().getString(R.string.hud_orientation_toast_text_suffix_unlocked);
        }

        Toast.makeText(this, getResources().getString(R.string.hud_orientation_toast_text) + " " + toastMessage, Toast.LENGTH_SHORT).show();
    }
}
