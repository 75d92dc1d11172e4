package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

/**
 * The host of an action's screens that shows their refresh indicator while a request runs.
 */
public interface DropletRefreshLayout {

    void setRefreshing(boolean refreshing);
}
