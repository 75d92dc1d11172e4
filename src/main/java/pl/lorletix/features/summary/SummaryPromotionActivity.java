/*
 * Promotion summary screen. It shows the current rank as a large icon with its name and the next
 * rank as a small icon with its name. It also shows the kilometres left to the next rank, framed
 * by two resource labels. The layout, type "Promotion" and analytics id go to
 * AchievementSummaryActivity through the overrides.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;
import app.summary.RankResources;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryPromotionActivity extends AchievementSummaryActivity {

  private ImageView currentRankImage;
  private TextView currentRankText;
  private TextView subtitleText;
  private TextView nextRankText;
  private TextView distanceText;
  private ImageView nextRankImage;

  @Override
  public int getTitleResId() {
    return 0;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_promotion_summary;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    currentRankImage = (ImageView) findViewById(R.id.iv_current_rank_big);
    // The current rank uses the big-icon lookup, while the next rank at the end uses
    // getRankIconRes for its small icon.
    currentRankImage.setImageResource(RankResources.getRankBigIconRes(model.getCurrentRank()));
    currentRankText = (TextView) findViewById(R.id.tv_current_rank);
    // The raw rank string from the model is shown as given, for example the mockup's "Kadet".
    currentRankText.setText(model.getCurrentRank());
    subtitleText = (TextView) findViewById(R.id.tv_promotion_subtitle);
    nextRankText = (TextView) findViewById(R.id.tv_next_rank);
    nextRankText.setText(model.getNextRank());
    distanceText = (TextView) findViewById(R.id.tv_achievement_distance);
    // Uses formatInt with false, true, the flags the monthly and weekly-kilometre screens also use
    // for distances.
    String formattedDistance = NumberFormatter.formatInt(model.getKilometers(), false, true);
    // Concatenates the label, the distance and the unit label with single spaces, so a 2500 sample
    // appears between the two resource strings.
    distanceText.setText(getString(R.string.summary_text_in)+" "+formattedDistance+" "+getString(R.string.summary_text_kilometers));
    nextRankImage = (ImageView) findViewById(R.id.iv_next_rank_small);
    nextRankImage.setImageResource(RankResources.getRankIconRes(model.getNextRank()));
  }

  @Override
  public String getSummaryType() {
    return "Promotion";
  }

  @Override
  public int provideAnalyticsId() {
    return 79;
  }
}
