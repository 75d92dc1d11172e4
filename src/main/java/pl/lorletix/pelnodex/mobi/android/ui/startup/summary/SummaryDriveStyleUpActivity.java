/*
 * Same binding as the drive-style-down screen; only the tracking name, layout and postcard
 * drawable differ, so a change to the binding usually needs making in both.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryDriveStyleUpActivity extends SummaryBaseActivity {

    private TextView driveStyleText;
    private TextView driveStyleIncText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        driveStyleText = (TextView) findViewById(R.id.tv_style_text);
        // Default double formatting applies: 8.5 shows as "8.5" and a whole 9 as "9.0".
        driveStyleText.setText(String.valueOf(model.getDrivestyle()));

        driveStyleIncText = (TextView) findViewById(R.id.tv_style_inc_text);
        // Uses the same formatDecimal flags as the down screen, and a negative delta is shown as
        // given, with no sign check.
        driveStyleIncText.setText(SummaryFormatter.formatDecimal(model.getDrivestyleDelta(), true, false));
    }

    @Override
    protected String getTrackingName() {
        return "DriveStyleUp";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_drive_style_up_summary;
    }

    @Override
    protected int getPostcardResId() {
        return R.drawable.push_drivestyle_up_postcard;
    }
}
