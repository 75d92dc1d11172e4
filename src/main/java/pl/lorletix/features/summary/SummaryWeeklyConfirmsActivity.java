/*
 * Weekly confirmations summary screen. It shows the confirmation count and a plural thanks word
 * chosen by the same count. It also gives its title drawable, layout, type "Confirms" and
 * analytics id to AchievementSummaryActivity.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.summary.AchievementSummaryActivity;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryWeeklyConfirmsActivity extends AchievementSummaryActivity {

  private TextView thanksCount;
  private TextView thanksText;

  @Override
  public int getTitleResId() {
    return R.drawable.push_good_week_postcard;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_weekly_confirms_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    thanksCount = (TextView) findViewById(R.id.tv_thanks_count);
    thanksText = (TextView) findViewById(R.id.tv_thanks_text);
    // The value is read once into count, so the number shown and the quantity that chooses the
    // plural word are always the same, for example 2.
    int count = model.getConfirmations();
    thanksCount.setText(String.valueOf(count));
    thanksText.setText(getResources().getQuantityString(R.plurals.weekly_confirms_plural_thanks,count));
  }

  @Override
  public String getSummaryType() {
    return "Confirms";
  }

  @Override
  public int provideAnalyticsId() {
    return 81;
  }
}
