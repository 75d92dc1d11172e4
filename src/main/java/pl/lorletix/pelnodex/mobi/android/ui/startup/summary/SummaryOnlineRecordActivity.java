/*
 * Shows the driver count from the model in an auto-fitting text view, formatted with digit
 * grouping.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryOnlineRecordActivity extends SummaryBaseActivity {

    private AutofitTextView onlineCountView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        onlineCountView = (AutofitTextView) findViewById(R.id.tv_online_count);
        onlineCountView.setText(formatCount(model.getDrivers()));
    }

    /**
     * A new DecimalFormat uses the default locale's number pattern and symbols, so the separator
     * varies by locale; with groups of three, 1234567 shows as "1,234,567" in an English locale
     * and 0 as "0".
     */
    private String formatCount(int count) {
        DecimalFormat df = new DecimalFormat();
        df.setGroupingSize(3);
        return df.format(count);
    }

    @Override
    protected String getTrackingName() {
        return "OnlineRecord";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_record_summary;
    }

    @Override
    protected int getPostcardResId() {
        return 0;
    }
}
