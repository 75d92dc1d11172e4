/*
 * Runs the quiz welcome screen from the state and events of an activity-scoped ResultViewModel.
 * Each state update toggles progress and the coupon counter. A loaded response can raise a
 * claim-status dialog and puts a TermsFragment in the container. A finished load with no response
 * shows a connection-error dialog that closes the activity. A view-model event logs the response
 * rank and swaps in QuizEducationFragment. reload() is called only after both observers are
 * attached.
 */
package pl.lorletix.features.orlenquiz.welcome

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.accessibility.SimpleDialogFragment
import app.quiz.education.QuizEducationFragment
import app.quiz.result.ResultViewModel
import app.quiz.result.TermsFragment
import app.ui.widgets.BaseActivity
import messages.zipper.ClaimResult
import pl.lorletix.features.orlenquiz.QuizAnalytics
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.libraries.utils.kotlin.setVisible

@Suppress("unused")
class EvlanorQuizWelcomeActivity : BaseActivity() {

    /**
     * Created lazily, so the provider is queried only on first use after the activity exists;
     * being scoped to this activity, the same instance survives configuration changes.
     */
    private val viewModel: ResultViewModel by lazy {
        ViewModelProviders.of(this)[ResultViewModel::class.java]
    }

    /**
     * Uses replace rather than add, so the terms and education screens swap in R.id.container
     * instead of stacking.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    /**
     * Analytics are sent after the default back handling, so both the close button and the system
     * back key report through this one path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        QuizAnalytics.send()
    }

    /**
     * Builds a single-button notice whose OK only dismisses it, leaving the activity and its flow
     * running.
     */
    private fun showErrorDialog(@StringRes title: Int, @StringRes content: Int) {
        SimpleDialogFragment.Builder(this).apply {
                setTitle(title)
                setMessage(content)
                setPositiveBtnText(R.string.ok_text)
                setPositiveAction { dialog ->
                    dialog.dismiss()
                }
                }.build()
                .showIn(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content lay out behind the status bar; together with the transparent colour on
        // Lollipop and above, the layout draws edge to edge.
        window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.evlanor_welcome_activity)
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            onCloseClicked(it)
        }
        val couponCounter = findViewById<TextView>(R.id.couponCounter)
        viewModel.state.observe(this) {
            showProgress(it.isProgress)
            // The counter appears only when loading has finished and a response exists, for
            // example isProgress false with a non-null response.
            couponCounter.setVisible(!it.isProgress && it.response != null)
            // The status dialogs do not stop the flow: the counter and the terms fragment are
            // still updated below them.
            it.response?.let { response ->
                if (response.status == ClaimResult.LIMIT_REACHED) {
                    showErrorDialog(R.string.no_more_coupons_title, R.string.no_more_coupons)
                } else if (response.status == ClaimResult.COUPON_ALREADY_GRANTED) {
                    showErrorDialog(R.string.already_claimed_title, R.string.already_claimed)
                }
                couponCounter.text = response.points.toString()
                // The URL is passed only when isEnabled is false; when it is true, TermsFragment
                // receives null.
                val regulationsUrl = response.regulationsUrl.takeUnless { response.isEnabled }
                showFragment(TermsFragment.newInstance(regulationsUrl))
            } ?: run {
                // A null response while loading is expected, so only a null response after loading
                // is treated as a failure.
                if (!it.isProgress) {
                    SimpleDialogFragment.Builder(this).apply {
                            setTitle(R.string.geocode_connection_error)
                            setMessage(R.string.error_try_again_later)
                            // Dismissing the dialog in any way, including through OK, finishes the
                            // activity.
                            setDismissAction { finish() }
                            setPositiveBtnText(R.string.ok_text)
                            setPositiveAction { dialog ->
                                dialog.dismiss()
                            }
                            }.build()
                            .showIn(supportFragmentManager)
                }
            }
        }
        viewModel.events.observe(this) {
            // Reads the latest state and expects a loaded response to be present whenever an event
            // fires.
            val response = viewModel.state.value!!.response!!
            QuizAnalytics.onTermsAccepted(response.rank)
            showFragment(QuizEducationFragment.newInstance())
        }
        viewModel.reload()
    }

    override fun provideAnalyticsId(): Int = -1
}
