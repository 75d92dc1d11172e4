/*
 * Weekly app-time summary screen. It shows the number of days from the model followed by a plural
 * word chosen for that number, and supplies its title drawable, layout, type "AppTime" and
 * analytics id to AchievementSummaryActivity.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.grantland.widget.AutofitTextView;

import app.summary.AchievementSummaryActivity;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryWeeklyAppTimeActivity extends AchievementSummaryActivity {

  private AutofitTextView timeCount;

  @Override
  public int getTitleResId() {
    return R.drawable.push_time_postcard;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_weekly_app_time_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    timeCount = (AutofitTextView) findViewById(R.id.tv_time_count);
    // The day count appears twice, once as the number at the front of the text and once as the
    // quantity that chooses the plural word; no format argument is passed, so the word must not
    // need one.
    timeCount.setText(model.getDays() + " " + getResources().getQuantityString(R.plurals.weekly_app_time_days, model.getDays()));
  }

  @Override
  public String getSummaryType() {
    return "AppTime";
  }

  @Override
  public int provideAnalyticsId() {
    return 80;
  }
}
