package pl.lorletix.features.orlenquiz.welcome

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.startLoggedInStandIn
import messages.zipper.ClaimResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.orlenquiz.EvlanorQuizCongratulationsActivity
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.features.orlenquiz.quiz.EvlanorQuizQuestionActivity
import quiz.entry.QuizNavigation
import standin.StandInServer

/**
 * The fuel-brand quiz a coupon opens: the partner's quiz shows the coupons left and its regulations to
 * accept, then its tips and questions; solved, it wins the user a coupon, and opened again it tells that the coupon
 * was already granted, with no regulations to accept again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvlanorQuizWelcomeActivityTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = app.startLoggedInStandIn()
    }

    @After
    fun tearDown() = server.stop()

    /** What CouponsFragment does for a quiz coupon: the entry is counted, the quiz's action opened. */
    private fun openFromCoupon(): EvlanorQuizWelcomeActivity {
        QuizNavigation.getQuizAnalytics().onEnterFromCoupon()
        val intent = QuizNavigation.createQuizIntent(app)
        assertEquals(EvlanorQuizWelcomeActivity::class.java.name,
            app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val welcome = Robolectric.buildActivity(EvlanorQuizWelcomeActivity::class.java, intent).setup().get()
        awaitMain { welcome.findViewById<View>(R.id.couponCounter).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idle()
        return welcome
    }

    @Test
    fun solvingThePartnersQuizWinsOneCoupon() {
        server.runRidingQuiz(5, 10, "https://partner.example/regulamin",
            listOf(listOf("Tankuj z głową", "http://127.0.0.1/tip.png", "Sprawdzaj ciśnienie w oponach")),
            listOf(listOf("Ile barów w oponach?", "1", "*2,2", "5")))

        val welcome = openFromCoupon()
        assertEquals("10", welcome.findViewById<TextView>(R.id.couponCounter).text.toString())
        val terms = welcome.findViewById<CheckBox>(R.id.termsCheckbox)
        assertEquals(View.VISIBLE, terms.visibility)
        // Start before the regulations are ticked: the quiz tells so and waits.
        welcome.findViewById<Button>(R.id.startButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.must_accept_terms),
            welcome.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(null, welcome.findViewById<Button>(R.id.nextButton))
        terms.isChecked = true
        welcome.findViewById<Button>(R.id.startButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        welcome.findViewById<Button>(R.id.nextButton).performClick()
        val questions = shadowOf(welcome).nextStartedActivity

        val quiz = Robolectric.buildActivity(EvlanorQuizQuestionActivity::class.java, questions).setup().get()
        val answers = quiz.findViewById<RecyclerView>(R.id.answersRecycler)
        answers.measure(0, 0)
        answers.layout(0, 0, 1080, 1920)
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        quiz.findViewById<Button>(R.id.nextButton).performClick()
        awaitMain { shadowOf(quiz).peekNextStartedActivity() != null }
        val result = shadowOf(quiz).nextStartedActivity
        assertEquals(ClaimResult.OK, result.getSerializableExtra(EvlanorQuizCongratulationsActivity.quizStatusExtraKey))

        val won = Robolectric.buildActivity(EvlanorQuizCongratulationsActivity::class.java, result).setup().get()
        assertEquals(app.getString(R.string.you_won_hot_drink), won.findViewById<TextView>(R.id.textView).text.toString())
        awaitMain { server.acceptedRidingQuizRegulations(0L) }

        val again = openFromCoupon()
        assertEquals("9", again.findViewById<TextView>(R.id.couponCounter).text.toString())
        assertEquals(View.GONE, again.findViewById<CheckBox>(R.id.termsCheckbox).visibility)
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        assertEquals(app.getString(R.string.already_claimed),
            dialog.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun turningThePhoneKeepsTheQuestionReached() {
        server.runRidingQuiz(5, 10, "https://partner.example/regulamin",
            listOf(listOf("Tankuj z głową", "http://127.0.0.1/tip.png", "Sprawdzaj ciśnienie w oponach")),
            listOf(listOf("Ile barów w oponach?", "1", "*2,2", "5"), listOf("Ile kół ma auto?", "*4", "3")))

        val welcome = openFromCoupon()
        welcome.findViewById<CheckBox>(R.id.termsCheckbox).isChecked = true
        welcome.findViewById<Button>(R.id.startButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        welcome.findViewById<Button>(R.id.nextButton).performClick()
        val quiz = Robolectric.buildActivity(EvlanorQuizQuestionActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        val answers = quiz.get().findViewById<RecyclerView>(R.id.answersRecycler)
        answers.measure(0, 0)
        answers.layout(0, 0, 1080, 1920)
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        quiz.get().findViewById<Button>(R.id.nextButton).performClick()
        assertEquals("Ile kół ma auto?", quiz.get().findViewById<TextView>(R.id.questionText).text.toString())

        quiz.recreate()
        assertEquals("Ile kół ma auto?", quiz.get().findViewById<TextView>(R.id.questionText).text.toString())
    }
}
