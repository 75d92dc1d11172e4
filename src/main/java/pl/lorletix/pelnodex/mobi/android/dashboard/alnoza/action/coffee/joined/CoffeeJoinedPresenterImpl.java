package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started.CoffeeActionStartedFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success.CoffeeActionSuccessFragment;

/**
 * Picks the joined screen's content: the won coffee once CoffeeService has assigned one (its
 * assigned time is set), else the running count of driving time and thanks.
 */
public class CoffeeJoinedPresenterImpl implements CoffeeJoinedContracts.CoffeeJoinedPresenter {

    private final CoffeeJoinedContracts.CoffeeJoinedView view;

    public CoffeeJoinedPresenterImpl(CoffeeJoinedContracts.CoffeeJoinedView view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if (AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME) != 0L) {
            view.showContentFragment(CoffeeActionSuccessFragment.newInstance());
        } else {
            view.showContentFragment(CoffeeActionStartedFragment.newInstance());
        }
    }

    @Override
    public void uninitialize() {
    }
}
