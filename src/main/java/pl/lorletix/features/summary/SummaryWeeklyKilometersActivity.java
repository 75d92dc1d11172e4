/*
 * Weekly kilometres summary screen. It shows the distance left to the next rank, icons for the
 * current and next rank, and a line naming the next rank. It gives its title drawable, layout,
 * type "Kilometers" and analytics id to AchievementSummaryActivity.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import me.grantland.widget.AutofitTextView;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;
import app.summary.RankResources;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryWeeklyKilometersActivity extends AchievementSummaryActivity {

  private ImageView currentRankImage,nextRankImage;
  private AutofitTextView distanceView;
  private TextView rankText;

  @Override
  public int getTitleResId() {
    return R.drawable.push_promotion_soon_postcard;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_weekly_kilometers_summary;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same layout id that getLayoutResId returns is set again here.
    setContentView(R.layout.activity_weekly_kilometers_summary);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    // All four views are looked up before any are written, so each lookup needs the kilometres
    // layout to be the content view already.
    currentRankImage = (ImageView) findViewById(R.id.iv_achievement_rank_current);
    nextRankImage = (ImageView) findViewById(R.id.iv_achievement_rank_next);
    distanceView = (AutofitTextView) findViewById(R.id.tv_rank_distance);
    rankText = (TextView) findViewById(R.id.tv_rank_text);

    // Formats the distance with formatInt(false, true) and adds a literal " km" suffix, while the
    // promotion and monthly screens take the unit from a resource string.
    distanceView.setText(NumberFormatter.formatInt(model.getKilometers(), false, true) + " km");

    currentRankImage.setImageResource(RankResources.getRankIconRes(model.getCurrentRank()));
    nextRankImage.setImageResource(RankResources.getRankIconRes(model.getNextRank()));
    // The next rank's title comes from RankResources.getRankTitle, with this activity passed as
    // the Context, instead of the raw getNextRank string that the promotion screen shows.
    String promotionRank = RankResources.getRankTitle(this, model.getNextRank());

    // The result is the resource prefix, a single space, then the title of the next rank.
    rankText.setText(getString(R.string.summary_weekly_kilometers_summary_to_promote_text) + " " + promotionRank);

  }

  @Override
  public String getSummaryType() {
    return "Kilometers";
  }

  @Override
  public int provideAnalyticsId() {
    return 82;
  }
}
