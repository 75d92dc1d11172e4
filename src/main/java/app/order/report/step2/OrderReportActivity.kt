/*
 * Lets the user pick one of three report variants for an offer and hands the choice to the order
 * steps screen. The offer and the hint flag come from the launching intent and are read lazily on
 * first use. The hint flag picks which set of three subtitle texts appears and whether the
 * benefits block shows. The variants sit in a horizontal, snapping list with page indicators, and
 * a card click comes back through onVariantSelected, which starts the steps screen for a result.
 * Meanwhile the view model loads the offer's report view, and its result hides the progress
 * indicator.
 */
package app.order.report.step2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appraisal.report.AppraiseReportBasicView
import app.appraisal.report.ReportVariant
import offer.model.Offer
import offer.model.Result2
import app.reportorder.model.AppraiseReportViewModel
import x.c.e.h0.indicator.PageIndicatorDecoration
import androidx.recyclerview.widget.PagerSnapHelper
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_order_report.*
import pl.lorletix.features.raport_order.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class OrderReportActivity : AppCompatActivity(), VariantListener {

    private val viewModel: AppraiseReportViewModel by lazy { ViewModelProvider(this).get(AppraiseReportViewModel::class.java) }
    private val showHints: Boolean by lazy { intent.getBooleanExtra("show_hints", false) }
    /**
     * The cast throws if extra_offer is absent or not an Offer; onCreate first touches it when
     * requesting the report.
     */
    private val offer: Offer by lazy { intent.getSerializableExtra("extra_offer") as Offer }

    /**
     * Lazy so that optionsRecycler, a view from the content layout, is only read after
     * setContentView has run in onCreate.
     */
    private val optionsAdapter: OptionsAdapter by lazy {
        OptionsAdapter(
            arrayListOf(
                ReportVariant.STANDARD,
                ReportVariant.STANDARD_PLUS,
                ReportVariant.PREMIUM
            ), optionsRecycler, this
        )
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onLoadStateChanged(result: Result2<AppraiseReportBasicView>) {
        // On success the rebuy container is hidden as well; on failure only the progress goes away
        // and the container keeps whatever visibility the layout gave it.
        if (result.isSuccess) {
            progress.setVisible(false)
            rebuyContainer.setVisible(false)
        } else {
            progress.setVisible(false)
        }
    }

    // Opens the order steps for buying the same report variant again; nothing here wires it to a view.
    private fun openRebuy(appraiseReportBasicView: AppraiseReportBasicView, view: View) {
        val intent = Intent(this, OrderReportStepsActivity::class.java)
        intent.putExtra("extra_offer", offer)
        intent.putExtra("rebuy_flag", true)
        intent.putExtra("report_type", appraiseReportBasicView.variant as Serializable)
        startActivityForResult(intent, 8888)
    }

    override fun onVariantSelected(variant: ReportVariant) {
        val intent = Intent(this, OrderReportStepsActivity::class.java)
        intent.putExtra("extra_offer", offer)
        intent.putExtra("rebuy_flag", false)
        // rebuy_flag false marks a new order; the chosen variant travels as a Serializable under
        // report_type.
        intent.putExtra("report_type", variant as Serializable)
        startActivityForResult(intent, 8888)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the steps screen started under 8888 closes this screen; any
        // other result leaves the user on the variant list.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_report)
        toolbar.setNavigationOnClickListener(this::onBackClicked)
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
        // Snap the horizontal list of variants to single items.
        val snaps = PagerSnapHelper()
        snaps.attachToRecyclerView(optionsRecycler)
        optionsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        optionsRecycler.adapter = optionsAdapter
        val layoutManager = optionsRecycler.layoutManager
        val snapView = snaps.findSnapView(layoutManager)
        if (snapView != null && layoutManager != null) {
            layoutManager.getPosition(snapView)
        }
        optionsRecycler.addItemDecoration(
            PageIndicatorDecoration(
                ContextCompat.getColor(this, R.color.white_four),
                ContextCompat.getColor(this, R.color.greyish)
            )
        )

        // Progress stays visible until onLoadStateChanged receives a result, whether it succeeded
        // or failed.
        progress.setVisible(true)

        // The observer is bound to this activity's lifecycle, then the fetch is keyed by the
        // offer's hashed id.
        viewModel.reportViewData.observe(this, this::onLoadStateChanged)
        viewModel.getReportView(offer.offerDetails.hashedId)
    }
}
