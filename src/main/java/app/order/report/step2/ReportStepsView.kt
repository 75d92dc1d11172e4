package app.order.report.step2

import app.appraisal.report.ReportVariant
import offer.model.Offer

/**
 * Host-side operations for the report steps. The activity's setStepIndicator handles only steps 1
 * to 3.
 */
interface ReportStepsView {
    fun setStepIndicator(step: Int)
    fun resetToFirstStep()
    fun getOffer(): Offer?
    fun getReportType(): ReportVariant
    fun isRebuyFlag(): Boolean
    fun showCloseStep()
    fun showProgress(show: Boolean)
    fun showFragment(fragment: BaseReportFragment)
    /** Whether the payment page reported success; the end screens word their texts by it. */
    val isPaymentSuccessful: Boolean
}
