package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.DropletRefreshLayout;

/**
 * The school action's screen that shows one module at a time; its join module drives the
 * container's refresh indicator while the join request runs.
 */
public interface SchoolEventContainer extends DropletRefreshLayout {

    void showFragment(Fragment fragment);
}
