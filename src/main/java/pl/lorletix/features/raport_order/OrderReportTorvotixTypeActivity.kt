/*
 * Shows plans fetched by TorvotixViewModel in a horizontal RecyclerView that pages one card at a
 * time and carries a page indicator, and turns a plan choice into a browser intent. onCreate
 * starts the fetch, attaches the adapter and then observes torvotixLiveData. Each emission makes
 * onOptionsLoaded copy the view model's items into the adapter. The adapter reports a chosen plan
 * through onValueChanged, which builds the form URL from the offer read from the intent.
 */
package pl.lorletix.features.raport_order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.order.report.step2.ReportTorvotixAdapter
import app.order.report.step2.ValueListener
import app.reportorder.model.AppraiseReportViewModel
import app.ui.dialog.TorvotixViewModel
import x.c.e.h0.indicator.PageIndicatorDecoration
import torvotix.v1.TorvotixModel
import androidx.recyclerview.widget.PagerSnapHelper
import offer.model.Offer
import java.util.Locale

/**
 * Lists the Torvotix plans in a horizontal pager; choosing one opens the order form in an
 * external viewer.
 */
class OrderReportTorvotixTypeActivity : AppCompatActivity(), ValueListener {

    //region Initial fields
    private val showHints: Boolean by lazy {
        intent.getBooleanExtra(
            "show_hints", false
        )
    }
    /**
     * Both view models are scoped to this activity through ViewModelProvider(this), so they
     * persist across configuration changes.
     */
    private val offerViewModel: AppraiseReportViewModel by lazy {
        ViewModelProvider(this).get(
            AppraiseReportViewModel::class.java
        )
    }
    private val offer: Offer by lazy {
        // The extra must be present and must be an Offer; otherwise the non-null cast throws on
        // first access.
        intent.getSerializableExtra("extra_offer") as Offer
    }
    private val autotestViewModel: TorvotixViewModel by lazy {
        ViewModelProvider(this).get(
            TorvotixViewModel::class.java
        )
    }
    private var options = arrayListOf<TorvotixModel>()
    /**
     * Built on first use with the list held at that moment; later lists reach it through
     * updateItems.
     */
    private val optionsAdapter: ReportTorvotixAdapter by lazy {
        ReportTorvotixAdapter(
            options, findViewById<RecyclerView>(R.id.optionsTorvotixRecycler),
            this
        )
    }
    //endregion

    private fun onOptionsLoaded(it: ArrayList<TorvotixModel>?) {
        // The observed value is ignored; the list is read from the view model's items instead.
        options = autotestViewModel.items
        optionsAdapter.updateItems(options)
    }

    //region setupListeners
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }
    //endregion

    override fun onValueChanged(planId: Int?) {
        // Example: brand Abc, model Xyz and hashedId h1 give an offerUrl ending in
        // /oferta/abc/xyz/h1. That URL is appended to the query without encoding, and a null
        // planId becomes the text null.
        val offerUrl = "https://cars.example/oferta/" +
                offer.offerDetailsValue.brand.lowercase(Locale.ROOT) + "/" +
                offer.offerDetailsValue.model.lowercase(Locale.ROOT) + "/" +
                offer.offerDetailsValue.hashedId
        val finalUrl =
            "https://cars.example/sprawdzenie-samochodu-przed-kupnem-z-rzeczoznawca" +
                    "/form?offerUrl=$offerUrl&planId=" + planId
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves this screen open.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_report_torvotix)
        findViewById<ImageButton>(R.id.backButton).setOnClickListener(this::onBackButtonClick)
        // PagerSnapHelper makes each fling settle on a single plan card.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.optionsTorvotixRecycler))
        // The fetch starts before the observer is attached; LiveData still delivers the latest
        // value to the observer once the activity is started.
        autotestViewModel.getTorvotixFromUrl()
        findViewById<RecyclerView>(R.id.optionsTorvotixRecycler).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.optionsTorvotixRecycler).adapter = optionsAdapter
        findViewById<RecyclerView>(R.id.optionsTorvotixRecycler).addItemDecoration(
            PageIndicatorDecoration(
                ContextCompat.getColor(this, R.color.white_four),
                ContextCompat.getColor(this, R.color.greyish)
            )
        )
        autotestViewModel.torvotixLiveData.observe(this) { this.onOptionsLoaded(it) }
        offerViewModel.getReportView(offer.offerDetailsValue.hashedId)
    }
}
