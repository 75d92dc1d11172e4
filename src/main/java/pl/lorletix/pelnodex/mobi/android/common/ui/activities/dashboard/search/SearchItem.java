package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.search;

/**
 * A row of the dashboard search's result list.
 */
public interface SearchItem {
}
