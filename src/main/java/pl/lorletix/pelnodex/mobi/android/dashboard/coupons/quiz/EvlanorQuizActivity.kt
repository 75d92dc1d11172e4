/*
 * Runs a portrait-only quiz screen whose presenter decides which step to show: rules, questions,
 * coupon summary or unavailable. The presenter gets this activity as its view through the lazy
 * constructor and calls back into the show* methods. Quiz fragments call the listener methods, and
 * those are forwarded to the presenter. Every title change and fragment swap is posted to one
 * main-looper handler, which onStop clears; onStart either resumes a restored fragment or asks the
 * presenter to start again. The quiz model is saved and restored through the instance-state bundle
 * under modelKey.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.action2.AppIntents
import app.ui.widgets.BaseActivity
import app.messages.MessageDisplay as MessageOptions
import evlanor.quiz.presenter.QuizFlowListener
import evlanor.quiz.presenter.QuizScreenPresenter
import evlanor.quiz.presenter.QuizScreenPresenterImpl
import evlanor.quiz.presenter.QuizScreenView
import app.quiz.ui.QuizSummaryFragment as EvlanorQuizSummaryFragment
import app.quiz.ui.QuizUnavailableFragment as EvlanorQuizUnavailableFragment
import app.quiz.ui.QuizWelcomeFragment as EvlanorQuizWelcomeFragment
import app.evlanor.quiz.ui.QuizQuestionsFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel

class EvlanorQuizActivity : BaseActivity(), QuizScreenView, QuizFlowListener {
    /**
     * Built on first access, which is the initialize call in onStart, with this activity passed to
     * the implementation.
     */
    private val presenter: QuizScreenPresenter by lazy {
        QuizScreenPresenterImpl(this)
    }

    /**
     * All UI changes that the presenter triggers go through this handler, so they run on the main
     * thread in the order they were posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned only in showRules or onRestoreInstanceState. showNetworkError reads it directly, so
     * reaching that method before either assignment throws an uninitialized-property exception.
     */
    private lateinit var model: EvlanorQuizModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both are set before super.onCreate runs, so the portrait lock is already in place when
        // the base activity is created.
        lockOrientation = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evlanor_quiz)
        setToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in setToolbar goes through the same back handling as the system
        // back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The key exists only if a model was set when state was saved. Otherwise model stays
        // unset, the same as on a fresh start.
        if (savedInstanceState.containsKey(modelKey)) {
            model = savedInstanceState.getParcelable<EvlanorQuizModel>(modelKey)!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reading a lateinit property that was never set throws, so nothing is written until
        // showRules or a restore has set the model.
        if (::model.isInitialized) {
            outState.putParcelable(modelKey, model)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // initialize here is paired with uninitialize in onStop, so each start opens exactly one
        // presenter session.
        presenter.initialize()
        // After recreation the fragment manager restores whichever tagged quiz fragment was
        // showing, so only the container is revealed and the quiz is not restarted. With no such
        // fragment, the presenter starts from the beginning.
        if (hasQuizFragment()) {
            showQuizContainer()
        } else {
            presenter.startQuiz()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
        // A null token removes every pending post, so queued title updates and fragment swaps are
        // dropped instead of being committed after the activity has stopped.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showQuizContainer() {
        // This can run any number of times; each call leaves the start background hidden and the
        // fragment container visible.
        findViewById<LinearLayout>(R.id.evlanor_quiz_start_background).visibility = View.GONE
        findViewById<FrameLayout>(R.id.evlanor_quiz_container).visibility = View.VISIBLE
    }

    private fun hasQuizFragment(): Boolean {
        supportFragmentManager.run {
            // These four tags must match the tags that the show* methods pass to
            // showFragmentLater, or a restored screen will not be recognised.
            return findFragmentByTag("EvlanorQuizWelcomeFragment") != null
                    || findFragmentByTag("EvlanorQuizUnavailableFragment") != null
                    || findFragmentByTag("EvlanorQuizSummaryFragment") != null
                    || findFragmentByTag("EvlanorQuizQuestionsFragment") != null
        }
    }

    override fun onRulesRequested() {
        showNetworkError()
    }

    override fun showRules(pool: Int, rulesUrl: String, model: EvlanorQuizModel) {
        // Stored so that onSaveInstanceState can keep it and the questions fragment can be built
        // from it later.
        this.model = model
        // This is posted before the fragment swap on the same handler queue, so the title is
        // updated first.
        handler.post { updateTitle(true) }
        showFragmentLater(
            EvlanorQuizWelcomeFragment.newInstance(pool, rulesUrl), "EvlanorQuizWelcomeFragment"
        )
    }

    override fun onRetryRequested() {
        // The activity finishes before the dashboard is started, so the quiz is not left on the
        // back stack.
        val intent = Intent(this, DashboardActivity::class.java)
        finish()
        startActivity(intent)
    }

    override fun showNetworkError() {
        handler.post { updateTitle(true) }
        showFragmentLater(
            QuizQuestionsFragment.Factory.newInstance(model),
            "EvlanorQuizQuestionsFragment"
        )
    }

    override fun onQuizStarted(){
       presenter.startQuiz()
    }

    override fun onQuizFinished() {
        presenter.requestCoupon()
    }

    override fun onAnswerSubmitted(setId: Int, questionIndex: Int, number: Int, isCorrect: Boolean) {
        presenter.submitAnswer(setId, questionIndex, number, isCorrect)
    }

    override fun showCouponResult(couponReceived: Boolean) {
        handler.post { updateTitle(true) }
        showFragmentLater(
            EvlanorQuizSummaryFragment.newInstance(couponReceived),
            "EvlanorQuizSummaryFragment"
        )
    }

    override fun showQuizResult(quizSolved: Boolean) {
        // The unavailable screen is the only step that clears the toolbar title; every other step
        // sets the quiz title.
        handler.post { updateTitle(false) }
        showFragmentLater(
            EvlanorQuizUnavailableFragment.newInstance(quizSolved),
            "EvlanorQuizUnavailableFragment"
        )
    }

    override fun onQuizClosed() {
        // The extra name is the same string as refreshKey in the companion.
        val intent = AppIntents.appViewIntent(this, "GeneralCouponsFragment")
        intent.putExtra("SHOULD_REFRESH", true)
        finish()
        startActivity(intent)
    }

    private fun setToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showFragmentLater(fragment: Fragment, tag: String) {
        // The container reveal and the replace run together after the current callback returns.
        // Replacing means only one quiz fragment is attached at a time.
        handler.post {
            showQuizContainer()
            supportFragmentManager.beginTransaction().replace(R.id.evlanor_quiz_container, fragment, tag).commit()
        }
    }

    override fun showProgress(show: Boolean) {
        super.showProgress(show)
    }

    override fun showMessage(message: Int) {
        super.showMessage(message, MessageOptions.MessageType.INFO, MessageOptions.MessageLength.LONG)
    }

    private fun updateTitle(hasTitle: Boolean) {
        if (hasTitle) {
            supportActionBar?.setTitle(R.string.quiz)
        } else {
            supportActionBar?.setTitle("")
        }
    }

    companion object {
        const val refreshKey = "SHOULD_REFRESH"
        /**
         * This is the bundle key used both to save and to restore the model.
         */
        const val modelKey = "EvlanorQuizModel"
    }

    override fun provideAnalyticsId() = 105
}
