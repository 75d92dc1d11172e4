package app.achievement.presenter

import android.app.Application
import android.os.Looper
import app.achievement.storage.AchievementMessageHolder
import app.achievement.storage.GamificationDatabase
import app.achievement.storage.GamificationService
import app.dashboard.profile.TaskType
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.message.AchievementCompletedRequestMessage
import app.network.dashboard.AchievementViewMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Points: the tasks the driver completes reach the server through the gamification service, and the
 * achievements screen's loader gets back the points earned per task (a one-time task once, a repeatable one each
 * time) and the driver's place in the ranking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingLoaderImplTest {

    @Test
    fun completedTasksComeBackAsPointsAndARankingPlace() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        val service = GamificationService(app)
        var loaded: AchievementViewMessage? = null
        try {
            server.offerTask(TaskType.ADD_CAR.value.toInt(), 1, false, 50)
            server.offerTask(TaskType.SAFE_PASSAGE.value.toInt(), 3, true, 10)
            service.onCreate(0L)
            shadowOf(Looper.getMainLooper()).idle()
            listOf(TaskType.ADD_CAR, TaskType.ADD_CAR, TaskType.SAFE_PASSAGE, TaskType.SAFE_PASSAGE).forEach { done ->
                EventBus.postTransient(AchievementMessageHolder(AchievementCompletedRequestMessage().apply { type = done }))
                Thread.sleep(200)
                // Each task leaves the service's store once the server has taken it.
                awaitMain { GamificationDatabase.getInstance(app).countAchievements() == 0 }
            }

            RankingLoaderImpl(object : RankingPresenter.Callback2 {
                override fun onSuccess(achievementViewMessage: AchievementViewMessage) { loaded = achievementViewMessage }
                override fun onError() {}
            }).load()
            awaitMain { loaded != null }

            assertEquals(listOf(TaskType.ADD_CAR to 50, TaskType.SAFE_PASSAGE to 20),
                loaded!!.achievements.map { it.type to it.completedValue })
            assertEquals(listOf(1 to 70), loaded!!.rankings.map { it.position to it.points })
        } finally {
            service.onDestroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }
}
