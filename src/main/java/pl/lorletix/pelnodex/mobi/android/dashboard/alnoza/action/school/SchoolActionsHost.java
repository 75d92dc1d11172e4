package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school;

/**
 * The screen that hosts the school action's screens (set on SchoolEventFragment).
 */
public interface SchoolActionsHost {
}
