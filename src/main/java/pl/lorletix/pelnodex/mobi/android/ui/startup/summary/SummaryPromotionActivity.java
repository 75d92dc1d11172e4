/*
 * Shows a promotion: the current rank with its large icon and name, and the next rank with its
 * small icon, name and kilometre distance text. Rank icons are looked up in RankResources by the
 * rank strings from the model, using the big icon set for the current rank and the normal set for
 * the next.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class SummaryPromotionActivity extends SummaryBaseActivity {

    private TextView promotionSubtitleView;
    private TextView distanceText;

    private ImageView currentRankIcon;
    private ImageView nextRankSmallIcon;

    private TextView currentRankText;
    private TextView nextRankText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        currentRankIcon = (ImageView) findViewById(R.id.iv_current_rank_big);
        currentRankIcon.setImageResource(RankResources.getBigRankIcon(model.getCurrentRank()));

        currentRankText = (TextView) findViewById(R.id.tv_current_rank);
        currentRankText.setText(model.getCurrentRank());

        promotionSubtitleView = (TextView) findViewById(R.id.tv_promotion_subtitle);

        nextRankText = (TextView) findViewById(R.id.tv_next_rank);
        nextRankText.setText(model.getNextRank());

        distanceText = (TextView) findViewById(R.id.tv_achievement_distance);
        // Built from two string resources around the formatted kilometres, each joined with a
        // single space; 2500 goes through formatInteger with the same flags the monthly screen
        // uses.
        distanceText.setText(getResources().getString(R.string.summary_text_in) + " "
                + SummaryFormatter.formatInteger(model.getKilometers(), false, true) + " "
                + getResources().getString(R.string.summary_text_kilometers));

        nextRankSmallIcon = (ImageView) findViewById(R.id.iv_next_rank_small);
        nextRankSmallIcon.setImageResource(RankResources.getRankIcon(model.getNextRank()));
    }

    @Override
    protected String getTrackingName() {
        return "Promotion";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion_summary;
    }

    @Override
    protected int getPostcardResId() {
        // Returns 0 rather than a drawable id, as the monthly and online-record screens do.
        return 0;
    }
}
