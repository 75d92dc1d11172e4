package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.offers

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.InsuranceOffersTypeBinding
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.insurance.ocac.offers.VerifyDataDialog
import app.insurance.kiosk.ui.adapters.InsuranceRankingAdapter
import app.insurance.kiosk.ui.adapters.OfferListAdapter
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.OfferKind
import app.ui.widgets.BaseActivity
import insurance.events.KioskEventReporter
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra

/**
 * Lists the offers of one package type (OfferIntents.createOffersTypeIntent). Buying routes by
 * insurer like the policy details screen; the info button opens the offer details.
 */
class InsuranceOffersTypeActivity : BaseActivity() {

    private val offers by lazyIntentExtra<ArrayList<InsuranceOfferRanking>>("InsuranceOffersTypeActivity.OFFERS_EXTRA")
    private val vehicle by lazyIntentExtra<VehicleData>("InsuranceOffersTypeActivity.VEHICLE_EXTRA")
    private val type by lazyIntentExtra<OfferItemType>("InsuranceOffersTypeActivity.OFFERS_TYPE")

    private val binding by lazy(LazyThreadSafetyMode.NONE) { InsuranceOffersTypeBinding.inflate(layoutInflater) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the offer flows started here go back to the caller, as in PolicyDetailsActivity2
        if (requestCode == 7777) {
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backArrow.setOnClickListener { super.onBackPressed() }
        binding.toolbarTitle.setText(type.titleRes)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = OfferListAdapter(OfferKind.BASIC, offers, object : InsuranceRankingAdapter.OnRankingClickListener {
            override fun onOfferSelected(offer: InsuranceOfferRanking) {
                when (offer.offer.insurer.company) {
                    InsurerId.YU -> startActivityForResult(OfferIntents.createYuFillDataIntent(this@InsuranceOffersTypeActivity, vehicle, offer), 7777)
                    InsurerId.YU_KILOMETERS -> startActivityForResult(OfferIntents.createFentadorPathIntent(this@InsuranceOffersTypeActivity, vehicle, offer), 7777)
                    else -> {
                        VerifyDataDialog.showVerifyDataDialog(this@InsuranceOffersTypeActivity) {
                            startActivityForResult(OfferIntents.createOfferIntent(this@InsuranceOffersTypeActivity, vehicle, offer), 3321)
                        }
                        KioskEventReporter.sendOfferSelected(vehicle, offer)
                    }
                }
            }

            override fun onOfferInfoClicked(offer: InsuranceOfferRanking) {
                startActivityForResult(OfferIntents.createOfferDetailIntent(this@InsuranceOffersTypeActivity, vehicle, offer, type), 7777)
            }
        })
    }

    override fun provideAnalyticsId() = -1
}
