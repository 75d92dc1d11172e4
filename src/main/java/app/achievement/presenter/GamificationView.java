/*
 * Display contract the ranking presenter drives. The presenter pushes point totals, distance,
 * ranking rows, progress and errors into the screen. It also hands over the achievement and
 * ranking lists through the setters, so the view can keep them across recreation.
 */
package app.achievement.presenter;

import java.util.List;

import pl.lorletix.libraries.achievement.AchievementModel;
import pl.lorletix.libraries.achievement.ranking.AchievementRankingModel;

public interface GamificationView {

    void showSafeDrivingPoints(int points);

    void showProfilePoints(int points);

    void setSocietyVisible(boolean visible);

    void showDistance();

    void showExperiencePoints(int points);

    void showDownloadError();

    void showRanking(List<AchievementRankingModel> rankingModels);

    void showContent();

    void setAchievements(List<AchievementModel> achievements);

    void setRanking(List<AchievementRankingModel> ranking);

    void showProgress(boolean enable);

    void showSocietyPoints(int points);

    void showYourPoints(int points);
}
