/*
 * Fills the weekly ranking summary screen inside the shared achievement summary activity: the base
 * class is given this layout and a "Ranking" type label, and calls showAchievement with the pushed
 * model. The screen shows the ranking change as a number and a sentence built around the player's
 * current place.
 */
package pl.lorletix.features.summary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

import app.summary.AchievementSummaryActivity;
import app.summary.NumberFormatter;

public class SummaryWeeklyRankingActivity extends AchievementSummaryActivity {

    private AutofitTextView promotionRankView;
    private TextView rankTextView;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_weekly_ranking_summary;
    }

    @Override
    public String getSummaryType() {
        return "Ranking";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showAchievement(AchievementPushModel model) {
        promotionRankView = (AutofitTextView) findViewById(R.id.tv_promotion_rank_count);
        // The view lookups are done here rather than in onCreate, so they rely on the base class
        // having already set the layout from getLayoutResId.
        promotionRankView.setText(NumberFormatter.formatInt(model.getRankingDelta(), true, true));
        rankTextView = (TextView) findViewById(R.id.tv_rank_text);
        // The sentence is two localized strings with the formatted place between them, joined by
        // single spaces. A place of 12 gives the first string, a space, the formatter's output for
        // 12, a space, and the second string.
        rankTextView.setText(getResources().getString(R.string.summary_weekly_ranking_promote_text) + " " + NumberFormatter.formatInt(model.getRankingPlace(), false, true) + " " + getResources().getString(R.string.summary_weekly_ranking_promote_place_text));
    }

    @Override
    public int provideAnalyticsId() {
        return 83;
    }
}
