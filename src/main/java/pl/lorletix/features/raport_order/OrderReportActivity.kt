/*
 * Runs a three-step report ordering flow inside one fragment container, driven by the offer,
 * report type and rebuy flag read lazily from the launching intent. The overview fragment goes in
 * first without a back-stack entry, and each later step is pushed through replaceFragment, so the
 * back-stack count tracks how far the user has gone. Back presses use that count both to redraw
 * the step indicators and to decide between popping a step and finishing. A result for request
 * 1234 either restarts at the form step or switches to the retry step.
 */
package pl.lorletix.features.raport_order

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_order_report_steps.*
import pl.lorletix.features.reportorder.OrderReportFormFragment
import pl.lorletix.features.reportorder.OrderReportOverviewFragment
import pl.lorletix.features.reportorder.OrderReportRetryFragment
import pl.lorletix.features.reportorder.OrderReportStepFragment
import pl.lorletix.features.reportorder.OrderReportView
import pl.lorletix.features.reportorder.viewmodel.OrderReportViewModel
import pl.lorletix.features.jalmevio.report.ReportType
import pl.lorletix.features.jalmevio.model.Offer
import pl.lorletix.libraries.utils.kotlin.setVisible

class OrderReportActivity : AppCompatActivity(), OrderReportView {
    /**
     * A safe cast, so a missing or wrongly typed extra gives null rather than throwing.
     */
    override val offer: Offer? by lazy { intent.getSerializableExtra("extra_offer") as? Offer }
    private val viewModel: OrderReportViewModel by lazy {
        ViewModelProvider(this).get(OrderReportViewModel::class.java)
    }
    /**
     * Falls back to STANDARD when the extra is absent; onCreate uses this to pick the theme.
     */
    override val reportType: ReportType by lazy {
        intent.getSerializableExtra("report_type") as? ReportType ?: ReportType.STANDARD
    }
    override val rebuyFlag: Boolean by lazy {
        intent.getBooleanExtra("rebuy_flag", false)
    }
    /**
     * Resolved on first use, so it reflects the theme set in onCreate as long as it is first read
     * after that call.
     */
    private val primaryColor: Int by lazy {
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        typedValue.data
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Besides the icon, this pushes a new form step onto the back stack.
     */
    override fun setupToolbar() {
        replaceFragment(OrderReportFormFragment())
        toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    /**
     * Every call adds a back-stack entry, so Back returns to the step that was replaced.
     */
    override fun replaceFragment(fragment: OrderReportStepFragment) {
        supportFragmentManager.beginTransaction().replace(R.id.stepContainer, fragment)
                .addToBackStack(null).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the superclass.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                setupToolbar()
            } else {
                returnToStart()
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the progress overlay is shown
        if (progress.visibility == View.VISIBLE) return
        // The overview is committed without a back-stack entry, so a count of zero means the first
        // step is showing and Back leaves the activity. Otherwise the count before popping equals
        // the number of the step that becomes visible. For example, with one entry (form over
        // overview) the indicators are set to step 1 just before the overview returns.
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        if (backStackEntryCount == 0) {
            finish()
        } else {
            updateStepIndicators(backStackEntryCount)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView so the layout inflates with the report type's styling.
        setTheme(reportType.styleRes)
        setContentView(R.layout.activity_order_report_steps)
        // On recreation the fragment manager restores the current step itself, so adding the
        // overview again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.stepContainer, OrderReportOverviewFragment()).commit()
        }
        toolbar.setNavigationOnClickListener(this::onBackClick)
    }

    override fun showProgress(show: Boolean) {
        progress.setVisible(show)
    }

    override fun returnToStart() {
        // In the rebuy case the top step is removed first, so the retry step takes its place
        // rather than sitting above it on the stack.
        if (rebuyFlag) {
            supportFragmentManager.popBackStackImmediate()
        }
        replaceFragment(OrderReportRetryFragment())
    }

    override fun updateStepIndicators(step: Int) {
        // Values outside 1 to 3 change nothing. Steps before the current one are tinted with the
        // report type's blur colour, later steps stay outlined in the primary colour, and each
        // separator takes the blur colour once the step before it is passed.
        when (step) {
            1 -> {
                step1Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step2Image.setImageResource(R.drawable.ic_report_step_2_outlined)
                step2Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step3Image.setImageResource(R.drawable.ic_report_step_3_outlined)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this@OrderReportActivity, R.color.separatorColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this@OrderReportActivity, R.color.separatorColor))
            }
            2 -> {
                step1Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportType.blurColor))
                step2Image.setImageResource(R.drawable.ic_report_step_2_filled)
                step2Image.imageTintList = ColorStateList.valueOf(primaryColor)
                step3Image.setImageResource(R.drawable.ic_report_step_3_outlined)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this, reportType.blurColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this, R.color.separatorColor))
            }
            3 -> {
                step1Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportType.blurColor))
                step2Image.setImageResource(R.drawable.ic_report_step_2_filled)
                step2Image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, reportType.blurColor))
                step3Image.setImageResource(R.drawable.ic_report_step_3_filled)
                step3Image.imageTintList = ColorStateList.valueOf(primaryColor)
                separatorStep1_2.setBackgroundColor(ContextCompat.getColor(this@OrderReportActivity, reportType.blurColor))
                separatorStep2_3.setBackgroundColor(ContextCompat.getColor(this@OrderReportActivity, reportType.blurColor))
            }
        }
    }

}
