package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification;

/**
 * The achievement a notification reports, as the user sees and shares it. The screen that reports
 * it hands one in (it is not stored with the notification).
 */
public interface GamificationAchievementSharer {

    String getAchievementTitle();

    /**
     * The text shown under the title and sent when the user shares the achievement.
     */
    String getAchievementText();
}
