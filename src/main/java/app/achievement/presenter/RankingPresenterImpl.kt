/*
 * Turns an AchievementViewMessage into achievement and ranking models, sorts the achievements into
 * four point groups, and pushes per-group and total points to the view. Each incoming response
 * rebuilds the groups from scratch, and those group fields are what the getters hand out. The
 * loader is built with this presenter, which implements RankingPresenter.Callback2. onSuccess and
 * onError both clear the progress indicator that refresh turns on. handleResponse writes tasks
 * through UserProfileUpdater only when fromCache is false, and onSuccess always passes false.
 */
package app.achievement.presenter

import app.achievement.model.AchievementType
import gamification.groups.AchievementGroup2
import app.config.build.UserProfileUpdater
import app.network.dashboard.AchievementViewMessage
import app.dashboard.profile.TaskReward
import app.dashboard.profile.TaskType
import pl.lorletix.libraries.achievement.AchievementModel
import pl.lorletix.libraries.achievement.group.AchievementGroup
import pl.lorletix.libraries.achievement.ranking.AchievementRankingModel
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData

class RankingPresenterImpl(private val view: GamificationView) :
    RankingPresenter, RankingPresenter.Callback2 {

    /**
     * Receives this presenter, which implements RankingPresenter.Callback2 with onSuccess and
     * onError.
     */
    private val loader: RankingLoader = RankingLoaderImpl(this)
    /**
     * These are vars because groupAchievements swaps in fresh instances; a group returned earlier
     * by a getter does not see later data.
     */
    private var profileGroup= AchievementGroup(AchievementGroup2.PROFILE)
    private var safeDrivingGroup = AchievementGroup(AchievementGroup2.SAFE_DRIVING)
    private var experienceGroup = AchievementGroup(AchievementGroup2.EXPERIENCE)
    private var socialGroup = AchievementGroup(AchievementGroup2.SOCIAL)

    /**
     * All four groups are recreated first so points from an earlier response are not added twice.
     * The else branch drops any achievement outside the four groups. For example, two SOCIAL
     * achievements and one from another group leave socialGroup holding two and the other three
     * groups empty.
     */
    private fun groupAchievements(achievements: List<AchievementModel>) {
        profileGroup = AchievementGroup(AchievementGroup2.PROFILE)
        safeDrivingGroup = AchievementGroup(AchievementGroup2.SAFE_DRIVING)
        experienceGroup = AchievementGroup(AchievementGroup2.EXPERIENCE)
        socialGroup = AchievementGroup(AchievementGroup2.SOCIAL)
        for (current in achievements) {
            when(current.group) {
                AchievementGroup2.SAFE_DRIVING -> safeDrivingGroup.addAchievement(current)
                AchievementGroup2.PROFILE -> profileGroup.addAchievement(current)
                AchievementGroup2.EXPERIENCE -> experienceGroup.addAchievement(current)
                AchievementGroup2.SOCIAL -> socialGroup.addAchievement(current)
                else -> Unit
            }
        }
    }

    private fun showTotalPoints() {
        // Achievements dropped during grouping add nothing to this total.
        val points: Int = (profileGroup.points + socialGroup.points + experienceGroup.points + safeDrivingGroup.points)

        view.showYourPoints(points)
    }

    private fun showExperiencePoints() {
        view.showExperiencePoints(experienceGroup.points)
    }

    private fun showProfilePoints() {
        view.showProfilePoints(profileGroup.points)
    }

    private fun showSafeDrivingPoints() {
        view.showSafeDrivingPoints(safeDrivingGroup.points)
    }

    private fun showSocialPoints() {
        // At zero or below, the section is hidden without sending a new value to
        // showSocietyPoints.
        if (socialGroup.points > 0) {
            view.showSocietyPoints(socialGroup.points)
            view.setSocietyVisible(true)
        } else {
            view.setSocietyVisible(false)
        }
    }


    override fun stop() {
        loader.stop()
    }

    override fun getProfileGroup(): IRankingGroupViewData {
        return profileGroup
    }

    override fun getSaveDriveGroup(): IRankingGroupViewData {
        return safeDrivingGroup
    }

    override fun getExperienceGroup(): IRankingGroupViewData {
        return experienceGroup
    }
    override fun getSocietyGroup(): IRankingGroupViewData {
        return socialGroup
    }

    override fun onSuccess(response: AchievementViewMessage) {
        // Network path: because fromCache is false, the tasks are stored before progress is hidden
        // and content shown.
        handleResponse(response, fromCache = false)
        view.showProgress(false)
        view.showContent()
    }

    override fun init() {
        loader.init()
    }

    override fun onError() {
        view.showProgress(false)
        view.showDownloadError()
    }

    override fun refresh() {
        // Progress is cleared again in onSuccess or onError.
        view.showProgress(true)
        loader.load()
    }

    /**
     * Grouping must run before the show*Points calls, because they read the group fields it
     * replaces.
     */
    override fun restoreData(achievements: List<AchievementModel>, ranking: List<AchievementRankingModel>) {
        view.setRanking(ranking)
        groupAchievements(achievements)
        showTotalPoints()
        showProfilePoints()
        showExperiencePoints()
        showSafeDrivingPoints()
        showSocialPoints()
        view.showDistance()
    }

    fun handleResponse(
        response: AchievementViewMessage,
        fromCache: Boolean
    ) {
        // AchievementType is looked up by name, so each wire type value must match one of its
        // constant names.
        val achievements = response.achievements.map {
            AchievementModel(
                it.completedValue,
                it.group,
                it.repeatability,
                it.defaultValue,
                AchievementType.valueOf(it.type.value)
            )
        }

        val ranking = response.rankings.map {
            AchievementRankingModel(
                it.points,
                it.nick,
                it.position,
                it.serializedSize
            )
        }

        // The same achievements are turned into TaskReward records for storage, with the group id
        // narrowed by toInt and the type mapped through its id().
        val databaseTasks = achievements.map {
            TaskReward(
                it.completedValue,
                it.group.id().toInt(),
                it.repeatability,
                it.defaultValue,
                TaskType.valueOf(it.achievementType.id())
            )
        }

        // Data restored from the cache is not stored again
        if (!fromCache) {
            UserProfileUpdater.updateAchievements(databaseTasks)
        }

        // Points are pushed before the achievement list. The ranking reaches the view twice:
        // through setRanking here and showRanking below.
        restoreData(achievements, ranking)
        view.setAchievements(achievements)
        view.showRanking(ranking)
    }
}
