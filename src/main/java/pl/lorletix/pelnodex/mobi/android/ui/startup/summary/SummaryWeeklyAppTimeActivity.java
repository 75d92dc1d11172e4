/*
 * Shows the model's day count followed by its plural word in an auto-fitting text view.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryWeeklyAppTimeActivity extends SummaryBaseActivity {

    private AutofitTextView appTimeCountView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        appTimeCountView = (AutofitTextView) findViewById(R.id.tv_time_count);
        // The plural is requested without format arguments, so the number is prepended by hand: 52
        // gives "52 " plus the form chosen for 52, and 1 gives "1 " plus the form for one.
        appTimeCountView.setText(model.getDays() + " " + getResources().getQuantityString(R.plurals.weekly_app_time_days, model.getDays()));
    }

    @Override
    protected String getTrackingName() {
        return "AppTime";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weekly_app_time_summary;
    }

    @Override
    protected int getPostcardResId() {
        return R.drawable.push_time_postcard;
    }
}
