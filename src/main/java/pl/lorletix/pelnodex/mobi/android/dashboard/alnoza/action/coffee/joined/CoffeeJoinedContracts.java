package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined;

import androidx.fragment.app.Fragment;

/**
 * View and presenter of the coffee action's joined screen.
 */
public interface CoffeeJoinedContracts {

    interface CoffeeJoinedView {
        void showContentFragment(Fragment fragment);
    }

    interface CoffeeJoinedPresenter {
        void initialize();

        void uninitialize();
    }
}
