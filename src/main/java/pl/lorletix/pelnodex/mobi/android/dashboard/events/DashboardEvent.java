package pl.lorletix.pelnodex.mobi.android.dashboard.events;

/**
 * Posted when something the dashboard shows has changed and its cards should be read again.
 */
public class DashboardEvent {
}
