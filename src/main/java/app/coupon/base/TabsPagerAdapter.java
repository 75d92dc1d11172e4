/*
 * Pager adapter that builds one fragment per entry of a tab-key-to-class map by reflection and
 * keeps weak references to the pages currently instantiated. Page positions follow the map's key
 * iteration order, so the map type passed in decides the tab order. Once the cache holds as many
 * fragments as there are pages, it notifies the TabsInstantiatedListener.
 */
package app.coupon.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Adapter widoku pagera zakładek
 */
public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    private Object[] tabKeys;
    private Map<String, Class<? extends Fragment>> tabClasses;
    private SparseArray<WeakReference<Fragment>> cachedFragments = new SparseArray<>();
    private boolean isInstantiated = false;
    private TabsInstantiatedListener instantiatedListener;

    public TabsPagerAdapter(FragmentManager fm, Map<String, Class<? extends Fragment>> tabClasses,
                            TabsInstantiatedListener instantiatedListener) {
        super(fm, 1);
        this.instantiatedListener = instantiatedListener;
        setFragments(tabClasses);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the page is torn down, so getCachedFragment returns null for it
        // afterwards.
        cachedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabKeys.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Creates a fresh instance just to read its title; each tab class must extend
        // PresenterTabFragment or the cast throws ClassCastException.
        return ((PresenterTabFragment) getItem(position)).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeakReference reference = new WeakReference<>((Fragment) super.instantiateItem(container, position));
        cachedFragments.put(position, reference);
        // Fires on every instantiation while the cache is full: with three tabs, after positions
        // 0, 1 and 2 are cached, and again whenever a destroyed page is recreated.
        if (cachedFragments.size() >= this.getCount()) {
            instantiatedListener.onTabsInstantiated();
        }
        return reference.get();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Needs an accessible no-argument constructor; on failure the stack trace is printed
            // and null is returned.
            return tabClasses.get(tabKeys[position]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Fragment getCachedFragment(int position) {
        return cachedFragments.get(position) != null ? cachedFragments.get(position).get() : null;
    }

    public void setFragments(Map<String, Class<? extends Fragment>> tabClasses) {
        this.tabClasses = tabClasses;
        this.tabKeys = tabClasses.keySet().toArray();
    }
}
