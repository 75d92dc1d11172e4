/*
 * Drives the dashboard home screen. A profile load starts as soon as the presenter is built, and
 * rewards are shown when it completes. Each dashboard response is handled on the main thread in
 * the activity's lifecycle scope. There the presenter checks distance achievements against the
 * previously stored total, saves the new distance, rating and related values to preferences, and
 * pushes them into the view. The base presenter's initialize sets the title, and uninitialize
 * releases the profile loader.
 */
package app.dashboard.channels

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.achievement.model.Achievement
import app.config.build.UserAccountStore
import app.config.build.UserProfileLoader
import app.config.build.UserProfileUpdater
import app.dashboard.channels.DashboardView as HomeView
import app.dashboard.channels.HomeDataSource as HomeInteractorImpl
import app.dashboard.channels.ModelPresenter as HomeInteractor
import app.dashboard.mvp.BasePresenter
import app.dashboard.profile.DashboardView
import app.dashboard.profile.notification.ShortcutType
import app.gps.model.DistanceSummary
import app.log2.CrashReporter
import app.network.dashboard.HomeViewMessage
import app.network.dashboard.HomeViewRequest
import app.notification.db.NotificationRepository
import app.notification2.NotificationIds
import app.prefs.PreferenceKey2
import app.prefs.getPref
import yu.util.YuDriveStyleFormatter
import app.prefs.setPref
import gamification.achievements.AchievementModelFactory
import gamification.achievements.AchievementType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.notification.database.NotificationRoom
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class HomeViewPresenter(view: HomeView) :
    BasePresenter<HomeInteractor<HomeViewRequest>, HomeView, HomeViewMessage>(view),
    DashboardPresenterApi {


    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the presenter.
     */
    private val profileHandler = Handler()

    /**
     * Loading begins during construction, before initialize runs; the matching release happens in
     * uninitialize.
     */
    private val dataLoader = UserProfileLoader().apply {
        loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
            // Failures are ignored here; rewards are still shown later from onDataLoaded.
            override fun onLoadFailed() {

            }

            override fun onProfileLoaded(userProfile: DashboardView) {
                // Posting moves the view call onto the handler's thread, whatever thread the
                // listener fires on.
                profileHandler.post {
                    view.showRewards()
                }

            }
        })
    }


    // Stores the id of a newly reached distance achievement; always returns null.
    private fun checkDistanceAchievement(): Achievement? {
        val achId: Int = getPref(PreferenceKey2.DISTANCE_ACHIEVEMENT_ID)
        val totalDistance: Int = getPref(PreferenceKey2.TOTAL_DISTANCE)
        // A stored total of -1 skips the check entirely.
        if (totalDistance == -1) {
            return null
        }
        val achModel = AchievementModelFactory.create(AchievementType.DISTANCE_ACHIEVEMENTS)
        val ach: Achievement? = achModel.getProgressFor((totalDistance))
        // The stored id only moves forward: with stored id 3, an achieved result of id 4 is saved,
        // while id 3, or an unachieved id 4, leaves it unchanged.
        if (ach != null && ach.id > achId && ach.isAchieved) {
            PreferenceKey2.DISTANCE_ACHIEVEMENT_ID.setPref(ach.id)
        }
        return null

    }


    override fun onDataLoaded(data: HomeViewMessage, isResponseCached: Boolean) {

        (view as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            view.showTasks(data.services)
            // Runs before TOTAL_DISTANCE is overwritten below, so the check uses the previously
            // stored total, not this response's total.
            val ach = checkDistanceAchievement()
            if (ach != null) {
                NotificationRoom.getDatabase(view.context).getNotificationDao().let { it ->
                    NotificationRepository(it).insertModel(
                        NotificationModel(
                            NotificationIds.nextNotificationId(),
                            NotificationIcon(ShortcutType.values()[ach.image.ordinal]), view.context.resources.getString(ach.stringResId) + "!",
                            App.context.resources.getString(R.string.achievement_new_ranking_message),
                            1, 666, 1, "", false, ""
                        )
                    )
                }
            }


            // Only fresh responses update the profile distances, so replaying cached data does not
            // push stale values.
            if (!isResponseCached) {
                UserProfileUpdater.updateDistances(DistanceSummary(data.todayDistance, data.totalDistance))
            }

            // Compares against the stored value before it is replaced on the next line; a drop is
            // reported but still saved.
            if (data.totalDistance < getPref<Int>(PreferenceKey2.TOTAL_DISTANCE)) {
                CrashReporter.logException(IllegalStateException("Total distance cannot be lower than before!!!!"))
            }
            PreferenceKey2.TOTAL_DISTANCE.setPref(data.totalDistance)
            PreferenceKey2.USER_RATING.setPref(data.rating)
            PreferenceKey2.BIRTHDAY.setPref(data.limitValue)
            PreferenceKey2.GENDER.setPref(data.state.value)
            // A level of 0 shows the empty state instead of level progress.
            if (data.level != 0) {
                view.setLevelProgress(data.rank, data.level)
            } else {
                view.showEmptyState()
            }
            view.setBadge(data.rating)
            view.setPoints(data.points)
            view.setDistance(data.totalDistance)
            view.setRank(data.driveStyle)
            // The drive style is turned into a colour before it reaches the view.
            view.setLevel(YuDriveStyleFormatter.getDriveStyleColor(data.driveStyle))
            view.setCounter(data.totalDistance)
            view.showRewards()
            view.showDialog(data.model, data.brand)
        }


    }

    /**
     * Supplies the base presenter with the data source that produces HomeViewMessage responses.
     */
    override fun createInteractor(): HomeInteractor<HomeViewRequest> = HomeInteractorImpl()

    override fun initialize() {
        super.initialize()
        // Runs after the base initialization, taking the title from the stored account nick.
        view.setTitle(UserAccountStore.getNick())
    }

    override fun uninitialize() {
        super.uninitialize()
        dataLoader.release()

    }

}
