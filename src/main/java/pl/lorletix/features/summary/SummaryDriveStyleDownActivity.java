/*
 * Summary screen for a fall in driving style. It supplies its layout, its title drawable, the type
 * string "DriveStyleDown" and its analytics id to AchievementSummaryActivity. In showAchievement
 * it writes the style score and its signed delta into two text views.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryDriveStyleDownActivity extends AchievementSummaryActivity {

  private TextView styleText;
  private TextView styleIncText;

  @Override
  public int getTitleResId() {
    return R.drawable.push_drive_style_down_postcard;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_drive_style_down_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    // The views are looked up here, so this must run after a layout containing these ids has
    // become the content view.
    styleText = (TextView) findViewById(R.id.tv_style_text);
    // String.valueOf prints the double in Java's default form, so 8.5 becomes "8.5".
    styleText.setText(String.valueOf(model.getDrivestyle()));
    styleIncText = (TextView) findViewById(R.id.tv_style_inc_text);
    // The delta goes through NumberFormatter.formatDouble with flags true, false, the same call
    // the monthly screen uses for its drive-style delta.
    styleIncText.setText(NumberFormatter.formatDouble(model.getDrivestyleDelta(), true, false));
  }

  @Override
  public String getSummaryType() {
    return "DriveStyleDown";
  }

  @Override
  public int provideAnalyticsId() {
    return 75;
  }
}
