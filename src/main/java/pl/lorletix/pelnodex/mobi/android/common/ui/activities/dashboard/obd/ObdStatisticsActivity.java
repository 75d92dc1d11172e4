/*
 * Declares no fields or methods and extends no Android type.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd;

public class ObdStatisticsActivity {
}
