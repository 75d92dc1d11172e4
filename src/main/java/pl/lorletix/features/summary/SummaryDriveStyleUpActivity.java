/*
 * Summary screen for a rise in driving style. It matches the fall screen except for its title
 * drawable, layout, type string "DriveStyleUp" and analytics id. showAchievement writes the score
 * and the formatted delta and does not check the delta's sign.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryDriveStyleUpActivity extends AchievementSummaryActivity {

  private TextView styleText;
  private TextView styleIncText;

  @Override
  public int getTitleResId() {
    return R.drawable.push_drivestyle_up_postcard;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_drive_style_up_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    // The views are looked up at display time, so a layout holding tv_style_text and
    // tv_style_inc_text must already be the content view.
    styleText = (TextView) findViewById(R.id.tv_style_text);
    styleText.setText(String.valueOf(model.getDrivestyle()));
    styleIncText = (TextView) findViewById(R.id.tv_style_inc_text);
    // The same formatDouble flags are used as on the fall screen, so a delta of -0.5 and one of
    // 0.5 pass through identical formatting.
    styleIncText.setText(NumberFormatter.formatDouble(model.getDrivestyleDelta(), true, false));
  }

  @Override
  public String getSummaryType() {
    return "DriveStyleUp";
  }

  @Override
  public int provideAnalyticsId() {
    return 76;
  }
}
