package pl.lorletix.pelnodex.mobi.android.dashboard.yu;

/**
 * A row of the Yu requirements screen's list.
 */
public class YuListItem {
}
