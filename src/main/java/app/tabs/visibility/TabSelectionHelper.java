/*
 * Links a fragment to its parent TabFragment's selection events while started, and reports the
 * fragment to ScreenAnalytics when the parent tab becomes selected.
 */
package app.tabs.visibility;

import androidx.fragment.app.Fragment;

import app.analytics.screen.ActivityAnalyticsId;
import app.analytics.screen.FragmentAnalyticsId;
import app.analytics.screen.ScreenAnalytics;
import app.coupon.base.TabFragment;

public class TabSelectionHelper {
    private Fragment fragment;
    public TabFragment.TabSelectionListener listener = new TabFragment.TabSelectionListener() {
        @Override
        public void onTabSelectionChanged(boolean isSelected) {
            // Tracks only when both the host activity and the fragment carry analytics ids.
            if (isSelected && fragment.getActivity() instanceof ActivityAnalyticsId &&
                    fragment instanceof FragmentAnalyticsId) {
                ScreenAnalytics.INSTANCE.trackFragment((FragmentAnalyticsId) fragment, (ActivityAnalyticsId) fragment.getActivity());
            }
        }
    };

    public TabSelectionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onFragmentStart() {
        // Registering calls the listener at once with the current state, so an already selected
        // parent triggers tracking at start.
        if (fragment.getParentFragment() instanceof TabFragment) {
            ((TabFragment) fragment.getParentFragment()).addTabSelectionListener(listener);
        }
    }

    public void onFragmentStop() {
        if (fragment.getParentFragment() instanceof TabFragment) {
            ((TabFragment) fragment.getParentFragment()).removeTabSelectionListener(listener);
        }
    }
}
