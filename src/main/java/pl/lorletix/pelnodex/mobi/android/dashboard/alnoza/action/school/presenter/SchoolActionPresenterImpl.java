package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.presenter;

import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event.SchoolEventContainer;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event.TimerSubFragment;

/**
 * A joined user waits for the action's start: the container swaps the join module for the timer.
 */
public class SchoolActionPresenterImpl implements SchoolActionPresenter {

    private final SchoolEventContainer container;

    public SchoolActionPresenterImpl(SchoolEventContainer container) {
        this.container = container;
    }

    @Override
    public void onUserJoined() {
        container.setRefreshing(false);
        container.showFragment(TimerSubFragment.newInstance());
    }
}
