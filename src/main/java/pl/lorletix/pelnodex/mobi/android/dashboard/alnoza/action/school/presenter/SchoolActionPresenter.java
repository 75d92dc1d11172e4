package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.presenter;

/**
 * Moves the school action on once the user has joined.
 */
public interface SchoolActionPresenter {

    void onUserJoined();
}
