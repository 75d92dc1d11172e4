/*
 * Pager adapter built from parallel lists of fragments and tab titles that are added in pairs, so
 * the same index gives a page and its title. Pages are served in the order they were added.
 */
package obd.errors.ui;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import androidx.legacy.app.FragmentPagerAdapter;

/**
 * The adapter providing view for every pager'sw page
 */

public class ObdErrorPagerAdapter extends FragmentPagerAdapter
{
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ObdErrorPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void addFragment(final Fragment fragment, final String title) {
        // Adding to both lists together keeps them the same length for getPageTitle and getItem.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }
}
