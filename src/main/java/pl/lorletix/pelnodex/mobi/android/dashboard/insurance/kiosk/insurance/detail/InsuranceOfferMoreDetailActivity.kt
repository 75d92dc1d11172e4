package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.InsuranceOfferMoreDetailBinding
import app.insurance.kiosk.ui.adapters.InsuranceDetailAdapter
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra

/**
 * Lists an offer's details (OfferIntents.createOfferMoreDetailIntent): one header per risk variant,
 * followed by that variant's rows.
 */
class InsuranceOfferMoreDetailActivity : BaseActivity() {

    private val details by lazyIntentExtra<ArrayList<InsuranceDetail>>("InsuranceOfferMoreDetailActivity.DETAILS_EXTRA")

    private val binding by lazy(LazyThreadSafetyMode.NONE) { InsuranceOfferMoreDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backArrowImage.setOnClickListener { super.onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = InsuranceDetailAdapter(details.flatMap { listOf<Any>(it.riskVariant.name) + it.values })
    }

    override fun provideAnalyticsId() = -1
}
