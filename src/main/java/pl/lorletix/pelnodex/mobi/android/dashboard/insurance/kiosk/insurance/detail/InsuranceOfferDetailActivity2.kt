package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.detail

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.InsuranceOfferDetailBinding
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.insurance.ocac.offers.VerifyDataDialog
import app.insurance.kiosk.ui.adapters.DocumentAdapter
import app.insurance.kiosk.ui.adapters.LabelAdapter
import app.insurance.kiosk.ui.adapters.SummaryDetailAdapter
import app.messages.MessageDisplay
import app.ui.widgets.BaseActivity
import app.util4.setVisibleOrGone
import insurance.kiosk.offerdetail.InsuranceOfferDetailViewModel
import insurance.kiosk.offerdetail.InsuranceOfferDetailViewModel.ViewEffect
import insurance.kiosk.offerdetail.InsuranceOfferDetailViewModel.ViewEvent
import insurance.kiosk.offerdetail.InsuranceOfferDetailViewModel.ViewState
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * One offer's details (OfferIntents.createOfferDetailIntent): price and instalments, labels,
 * summary, documents and the buy button, driven by InsuranceOfferDetailViewModel.
 */
class InsuranceOfferDetailActivity2 : BaseActivity() {

    private val offer by lazyIntentExtra<InsuranceOfferRanking>("InsuranceOfferDetailActivity2.OFFER_EXTRA")
    private val vehicle by lazyIntentExtra<VehicleData>("InsuranceOfferDetailActivity2.VEHICLE_EXTRA")
    private val itemType: OfferItemType? by lazy { intent.getSerializableExtra("InsuranceOfferDetailActivity2.OFFER_TYPE") as? OfferItemType }

    private val viewModel: InsuranceOfferDetailViewModel by viewModels {
        viewModelFactory { initializer { InsuranceOfferDetailViewModel(offer, vehicle, itemType) } }
    }

    private val pdfDownloader by lazy {
        PDFDownloader(this, App.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { InsuranceOfferDetailBinding.inflate(layoutInflater) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7777) {
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backArrow.setOnClickListener { super.onBackPressed() }
        bindOffer()
        binding.buyBtn.setOnClickListener { viewModel.setEvent { ViewEvent.BuyEvent } }
        binding.moreDetailsBtn.setOnClickListener { viewModel.setEvent { ViewEvent.ExtendEvent } }

        viewModel.titleRes.observeValue(this) { binding.toolbarText.setText(it) }
        viewModel.buttonTextRes.observeValue(this) { binding.buyBtn.setText(it) }
        viewModel.isSameInsurer.observeValue(this) { binding.renewInfoContainer.setVisibleOrGone(it) }
        viewModel.preamble.observeValue(this) { binding.insurancePreambleText.text = it?.content }
        viewModel.insuranceDetails.observeValue(this) { binding.moreDetailsBtn.setVisibleOrGone(it.isNotEmpty()) }
        viewModel.documents.observeValue(this) { documents ->
            binding.documentsContainer.setVisibleOrGone(documents.isNotEmpty())
            binding.documentsRecycler.adapter = DocumentAdapter(documents, binding.documentsRecycler, object : DocumentAdapter.OnDocumentClickListener {
                override fun onDocumentClick(document: DocumentData) {
                    pdfDownloader.downloadFile(document.url)
                }
            })
        }
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                binding.progressContainer.setVisibleOrGone(it == ViewEffect.ShowLoadingEffect)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is ViewState.ErrorState -> showMessage(effect.message, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
                    // Other insurers go through the verify-data dialog before the kiosk web page
                    ViewState.EmptyState -> VerifyDataDialog.showVerifyDataDialog(this@InsuranceOfferDetailActivity2) {
                        viewModel.setEvent { ViewEvent.DetailsEvent }
                    }
                    is ViewState.OfferDetailState -> startActivityForResult(OfferIntents.createOfferIntent(this@InsuranceOfferDetailActivity2, effect.vehicle, effect.offer), 3321)
                    is ViewState.ExtendState -> startActivityForResult(OfferIntents.createYuFillDataIntent(this@InsuranceOfferDetailActivity2, effect.vehicle, effect.offer), 7777)
                    is ViewState.BuyOnlineState -> startActivityForResult(OfferIntents.createFentadorPathIntent(this@InsuranceOfferDetailActivity2, effect.vehicle, effect.offer), 7777)
                    is ViewState.DetailsListState -> startActivity(OfferIntents.createOfferMoreDetailIntent(this@InsuranceOfferDetailActivity2, effect.details))
                }
            }
        }
    }

    private fun bindOffer() {
        val insuranceOffer = offer.offer
        binding.priceText.text = getString(R.string.pln_with_value, InsuranceOfferUtils.getMinimumValue(insuranceOffer).toString())
        binding.packageText.text = InsuranceOfferUtils.getCoverageLabels(insuranceOffer)
        binding.monthlyInstallmentsText.text = InsuranceOfferUtils.getSecondValue(insuranceOffer.price, insuranceOffer.promoPrice)?.toString()
        binding.quarterInstallmentsText.text = InsuranceOfferUtils.getThirdValue(insuranceOffer.price, insuranceOffer.promoPrice)?.toString()
        binding.halfYearInstallmentsText.text = InsuranceOfferUtils.getFirstValue(insuranceOffer.price, insuranceOffer.promoPrice)?.toString()
        binding.installmentContainer.setVisibleOrGone(InsuranceOfferUtils.hasAnyPrice(insuranceOffer))
        binding.labelsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.labelsRecyclerView.adapter = LabelAdapter(insuranceOffer.labels)
        binding.summaryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.summaryRecyclerView.adapter = SummaryDetailAdapter(insuranceOffer.summaryDetails)
        binding.documentsRecycler.layoutManager = LinearLayoutManager(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults)
    }

    override fun provideAnalyticsId() = -1
}
