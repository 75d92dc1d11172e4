/*
 * Shows the POI cancel countdown as a fragment inside a given container view. The field fragment
 * records whether a countdown fragment is currently shown. updateTime creates one only when none
 * is shown. hideNotifier swaps the container to an empty Fragment, using commitAllowingStateLoss
 * so it does not throw after the state has been saved.
 */
package app.notify.poi.data;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.log2.CrashReporter;

public class PoiNotifierFragmentController extends PoiNotifierCancelController {

    private PoiCancelDialogFragment fragment;
    private FragmentManager fragmentManager;

    private View container;

    public PoiNotifierFragmentController(View container, FragmentManager fragmentManager) {
        this.container = container;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void hideNotifier() {
        if (fragment != null) {
            fragmentManager.beginTransaction().replace(container.getId(), new Fragment()).commitAllowingStateLoss();
            fragment = null;
        }

        // After the block above, fragment is always null here, so the container is replaced with
        // an empty Fragment on every call, even when nothing was shown.
        if (fragment == null) {
            fragmentManager.beginTransaction().replace(container.getId(), new Fragment()).commitAllowingStateLoss();
            fragment = null;
        }
    }

    @Override
    public void updateTime(final int time) {
        // Later time updates are ignored while a fragment is shown, because the running animation
        // already counts down on its own.
        if (fragment == null) {
            showFragment(time);
        }
    }

    public boolean showFragment(final int time) {
        // Assigned before the transaction and cleared again if that throws, so updateTime can retry.
        fragment = PoiCancelDialogFragment.newInstance(time);

        try {
            fragmentManager.beginTransaction().replace(container.getId(), fragment).commit();
        } catch (IllegalStateException e) {
            // IllegalStateException is reported instead of propagating, and the method returns
            // false.
            CrashReporter.logException(e);
            fragment = null;
            return false;
        }

        return true;
    }

}
