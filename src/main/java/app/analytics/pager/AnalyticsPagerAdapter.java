/*
 * A fragment pager adapter that records each fragment by position as pages are instantiated and
 * forgets it when the page is destroyed. getFragment can therefore return the live fragment for a
 * position, or null. The first call to instantiateItem notifies the page listener, which lets the
 * owning pager react to the initial page.
 */
package app.analytics.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class AnalyticsPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    private AnalyticsPageListener pageListener;

    /**
     * Becomes false after the first instantiateItem and is never set back, so the listener fires
     * at most once per adapter instance.
     */
    private boolean pendingFirstPage = true;

    public AnalyticsPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    // Forgets the fragment cached for this position.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }


    // Caches the page's fragment; the first page notifies the page listener.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        if (pendingFirstPage) {
            // A listener must be set before the first page is instantiated, because it is called
            // here without a null check.
            pageListener.onFirstPageShown();
            pendingFirstPage = false;
        }
        return fragment;
    }

    /**
     * Returns null for a position that has not been instantiated yet or has already been
     * destroyed.
     */
    public Fragment getFragment(int position){
        return fragments.get(position);
    }

    public void setPageListener(AnalyticsPageListener callback) {
        this.pageListener = callback;
    }
}
