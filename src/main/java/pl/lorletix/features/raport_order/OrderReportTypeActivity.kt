/*
 * Lets the user pick a report type from a horizontal list that snaps to one item at a time, then
 * launches OrderReportActivity for that type with the same offer. It closes itself only when that
 * activity returns RESULT_OK for request 8888. The intro texts depend on the show_hints extra. A
 * progress indicator stays up until the view model, loading data for the offer's category, reports
 * that loading has ended.
 */
package pl.lorletix.features.raport_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.android.synthetic.main.activity_order_report.*
import pl.lorletix.features.reportorder.OptionsAdapter
import pl.lorletix.features.reportorder.OrderReportTypeView
import pl.lorletix.features.reportorder.viewmodel.OrderReportViewModel
import pl.lorletix.features.jalmevio.report.ReportOption
import pl.lorletix.features.jalmevio.report.ReportType
import pl.lorletix.features.jalmevio.model.LoadingState
import pl.lorletix.core.common.Analytics
import app.ui.widgets.BaseActivity
import pl.lorletix.core.ui.recycler.OptionsItemDecoration
import pl.lorletix.features.jalmevio.model.Offer
import pl.lorletix.libraries.utils.kotlin.setVisible
import androidx.core.content.ContextCompat

class OrderReportTypeActivity : BaseActivity(), OrderReportTypeView {
    private val viewModel: OrderReportViewModel by lazy {
        ViewModelProvider(this).get(OrderReportViewModel::class.java)
    }
    private val showHints: Boolean by lazy { intent.getBooleanExtra("show_hints", false) }
    /**
     * Unchecked cast: the intent must carry an Offer under this key, or the first read in onCreate
     * throws.
     */
    private val offer by lazy {
        intent.getSerializableExtra("extra_offer") as Offer
    }
    /**
     * The list order fixes the order of the cards. This reads optionsRecycler, so it must first be
     * accessed after setContentView, as onCreate does.
     */
    private val optionsAdapter: OptionsAdapter by lazy {
        val arrayList: ArrayList<ReportType> = arrayListOf<ReportType>().apply {
            add(ReportType.STANDARD)
            add(ReportType.STANDARD_PLUS)
            add(ReportType.PREMIUM)
        }
        OptionsAdapter(arrayList, optionsRecycler, this)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * While loading, the rebuy container is hidden. When loading ends only the progress bar is
     * hidden, and the container keeps whatever visibility it had.
     */
    private fun onLoadingChanged(loadingState: LoadingState) {
        if (loadingState.isLoading) {
            progress.setVisible(true)
            rebuyContainer.setVisible(false)
        } else {
            progress.setVisible(false)
        }
    }

    override fun onVariantSelected(variant: ReportType) {
        startActivityForResult(Intent(this, OrderReportActivity::class.java).apply {
            putExtra("extra_offer", offer)
            putExtra("rebuy_flag", false)
            putExtra("report_type", variant)
        }, 8888)
    }

    /**
     * Differs from onVariantSelected only in setting rebuy_flag to true and taking the type from
     * the chosen option.
     */
    private fun startRebuyReport(reportBasicView: ReportOption, view: View) {
        startActivityForResult(Intent(this, OrderReportActivity::class.java).apply {
            putExtra("extra_offer", offer)
            putExtra("rebuy_flag", true)
            putExtra("report_type", reportBasicView.reportType)
        }, 8888)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results keep this screen open so another type can be chosen.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_report)
        // The screen is tracked only on first creation, not when the activity is recreated.
        if (savedInstanceState == null) {
            Analytics.trackScreen("Jalmevio_appraiser_order_type")
        }
        toolbar.setNavigationOnClickListener(this::onBackClick)

        // Without hints, the alternative texts are used and the benefits block is hidden.
        if (showHints) {
            subtitle1text.text = getText(R.string.info_order_report1)
            subtitle2Text.text = getText(R.string.info_order_report2)
            subtitle3Text.text = getText(R.string.info_order_report3)
            benefitsContainer.setVisible(true)
        } else {
            subtitle1text.text = getText(R.string.info_order_report1_hasagreements)
            subtitle2Text.text = getText(R.string.info_order_report2_hasagreements)
            subtitle3Text.text = getText(R.string.info_order_report3_hasagreeemnts)
            benefitsContainer.setVisible(false)
        }
        PagerSnapHelper().attachToRecyclerView(optionsRecycler)
        optionsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        optionsRecycler.adapter = optionsAdapter
        optionsRecycler.addItemDecoration(
                OptionsItemDecoration(ContextCompat.getColor(this, R.color.white_four), ContextCompat.getColor(this, R.color.greyish)))
        // Shown before observing so the indicator is visible until the first loading state
        // arrives.
        progress.setVisible(true)
        viewModel.loading.observe(this, Observer<LoadingState> { onLoadingChanged(it) })
        viewModel.loadOffer(offer.details.categoryId())
    }
}
