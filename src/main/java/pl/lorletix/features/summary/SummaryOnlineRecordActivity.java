/*
 * Summary screen for an online record. It shows one number, taken from the model's drivers field,
 * in an auto-fitting text view, with digits grouped by a DecimalFormat. Like the other summary
 * screens, it gives its layout, type "OnlineRecord" and analytics id to
 * AchievementSummaryActivity.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;

import app.summary.AchievementSummaryActivity;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryOnlineRecordActivity extends AchievementSummaryActivity {

  private AutofitTextView recordCount;

  /**
   * A default DecimalFormat uses the default locale's symbols, and grouping size 3 splits the
   * digits into threes, so 12345 becomes "12,345" in an English locale. A new formatter is built
   * on each call.
   */
  private String formatCount(int count) {
    DecimalFormat formatter = new DecimalFormat();
    formatter.setGroupingSize(3);
    return formatter.format(count);
  }

  @Override
  public int getTitleResId() {
    return 0;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_online_record_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    recordCount = (AutofitTextView) findViewById(R.id.tv_online_count);
    // The record figure is read from getDrivers and formatted locally instead of through
    // NumberFormatter.
    recordCount.setText(formatCount(model.getDrivers()));
  }

  @Override
  public String getSummaryType() {
    return "OnlineRecord";
  }

  @Override
  public int provideAnalyticsId() {
    return 85;
  }
}
