/*
 * Shows the confirmation count from the model as a number with a plural word beside it.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryWeeklyConfirmsActivity extends SummaryBaseActivity {

    private TextView thanksTextView;
    private TextView tvThanksCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        tvThanksCount = (TextView) findViewById(R.id.tv_thanks_count);
        thanksTextView = (TextView) findViewById(R.id.tv_thanks_text);

        // Read once, so the number shown and the quantity used to pick the plural are the same
        // value.
        int confirmations = model.getConfirmations();

        tvThanksCount.setText(String.valueOf(confirmations));
        // No format arguments are passed, so the plural string holds only the word; for 2
        // confirmations the count view shows "2" and this view shows the form chosen for 2.
        thanksTextView.setText(getResources().getQuantityString(R.plurals.weekly_confirms_plural_thanks, confirmations));
    }

    @Override
    protected String getTrackingName() {
        return "Confirms";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weekly_confirms_summary;
    }

    @Override
    protected int getPostcardResId() {
        return R.drawable.push_good_week_postcard;
    }
}
