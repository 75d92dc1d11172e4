/*
 * Monthly summary screen that fills one layout from an AchievementPushModel. showAchievement shows
 * or hides the first-report and promotion blocks, sets month and rank icons through RankResources,
 * and writes counts, rank names and formatted numbers. The two private helpers format the
 * drive-style and ranking deltas and colour them by sign. They write to fields that are assigned
 * only inside showAchievement, so they may be called only after those lookups.
 */
package pl.lorletix.features.summary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;
import app.summary.RankResources;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryMonthlyActivity extends AchievementSummaryActivity {

  private ImageView monthImage;
  private TextView daysText;
  private TextView firstStat;
  private ImageView rankImage;
  private TextView rankStat;
  private TextView driveStyleStat1;
  private TextView driveStyleStat2;
  private TextView driveStyleDesc;
  private TextView rankingStat;
  private TextView rankingDesc;
  private TextView reportsStat;
  private TextView nextRankText;
  private TextView achievementDistance;
  private RelativeLayout firstReportContainer;
  private RelativeLayout promotionContainer;
  private ImageView nextRankSmallImage;

  /**
   * Picks colour and description by sign: -0.5 gets the first colour and the style-down text, and
   * 0 or any positive value gets the second colour and the style-up text. driveStyleStat2 and
   * driveStyleDesc must already be assigned, or this throws NullPointerException.
   */
  private void updateDriveStyle(double deltaValue) {
    driveStyleStat2.setText(NumberFormatter.formatDouble(deltaValue,true, false));
    if(deltaValue < 0) {
      driveStyleStat2.setTextColor(Color.parseColor("#e32c33"));
      driveStyleDesc.setText(R.string.monthly_summary_driver_style_down_text);
    } else {
      driveStyleStat2.setTextColor(Color.parseColor("#0b8043"));
      driveStyleDesc.setText(R.string.monthly_summary_driver_style_up_text);
    }
  }

  /**
   * Applies the same sign rule to the ranking delta, using formatInt with true, true: 12680 gets
   * the second colour and -5 the first, and zero counts as non-negative.
   */
  private void updateRanking(int deltaValue) {
    rankingStat.setText(NumberFormatter.formatInt(deltaValue,true,true));
    if(deltaValue < 0) {
      rankingStat.setTextColor(Color.parseColor("#e32c33"));
    } else {
      rankingStat.setTextColor(Color.parseColor("#0b8043"));
    }
  }

  @Override
  public int getTitleResId() {
    // Returns 0 as the title resource id, as the promotion and online-record screens also do.
    return 0;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_summary_monthly;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showAchievement(AchievementPushModel model) {
    firstReportContainer = (RelativeLayout)findViewById(R.id.rl_first_report_container);
    // One or more first reports shows the block; 0 removes it with GONE, so it takes no layout
    // space, unlike INVISIBLE.
    if(model.getFirstReports() >= 1) {
      firstReportContainer.setVisibility(View.VISIBLE);
    } else {
      firstReportContainer.setVisibility(View.GONE);
    }

    promotionContainer = (RelativeLayout)findViewById(R.id.rl_achievement_promotion_container);
    // The promotion flag controls its block the same way, with VISIBLE or GONE.
    if(model.getHasPromotion()) {
      promotionContainer.setVisibility(View.VISIBLE);
    } else {
      promotionContainer.setVisibility(View.GONE);
    }

    monthImage = (ImageView) findViewById(R.id.iv_summary_monthly_month);
    monthImage.setImageResource(RankResources.getMonthIconRes(model.getMonth()));

    daysText = (TextView) findViewById(R.id.tv_monthly_days);
    // The day count is passed twice, once to pick the plural form and once as the format argument,
    // so 52 both selects the form and fills in the number.
    daysText.setText(getResources().getQuantityString(R.plurals.annual_summary_days, model.getDays(), model.getDays()));

    firstStat = (TextView) findViewById(R.id.tv_summary_monthly_first_stat);
    firstStat.setText(String.valueOf(model.getFirstReports()));

    rankImage = (ImageView) findViewById(R.id.ic_summary_monthly_rank);
    rankImage.setImageResource(RankResources.getRankIconRes(model.getCurrentRank()));

    rankStat = (TextView) findViewById(R.id.tv_summary_monthly_rank_stat);
    rankStat.setText(model.getCurrentRank());

    driveStyleStat1 = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_stat1);
    // Shows the score with " /" appended by concatenation, so 8.5 gives "8.5 /"; the delta goes
    // into the second view.
    driveStyleStat1.setText(model.getDrivestyle() + " /");
    driveStyleStat2 = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_stat2);
    driveStyleDesc = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_desc);
    // This call must stay after the two lookups above, because updateDriveStyle writes to both
    // fields.
    updateDriveStyle(model.getDrivestyleDelta());

    rankingStat = (TextView) findViewById(R.id.tv_summary_monthly_ranking_stat);
    // rankingStat is assigned just before, which updateRanking needs.
    updateRanking(model.getRankingDelta());

    rankingDesc = (TextView) findViewById(R.id.tv_summary_monthly_ranking_desc);
    // Builds the resource label, a space and the place formatted with formatInt(false, true), for
    // example the mockup's 254000.
    rankingDesc.setText(getResources().getString(R.string.monthly_summary_rank_text) + " " + NumberFormatter.formatInt(model.getRankingPlace(), false, true));

    reportsStat = (TextView) findViewById(R.id.tv_summary_monthly_reports_stat);
    reportsStat.setText(String.valueOf(model.getReports()));

    nextRankText = (TextView) findViewById(R.id.tv_next_rank);
    nextRankText.setText(model.getNextRank());

    achievementDistance = (TextView) findViewById(R.id.tv_achievement_distance);
    // Joins the label, the formatted kilometres and the unit label with single spaces, the same
    // pattern the promotion screen uses.
    achievementDistance.setText(getResources().getString(R.string.summary_text_in) + " " + NumberFormatter.formatInt(model.getKilometers(), false, true) + " " + getResources().getString(R.string.summary_text_kilometers));

    nextRankSmallImage = (ImageView) findViewById(R.id.iv_next_rank_small);
    // The small next-rank icon uses getRankIconRes, the same lookup as the current-rank image
    // above.
    nextRankSmallImage.setImageResource(RankResources.getRankIconRes(model.getNextRank()));
  }

  @Override
  public String getSummaryType() {
    return "Monthly";
  }

  @Override
  public int provideAnalyticsId() {
    return 78;
  }
}
