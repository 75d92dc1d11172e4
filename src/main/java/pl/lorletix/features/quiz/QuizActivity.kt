/*
 * Hosts the quiz screen. It reads an int id from the intent, builds a QuizViewModel with it
 * through a custom factory, then collects two streams while the activity is started. Each state
 * value swaps the fragment in the container. Each effect runs an action, shows a dialog or
 * snackbar, or goes back. The back button sends an Initial answer state to the view model instead
 * of leaving directly.
 */
package pl.lorletix.features.quiz

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import app.messages.showSnackbar
import app.quiz.ui2.ActivityQuizBinding
import app.quiz2.NoCertificateFragment
import app.quiz2.OneChoiceQuestionFragment
import app.quiz2.QuizAnswerState
import app.quiz2.QuizCertificateFragment
import app.quiz2.QuizDialogEvent
import app.quiz2.QuizOutcome
import app.quiz2.QuizProgressFragment
import app.quiz2.QuizViewModel
import app.quiz2.QuizWelcomeFragment
import app.ui.widgets.BaseActivity

class QuizActivity : BaseActivity() {
    /**
     * The lazy is unsynchronized, and it is first read in onCreate before either collector is
     * launched.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityQuizBinding.inflate(layoutInflater) }

    private val appViewId by lazyIntentExtra<Int>("QUIZ_APP_VIEW")

    private val viewModel: QuizViewModel by lazy {
        // Factory that builds the view model with the app view id from the intent
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = QuizViewModel(appViewId) as T
        }
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // so the factory and appViewId are only used on first creation.
        ViewModelProvider(this, factory).get(QuizViewModel::class.java)
    }

    override fun provideAnalyticsId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { viewModel.setEvent { QuizAnswerState.Initial } }

        // launchWhenStarted suspends collection below STARTED, so fragment commits and dialogs
        // only happen while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                val fragment = when (it) {
                    QuizOutcome.Award -> QuizProgressFragment()
                    QuizOutcome.NoAward -> QuizWelcomeFragment()
                    QuizOutcome.Retry -> OneChoiceQuestionFragment()
                    QuizOutcome.Pending -> QuizCertificateFragment()
                    QuizOutcome.Unknown -> NoCertificateFragment()
                }
                // replace drops the current fragment, and nothing goes on the back stack, so
                // system back never steps to an earlier fragment.
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.effects.collect {
                when (it) {
                    is QuizDialogEvent.ActionEvent -> {
                        it.action(this@QuizActivity)
                    }

                    is QuizDialogEvent.Confirm -> MaterialAlertDialogBuilder(this@QuizActivity).apply {
                        // A null titleRes leaves the dialog untitled.
                        it.titleRes?.let(this::setTitle)
                        setMessage(it.messageRes)
                        setPositiveButton(it.positiveRes) { _, _ -> it.positiveAction() }
                        // The negative button is added only when negativeRes is non-null, so
                        // otherwise the dialog has a single button.
                        it.negativeRes?.let { negativeRes ->
                            setNegativeButton(negativeRes) { _, _ -> it.negativeAction() }
                        }
                    }.show()

                    is QuizDialogEvent.Message2 -> this@QuizActivity.showSnackbar(it.messageRes)

                    // Hidden closes the screen through the normal back handling.
                    QuizDialogEvent.Hidden -> onBackPressed()
                }
            }
        }
    }
}
