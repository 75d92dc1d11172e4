/*
 * Contract the ranking screen drives. The screen calls init and refresh when it starts, stop when
 * it stops, restoreData with the saved lists after recreation, and the group getters when a card
 * is tapped. Callback2 carries the loader's result back.
 */
package app.achievement.presenter;

import java.util.List;

import pl.lorletix.libraries.achievement.AchievementModel;
import pl.lorletix.libraries.achievement.ranking.AchievementRankingModel;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import app.network.dashboard.AchievementViewMessage;

public interface RankingPresenter {
    void init();

    void restoreData(List<AchievementModel> achievements, List<AchievementRankingModel> rankingList);

    void stop();

    void refresh();

    IRankingGroupViewData getProfileGroup();

    IRankingGroupViewData getSaveDriveGroup();

    IRankingGroupViewData getSocietyGroup();

    IRankingGroupViewData getExperienceGroup();

    interface Callback2 {
        void onSuccess(AchievementViewMessage achievementViewMessage);

        void onError();
    }
}
