package pl.lorletix.pelnodex.mobi.android.dashboard.quiz

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.device.awaitMain
import app.device.startLoggedInStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * The alcohol quiz: the nine yes/no answers go to the MAIN server stand-in when the last one is given;
 * all right earns the certificate screen, one wrong answer the score in percent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlkoQuizActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() = server.stop()

    /** Answers the quiz: the right answer of each question (yes for all but the 1st and 4th), or the wrong one where asked. */
    private fun solve(wrongAt: Int?): AlkoQuizActivity {
        val quiz = Robolectric.buildActivity(AlkoQuizActivity::class.java).setup().get()
        quiz.findViewById<CardView>(R.id.beginButton).performClick()
        for (question in 0..8) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Pytanie ${question + 1}/9", quiz.findViewById<TextView>(R.id.questionNumberText).text.toString())
            val yes = question != 0 && question != 3
            quiz.findViewById<CardView>(if (yes != (question == wrongAt)) R.id.yesButton else R.id.noButton).performClick()
        }
        return quiz
    }

    @Test
    fun allRightEarnsTheCertificate() {
        val quiz = solve(wrongAt = null)
        awaitMain { server.alkoQuizAttempts(0L).isNotEmpty() && quiz.findViewById<TextView>(R.id.titleText) != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0=0,1=1,2=1,3=0,4=1,5=1,6=1,7=1,8=1 passed"), server.alkoQuizAttempts(0L))
        assertTrue(quiz.findViewById<TextView>(R.id.titleText).text.startsWith("Gratulacje!"))
    }

    @Test
    fun oneWrongAnswerGivesTheScore() {
        val quiz = solve(wrongAt = 5)
        awaitMain { server.alkoQuizAttempts(0L).isNotEmpty() && quiz.findViewById<TextView>(R.id.titleText) != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0=0,1=1,2=1,3=0,4=1,5=0,6=1,7=1,8=1 failed"), server.alkoQuizAttempts(0L))
        assertEquals("Twój wynik to 88%", quiz.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
