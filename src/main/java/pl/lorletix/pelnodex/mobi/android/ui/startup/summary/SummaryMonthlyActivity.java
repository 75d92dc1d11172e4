/*
 * Fills the monthly summary screen from one model: optional first-report and promotion sections, a
 * month icon, the day count, the current rank, drive style with its change, ranking change and
 * place, report count, and the next rank with its distance in kilometres. Icons come from
 * RankResources, looked up by the month and rank strings, and numbers that need signs or grouping
 * go through SummaryFormatter. The two signed values, drive-style delta and ranking delta, are
 * coloured by sign in helper methods that rely on fields looked up earlier in bindSummary.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryMonthlyActivity extends SummaryBaseActivity {

    private ImageView rankIcon;
    private ImageView nextRankSmallIcon;
    private RelativeLayout firstReportContainer;
    private RelativeLayout promotionContainer;

    private ImageView monthIcon;
    private TextView daysText;

    private TextView firstStatText;
    private TextView rankStatText;
    private TextView driveStyleStatText1;
    private TextView driveStyleStatText2;
    private TextView driveStyleDescText;
    private TextView rankingStatText;
    private TextView rankingDescText;
    private TextView reportsStatText;
    private TextView nextRankText;
    private TextView distanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        firstReportContainer = (RelativeLayout) findViewById(R.id.rl_first_report_container);
        // One or more first reports shows the section; zero or fewer removes it with GONE, so it
        // takes no space in the layout.
        if (model.getFirstReports() >= 1) {
            firstReportContainer.setVisibility(View.VISIBLE);
        } else {
            firstReportContainer.setVisibility(View.GONE);
        }
        promotionContainer = (RelativeLayout) findViewById(R.id.rl_achievement_promotion_container);
        if (model.getHasPromotion()) {
            promotionContainer.setVisibility(View.VISIBLE);
        } else {
            promotionContainer.setVisibility(View.GONE);
        }

        monthIcon = (ImageView) findViewById(R.id.iv_summary_monthly_month);
        monthIcon.setImageResource(RankResources.getMonthIcon(model.getMonth()));

        daysText = (TextView) findViewById(R.id.tv_monthly_days);
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 52 gives the string for 52 with 52 filled in.
        daysText.setText(getResources().getQuantityString(R.plurals.annual_summary_days, model.getDays(), model.getDays()));

        firstStatText = (TextView) findViewById(R.id.tv_summary_monthly_first_stat);
        firstStatText.setText(String.valueOf(model.getFirstReports()));

        rankIcon = (ImageView) findViewById(R.id.ic_summary_monthly_rank);
        rankIcon.setImageResource(RankResources.getRankIcon(model.getCurrentRank()));

        rankStatText = (TextView) findViewById(R.id.tv_summary_monthly_rank_stat);
        rankStatText.setText(model.getCurrentRank());

        driveStyleStatText1 = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_stat1);
        // Concatenation uses the default double text, so 8.5 becomes "8.5 /"; the delta is shown
        // in a separate view.
        driveStyleStatText1.setText(model.getDrivestyle() + " /");

        driveStyleStatText2 = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_stat2);
        driveStyleDescText = (TextView) findViewById(R.id.tv_summary_monthly_drivestyle_desc);
        // Both drive-style views must be looked up before this call, since setDriveStyleStat
        // writes to those fields directly.
        setDriveStyleStat(model.getDrivestyleDelta());

        rankingStatText = (TextView) findViewById(R.id.tv_summary_monthly_ranking_stat);
        // rankingStatText is assigned just above; calling this earlier would hit a null field.
        setRankingStat(model.getRankingDelta());

        rankingDescText = (TextView) findViewById(R.id.tv_summary_monthly_ranking_desc);
        rankingDescText.setText(getResources().getString(R.string.monthly_summary_rank_text) + " "
                + SummaryFormatter.formatInteger(model.getRankingPlace(), false, true));

        reportsStatText = (TextView) findViewById(R.id.tv_summary_monthly_reports_stat);
        reportsStatText.setText(String.valueOf(model.getReports()));

        nextRankText = (TextView) findViewById(R.id.tv_next_rank);
        nextRankText.setText(model.getNextRank());

        distanceText = (TextView) findViewById(R.id.tv_achievement_distance);
        distanceText.setText(getResources().getString(R.string.summary_text_in) + " "
                + SummaryFormatter.formatInteger(model.getKilometers(), false, true) + " "
                + getResources().getString(R.string.summary_text_kilometers));

        nextRankSmallIcon = (ImageView) findViewById(R.id.iv_next_rank_small);
        nextRankSmallIcon.setImageResource(RankResources.getRankIcon(model.getNextRank()));
    }

    /**
     * Shows the ranking delta through formatInteger and colours it by sign: below zero uses the
     * first colour, zero and above the second. So 12680 takes the second colour and -5 the first.
     */
    private void setRankingStat(int value) {
        rankingStatText.setText(SummaryFormatter.formatInteger(value, true, true));

        if (value < 0) {
            rankingStatText.setTextColor(Color.parseColor("#e32c33"));
        } else {
            rankingStatText.setTextColor(Color.parseColor("#0b8043"));
        }
    }

    /**
     * Follows the same sign rule as setRankingStat and also sets the description: -0.5 gets the
     * first colour and the down text, while 0.0 counts as a rise and gets the up text.
     */
    private void setDriveStyleStat(final double value) {
        driveStyleStatText2.setText(SummaryFormatter.formatDecimal(value, true, false));
        if (value < 0) {
            driveStyleStatText2.setTextColor(Color.parseColor("#e32c33"));
            driveStyleDescText.setText(R.string.monthly_summary_driver_style_down_text);
        } else {
            driveStyleStatText2.setTextColor(Color.parseColor("#0b8043"));
            driveStyleDescText.setText(R.string.monthly_summary_driver_style_up_text);
        }
    }

    @Override
    protected String getTrackingName() {
        return "Monthly";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_summary_monthly;
    }

    @Override
    protected int getPostcardResId() {
        return 0;
    }
}
