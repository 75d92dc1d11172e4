/*
 * Runs a fixed nine-question yes/no quiz. A welcome fragment starts it, and each answer advances
 * to the question numbered one higher. After the last question, the collected answers are sent
 * through a Downloader, flagged when all of them are correct. The activity is that Downloader's
 * listener, so its callbacks pick the result screen: a congratulations fragment for a full score,
 * otherwise a result fragment with the percentage. selectedAnswers is the state shared by the
 * QuizController callbacks and the network callbacks, and it is carried across recreation in the
 * saved instance state.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.quiz

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.widgets.BaseActivity
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.quiz.alko.AlkoQuizRequestMessage as AlkoQuizRequest
import app.quiz.alko.AlkoQuizResult
import app.util4.setVisibleOrGone
import kotlinx.android.synthetic.main.activity_alko_quiz.*
import pl.lorletix.libraries.network.model.quiz.alko.Answer
import pl.lorletix.libraries.network.model.quiz.alko.Question
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import quiz.ui.BaseQuizFragment
import quiz.ui.CongratulationsFragment
import quiz.ui.QuizController
import quiz.ui.QuizQuestionFragment
import quiz.ui.ResultFragment
import quiz.ui.WelcomeFragment
import kotlinx.coroutines.Dispatchers

class AlkoQuizActivity : BaseActivity(), QuizController, Downloader.Listener<AlkoQuizRequest, AlkoQuizResult> {

    private val answersKey = "answers"
    /**
     * Built in the field initializer with this activity as its listener. Callbacks are dispatched
     * on Dispatchers.Main, so they can update views directly. The Downloader is uninitialized in
     * onStop.
     */
    private val quizRequest: Downloader<AlkoQuizRequest, AlkoQuizResult> = Downloader.Builder<AlkoQuizRequest, AlkoQuizResult>(this)
        .withTag("AlkoQuiz")
        .withDispatcher(Dispatchers.Main)
        .withDelays(10, 10, 10)
        .build()

    /**
     * Numbers run 0 to 8 without gaps, which onAnswer depends on to find the next question as
     * number + 1. The third argument is the correct answerId: 1 for yes, 0 for no.
     */
    private val questions: MutableList<Question> = mutableListOf()
    private var selectedAnswers: ArrayList<Answer> = arrayListOf()

    /**
     * Filled in init, before onCreate, so questions is not empty when onBeginQuiz calls first().
     */
    init {
        questions.add(Question(0, "Czy w stanie nietrzeźwości  można kierować pojazdem?", 0))
        questions.add(Question(1, "Czy za kierowanie pojazdem w stanie nietrzeźwości można stracić prawo jazdy na 15 lat?", 1))
        questions.add(Question(2, "Czy kierowanie samochodem w stanie nietrzeźwości jest przestępstwem?", 1))
        questions.add(Question(3, "Czy na motocyklu można przewozić nietrzeźwego pasażera?", 0))
        questions.add(Question(4, "Czy podlega karze właściciel pojazdu, który świadomie udostępnia pojazd nietrzeźwemu kierowcy?", 1))
        questions.add(Question(5, "Czy nietrzeźwy kierowca może zostać pozbawiony wolności?", 1))
        questions.add(Question(6, "Czy Policja bezpłatnie sprawdza stan trzeźwości?", 1))
        questions.add(Question(7, "Czy „na kacu” można mieć problem z koncentracją, szybką reakcją?", 1))
        questions.add(Question(8, "Czy ubezpieczyciel może żądać zwrotu wypłaconego odszkodowania od kierującego pojazdem, który kierował w stanie nietrzeźwości?", 1))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alko_quiz)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WelcomeFragment())
                .commit()
        } else {
            // Every onSaveInstanceState call writes this key, so a non-null bundle from that save
            // carries the list.
            selectedAnswers = savedInstanceState.getParcelableArrayList<Answer>(answersKey)!!
        }
        backButton.setOnClickListener(this@AlkoQuizActivity::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    public override fun onStop() {
        super.onStop()
        progress.setVisibleOrGone(false)
        quizRequest.uninitialize()
    }

    /**
     * Every answer's questionId must match a question, since find returning null makes !! throw.
     */
    private fun showResults(answers: List<Answer>) {
        progress.setVisibleOrGone(true)
        val request = AlkoQuizRequest()
        request.answers = answers
        var score = 0
        answers.forEach { answer ->
            val question: Question = questions.find { it.number == answer.questionId }!!
            if (answer.answerId == question.answer) {
                score += 1
            }
        }
        // Flagged only for a perfect score: 9 correct of 9 sends true, while 8 of 9 sends false.
        request.flagged = (score == questions.size)
        quizRequest.send(request)
    }

    override fun onBeginQuiz() {
        // Starting again clears earlier answers, so a replay is scored from scratch.
        selectedAnswers = arrayListOf()
        val question: Question = questions.first()
        showFragment(QuizQuestionFragment.newInstance(question.text, question.number))
    }

    override fun showFragment(fragment: BaseQuizFragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onAnswer(answer: Boolean, questionNumber: Int) {
        val selectedAnswer: Answer? = selectedAnswers.find { it.questionId == questionNumber }

        // Only the first answer recorded for a question number is kept. Answering the same number
        // again still moves forward but leaves the stored answer unchanged.
        if (selectedAnswer == null) {
            selectedAnswers.add(Answer(questionNumber, if (answer) 1 else 0))
        }

        // After question 8 there is no number 9, so find returns null and the quiz ends.
        val nextQuestion = questions.find { it.number == questionNumber + 1 }

        if (nextQuestion != null) {
            showFragment(QuizQuestionFragment.newInstance(nextQuestion.text, nextQuestion.number))
        } else {
            //end quiz, show results
            showResults(selectedAnswers)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to whichever fragment currently fills the container.
        supportFragmentManager.findFragmentById(R.id.container)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(answersKey, selectedAnswers)
    }

    override fun onCustomError(request: AlkoQuizRequest, response: ProtobufMessage?) {
        progress.setVisibleOrGone(false)
        Toast.makeText(this, "Problem z połączeniem. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
    }

    override fun onNetworkFail(request: AlkoQuizRequest) {
        progress.setVisibleOrGone(false)
        Toast.makeText(this, "Problem z połączeniem. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(request: AlkoQuizRequest, response: AlkoQuizResult) {
        // The response body is not read; the score is recomputed from selectedAnswers exactly as
        // in showResults.
        var score = 0
        selectedAnswers.forEach { answer ->
            val question: Question = questions.find { it.number == answer.questionId }!!
            if (answer.answerId == question.answer) {
                score += 1
            }
        }

        if (score == questions.size) {
            showFragment(CongratulationsFragment())
        } else {
            // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77.
            showFragment(ResultFragment.newInstance(percentage = (score * 100 / questions.size)))
        }
        progress.setVisibleOrGone(false)
    }

    override fun provideAnalyticsId(): Int = 120
}
