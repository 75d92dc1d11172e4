package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee;

import androidx.fragment.app.Fragment;

/**
 * The coffee action's host as its screens see it: it shows their refresh indicator and swaps one
 * screen for the next.
 */
public interface CoffeeActionContract {

    interface CoffeeActionView {
        void setRefreshing(boolean refreshing);

        void replaceFragment(Fragment fragment);
    }
}
