/*
 * Callback that receives the ReportVariant that was selected.
 */
package app.order.report.step2

import app.appraisal.report.ReportVariant

interface VariantListener {

    fun onVariantSelected(variant: ReportVariant)

}
