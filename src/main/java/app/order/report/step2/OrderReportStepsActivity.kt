/*
 * Runs a three-step report order flow inside one screen. Fragments are swapped into stepContainer
 * and call back through ReportStepsView to advance, toggle the progress overlay, redraw the step
 * indicator or end the flow. The offer, report variant and rebuy flag are read lazily from intent
 * extras. Every step after the first goes on the back stack, so the back-stack depth doubles as
 * the step number when going back.
 */
package app.order.report.step2

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import offer.model.Offer
import app.appraisal.report.ReportVariant
import app.reportorder.model.AppraiseReportViewModel
import kotlinx.android.synthetic.main.activity_order_report_steps.*
import pl.lorletix.features.raport_order.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class OrderReportStepsActivity : AppCompatActivity(), ReportStepsView {

    /**
     * Null when the extra is missing or is not an Offer, so callers of getOffer must handle null.
     */
    private val offerData by lazy { intent.getSerializableExtra("extra_offer") as? Offer }

    private val viewModel by lazy {
        ViewModelProvider(this).get(AppraiseReportViewModel::class.java)
    }
    /**
     * Falls back to STANDARD when the extra is absent or of another type.
     */
    private val reportVariant by lazy { intent.getSerializableExtra("report_type") as? ReportVariant ?: ReportVariant.STANDARD }
    private val rebuyFlag by lazy { intent.getBooleanExtra("rebuy_flag", false) }
    /**
     * Only read in setStepIndicator, after onCreate has applied the variant's theme, so it takes
     * colorPrimary from that style.
     */
    private val primaryColor by lazy {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        typedValue.data
    }

    override fun getOffer(): Offer? = offerData

    override fun getReportType(): ReportVariant = reportVariant

    override fun isRebuyFlag(): Boolean = rebuyFlag

    /**
     * Set in onActivityResult before the next fragment is pushed, so the end screens read the
     * final value.
     */
    override var isPaymentSuccessful = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView so the layout inflates with the variant's style.
        setTheme(reportVariant.styleRes)
        setContentView(R.layout.activity_order_report_steps)
        // On recreation the fragment manager restores the current fragment itself, and adding step
        // one again would stack a duplicate. Step one is never put on the back stack.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.stepContainer, ReportStepOneFragment())
                .commit()
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel.getAllAgreements()
    }

    override fun onBackPressed() {
        // Navigation is blocked while the progress overlay is shown
        if (progress.visibility == View.VISIBLE) return
        val fragmentCount = supportFragmentManager.backStackEntryCount
        // Zero entries means step one is showing, so back leaves the screen.
        if (fragmentCount == 0) {
            finish()
        } else {
            // The depth before popping equals the step being returned to. For example, on step
            // three the depth is 2, so the indicator shows step 2 and the pop then reveals that
            // fragment.
            setStepIndicator(fragmentCount)
            super.onBackPressed()
        }
    }

    override fun resetToFirstStep() {
        // In the rebuy case, one back-stack entry is dropped synchronously before the error
        // fragment is pushed.
        if (isRebuyFlag()) {
            supportFragmentManager.popBackStackImmediate()
        }
        showFragment(ErrorReportFragment())
    }

    /**
     * Only 1, 2 and 3 change the views, and any other value leaves the indicator as it was.
     * Finished steps and their separators take the variant's blurColor, while the current step
     * keeps the primary color.
     */
    override fun setStepIndicator(step: Int) {
        when (step) {
            1 -> {
                step1Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step2Image.setImageResource(R.drawable.ic_report_step_2_outlined)
                step2Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step3Image.setImageResource(R.drawable.ic_report_step_3_outlined)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this, R.color.separatorColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this, R.color.separatorColor))
            }
            2 -> {
                step1Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportVariant.blurColor))
                step2Image.setImageResource(R.drawable.ic_report_step_2_filled)
                step2Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step3Image.setImageResource(R.drawable.ic_report_step_3_outlined)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this, reportVariant.blurColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this, R.color.separatorColor))
            }
            3 -> {
                step1Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportVariant.blurColor))
                step2Image.setImageResource(R.drawable.ic_report_step_2_filled)
                step2Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportVariant.blurColor))
                step3Image.setImageResource(R.drawable.ic_report_step_3_filled)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this, reportVariant.blurColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this, reportVariant.blurColor))
            }
        }
    }

    override fun showProgress(show: Boolean) {
        progress.setVisible(show)
    }

    override fun showFragment(fragment: BaseReportFragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.stepContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored here.
        if (requestCode == 1234) {
            isPaymentSuccessful = resultCode == Activity.RESULT_OK
            if (resultCode == Activity.RESULT_OK) {
                showCloseStep()
            } else {
                resetToFirstStep()
            }
        }
    }

    override fun showCloseStep() {
        showFragment(ReportSuccessFragment())
        // The navigation button still calls onBackPressed, so only the icon changes.
        toolbar.setNavigationIcon(R.drawable.ic_close)
    }

}
