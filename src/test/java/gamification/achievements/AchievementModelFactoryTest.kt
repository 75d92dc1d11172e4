package gamification.achievements

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Gamification: the km driven place the user on a distance badge level with the way to the next one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementModelFactoryTest {

    @Test
    fun distanceDrivenGivesLevelAndProgressToNext() {
        val distanceBadges = AchievementModelFactory.create(AchievementType.DISTANCE_ACHIEVEMENTS)!!

        val level = distanceBadges.getProgressFor(250)

        assertEquals(2002, level.id) // the 100 km level
        assertTrue(level.isAchieved)
        assertEquals(400, level.nextValue)
        assertEquals(150, level.valueToNext)
        assertEquals(50, level.progress) // (250-100)/(400-100)
        assertEquals(2003, level.nextAchievement.id)
    }
}
