package pl.lorletix.pelnodex.mobi.android.common.ui.activities.summary;

/**
 * The screen that shows a session summary fragment; SessionSummaryActivity is the one.
 */
public interface SummaryView {
}
