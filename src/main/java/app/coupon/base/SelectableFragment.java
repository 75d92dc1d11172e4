/*
 * Child fragment that, through TabSelectionHelper, follows its parent tab's selection while
 * started, so the screen is tracked in analytics when that tab becomes selected.
 */
package app.coupon.base;

import androidx.fragment.app.Fragment;

import app.analytics.screen.FragmentAnalyticsId;
import app.tabs.visibility.TabSelectionHelper;

public abstract class SelectableFragment extends Fragment implements FragmentAnalyticsId {
    public static final int FRAGMENT_CODE_A = 36574;
    public static final int FRAGMENT_CODE_B = 47685;
    private TabSelectionHelper tabSelectionHelper = new TabSelectionHelper(this);

    @Override
    public void onStart() {
        super.onStart();
        tabSelectionHelper.onFragmentStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        tabSelectionHelper.onFragmentStop();
    }

}
