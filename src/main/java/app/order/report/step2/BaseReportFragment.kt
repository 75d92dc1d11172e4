package app.order.report.step2

import androidx.fragment.app.Fragment

abstract class BaseReportFragment : Fragment() {

    /**
     * The host activity is cast without a check; it must implement ReportStepsView.
     */
    private val host by lazy {
        requireActivity() as ReportStepsView
    }

    val hostActivity: ReportStepsView
        get() = host
}
