/*
 * Shows the current drive-style score and its change for a drop in score, using the down layout,
 * tracking name and postcard.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryDriveStyleDownActivity extends SummaryBaseActivity {

    private TextView driveStyleText;
    private TextView driveStyleIncText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        driveStyleText = (TextView) findViewById(R.id.tv_style_text);
        // String.valueOf on the double keeps Java's default form, so 8.5 shows as "8.5" and 8 as
        // "8.0".
        driveStyleText.setText(String.valueOf(model.getDrivestyle()));

        driveStyleIncText = (TextView) findViewById(R.id.tv_style_inc_text);
        // The sign of the delta is not checked here; -0.5 and +0.5 go through the same
        // formatDecimal call with the same flags.
        driveStyleIncText.setText(SummaryFormatter.formatDecimal(model.getDrivestyleDelta(), true, false));
    }

    @Override
    protected String getTrackingName() {
        return "DriveStyleDown";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_drive_style_down_summary;
    }

    @Override
    protected int getPostcardResId() {
        return R.drawable.push_drive_style_down_postcard;
    }
}
