/*
 * Summary screen for a first report. It shows the number of drivers from the model next to a
 * plural word chosen by that number. It also gives AchievementSummaryActivity its title drawable,
 * its layout, the type "Report" and its analytics id.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.TextView;

import app.summary.AchievementSummaryActivity;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryFirstReportActivity extends AchievementSummaryActivity {

    private TextView driversCount;
    private TextView driversText;

    @Override
    public int getTitleResId() {
        return R.drawable.push_first_postcard;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_first_report_summary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout id that getLayoutResId returns is set here right after super.onCreate.
        setContentView(R.layout.activity_first_report_summary);
    }

    @Override
    public void showAchievement(AchievementPushModel model) {
        driversCount = (TextView) findViewById(R.id.tv_drivers_count);
        driversText = (TextView) findViewById(R.id.tv_drivers_text);
        // getQuantityString picks the plural form from the driver count but gets no format
        // arguments, so the number itself is written separately into driversCount.
        driversText.setText(getResources().getQuantityString(R.plurals.first_report_plural_drivers,
                                                             model.getDrivers()));
        // The count is shown with String.valueOf, so the sample value 3 gives "3".
        driversCount.setText(String.valueOf(model.getDrivers()));
    }

    @Override
    public String getSummaryType() {
        return "Report";
    }

    @Override
    public int provideAnalyticsId() {
        return 77;
    }

}
