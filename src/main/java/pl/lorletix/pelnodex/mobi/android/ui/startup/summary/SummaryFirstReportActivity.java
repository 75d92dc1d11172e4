/*
 * Shows the driver count from the model as a number and a matching plural word, with the
 * first-report postcard.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryFirstReportActivity extends SummaryBaseActivity {

    private TextView driversCountView;
    private TextView driversTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getLayoutResId returns, right after the base onCreate.
        setContentView(R.layout.activity_first_report_summary);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        driversCountView = (TextView) findViewById(R.id.tv_drivers_count);
        driversTextView = (TextView) findViewById(R.id.tv_drivers_text);

        // No format arguments are passed, so the plural supplies only the word form for the count;
        // for example, 3 drivers selects the form for 3. The number itself goes into the separate
        // count view.
        driversTextView.setText(getResources().getQuantityString(R.plurals.first_report_plural_drivers, model.getDrivers()));
        driversCountView.setText(String.valueOf(model.getDrivers()));
    }

    @Override
    protected String getTrackingName() {
        return "Report";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_first_report_summary;
    }

    @Override
    protected int getPostcardResId() {
        return R.drawable.push_first_postcard;
    }
}
