/*
 * Hosts one HUD inform panel as a child fragment and routes inform bundles to it. Each bundle
 * names its child by INFORM_FRAGMENT_TAG, and fragmentTypes maps that tag to the class to create.
 * Before the view exists, setInformBundle parks the bundle in the fragment's arguments, and
 * onViewCreated replays it. After that, a bundle without ICON_KEY removes the named child, and a
 * bundle with an icon finds or creates the child and calls updateInform.
 */
package app.hud.navi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.log2.AppLogger;
import hud.inform.BaseHudInformFragment;
import hud.inform.HudNearestInformFragment;
import hud.inform.HudNormalInformFragment;

public class HudInformFragment extends HudBaseFragment {
    public static final String INFORM_FRAGMENT_TAG = "HUD_INFORM_FRAGMENT";
    public static final String ICON_KEY = "HudNormalInformFragmentIcon";
    public static final String DIRECTION_KEY = "HudNormalInformFragmentDirection";
    public static final String DISTANCE_KEY = "HudNormalInformFragmentDistance";
    public static final String SECTION_DISTANCE_KEY = "HudNormalInformFragmentSectionDistance";
    /**
     * Maps tag to class and is filled in the constructor; getOrAddFragment instantiates the mapped
     * class through its no-argument constructor.
     */
    private final Map<String, Class<? extends BaseHudInformFragment>> fragmentTypes = new HashMap<>();
    /**
     * Set in onViewCreated; it decides whether setInformBundle applies a bundle now or stores it
     * in the arguments.
     */
    private boolean viewCreated;

    public HudInformFragment() {
        fragmentTypes.put(HudNearestInformFragment.TAG, HudNearestInformFragment.class);
        fragmentTypes.put(HudNormalInformFragment.TAG, HudNormalInformFragment.class);
    }

    private BaseHudInformFragment getOrAddFragment(String tag) {
        // Reuses a child already attached under this tag, so repeated bundles update one instance
        // instead of stacking new ones.
        BaseHudInformFragment fragment = (BaseHudInformFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = fragmentTypes.get(tag).newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            AppLogger.logDebug("HudInforming switching to fragment " + tag);
            // commitAllowingStateLoss lets the add go through even after the host's state was
            // saved; such a transaction is not kept across a restore.
            getChildFragmentManager().beginTransaction().add(R.id.content_container, fragment, tag).commitAllowingStateLoss();
        }
        return fragment;
    }

    public static HudInformFragment newInstance() {
        return new HudInformFragment();
    }

    private void removeFragment(String tag) {
        BaseHudInformFragment fragment = (BaseHudInformFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            AppLogger.logDebug("HudInforming remove fragment " + tag);
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_inform, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before replaying the arguments, otherwise setInformBundle would store the bundle
        // again instead of showing it.
        viewCreated = true;
        if (getArguments() != null) {
            setInformBundle(getArguments());
        }
    }

    public void setInformBundle(Bundle informBundle) {
        if (viewCreated) {
            String tag = (String) informBundle.get(INFORM_FRAGMENT_TAG);
            // A bundle without an icon removes the child panel for its tag; removing a tag that is
            // not attached does nothing.
            if (informBundle.get(ICON_KEY) == null) {
                removeFragment(tag);
            } else {
                BaseHudInformFragment fragment = getOrAddFragment(tag);
                fragment.updateInform(informBundle);
            }
        } else {
            // view not ready yet, keep the bundle until onViewCreated
            if (getArguments() == null) {
                setArguments(informBundle);
            } else {
                // Clears and refills the existing arguments so only the latest bundle is replayed
                // and no keys from an older bundle survive.
                getArguments().clear();
                getArguments().putAll(informBundle);
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return INFORM_FRAGMENT_TAG;
    }
}
