package pl.lorletix.pelnodex.mobi.android.common.ui.activities.contract;

/**
 * Marks an activity that hosts a requirement screen's fragments.
 */
public interface ActivityContract {
}
