/*
 * Supplies tutorial pages to a view pager from a list of fragment classes, making a fresh instance
 * of a class whenever a page is asked for. As the pager changes its primary page, it tells the old
 * fragment it is inactive and the new one it is active, and sets the controller's finishing flag
 * from the last page. The class list is written to and read back from a Bundle so the pages
 * survive recreation.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import androidx.legacy.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;

public class FeatureFragmentPagerAdapter extends FragmentPagerAdapter {

    public static final String BUNDLE_FRAGMENT_CLAZZ = "pl.lorletix.pelnodex.mobi.android.ui.tutorial.FeatureFragmentPagerAdapter.FragmentClazz_";
    public static final String BUNDLE_FRAGMENT_COUNT = "pl.lorletix.pelnodex.mobi.android.ui.tutorial.FeatureFragmentPagerAdapter.FragmentClazzCount";

    /**
     * Page order equals list order; getItem(i) builds the class at index i.
     */
    private List<Class<? extends TutorialBaseFragment>> fragments = new ArrayList<>();

    private TutorialBaseFragment currentFragment;

    private TutorialController controller;

    /**
     * Starts at -1 so the first setPrimaryItem call, even for position 0, counts as a page change.
     */
    private int currentItem = -1;

    public FeatureFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setController(TutorialController controller) {
        this.controller = controller;
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends TutorialBaseFragment> clazz = fragments.get(position);

        try {
            // Needs an accessible no-argument constructor on each page class.
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean addAllFragments(Collection<? extends Class<? extends TutorialBaseFragment>> fragmentsList) {
        // Unlike addFragment, this appends without checking for duplicates.
        return fragments.addAll(fragmentsList);
    }

    public boolean addFragment(Class<? extends TutorialBaseFragment> fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            return true;
        }
        return false;
    }

    public void clearFragments() {
        fragments.clear();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this often for the same page, so the page-change callbacks run only when
        // the position actually changes.
        if (currentItem != position) {
            AppLog.log("setPrimaryItem - " + position);
            if (currentFragment != null) {
                currentFragment.onPageActiveChanged(false);
            }
            currentFragment = (TutorialBaseFragment) object;
            currentFragment.onPageActiveChanged(true);

            // On the last page the flag is set only if that fragment reports it is finishing,
            // otherwise left as it was; any other page clears it. Requires setController to have
            // been called.
            if (position == getCount() - 1) {
                if (currentFragment.isFinishing()) {
                    controller.setFinishing(true);
                }
            } else {
                controller.setFinishing(false);
            }
        }

        currentItem = position;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

        int fragmentCount = savedInstanceState.getInt(BUNDLE_FRAGMENT_COUNT);

        // Appends to the current list rather than replacing it.
        for (int i = 0; i < fragmentCount; i++) {
            Class<? extends TutorialBaseFragment> clazz = (Class<? extends TutorialBaseFragment>) savedInstanceState.getSerializable(BUNDLE_FRAGMENT_CLAZZ + i);
            fragments.add(clazz);
        }

        notifyDataSetChanged();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Three classes are stored under keys ending "_0", "_1" and "_2", with a count of 3 saved
        // under its own key.
        for (int i = 0; i < fragments.size(); i++) {
            Class<? extends TutorialBaseFragment> clazz = fragments.get(i);
            outState.putSerializable(BUNDLE_FRAGMENT_CLAZZ + i, clazz);
        }
        outState.putInt(BUNDLE_FRAGMENT_COUNT, fragments.size());
    }

    public boolean onActionButtonClick() {
        // Requires a primary page to have been set, since currentFragment is null until
        // setPrimaryItem runs.
        return currentFragment.onClick();
    }

}
