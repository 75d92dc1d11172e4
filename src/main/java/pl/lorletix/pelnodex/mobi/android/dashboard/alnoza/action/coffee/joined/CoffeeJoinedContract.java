package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined;

import androidx.fragment.app.Fragment;

/**
 * The coffee action's joined screen as its child screens see it: they hand it the next screen to
 * show in their place.
 */
public interface CoffeeJoinedContract {

    void openFragment(Fragment fragment);
}
