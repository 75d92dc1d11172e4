/*
 * Intermediate step with no interaction of its own. After a pause, it opens AppraiserWebActivity
 * with the report identifier held by the activity-scoped AppraiseReportViewModel.
 */
package app.order.report.step2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.reportorder.model.AppraiseReportViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.features.raport_order.AppraiserWebActivity
import pl.lorletix.features.raport_order.R

class ReportStepThreeFragment : BaseReportFragment() {
    private val viewModel: AppraiseReportViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppraiseReportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_three_order_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 1800 ms the web activity starts with reportId under the key "EXTRA_URL". Starting
        // it through requireActivity() means the host activity receives the result for request
        // code 1234. The coroutine runs in the fragment's lifecycleScope, so it is cancelled if
        // the fragment is destroyed within the delay.
        lifecycleScope.launch {
            delay(1800)
            val intent = Intent(requireActivity(), AppraiserWebActivity::class.java)
            intent.putExtra("EXTRA_URL", viewModel.reportId)
            requireActivity().startActivityForResult(intent, 1234)
        }
    }
}
