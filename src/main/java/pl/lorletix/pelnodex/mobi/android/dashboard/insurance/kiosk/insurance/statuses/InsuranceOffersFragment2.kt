/*
 * Shows a vehicle's insurance offers screen by binding the view model's observable streams to a
 * vehicle header and four vertical lists. Each observer builds a new adapter for its list on every
 * emission and shows or hides that list depending on whether it has data. Taps in the lists become
 * UI events sent back to the view model through setEvent. Document taps go through a lazily
 * created PDF downloader, which also receives the fragment's permission results. Layout managers
 * and spacing are set once, before the observers are registered.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.actions.utils.PDFDownloader
import app.core.common.device.intDpToPxAppContext
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import app.util2.fragmentViewBinding
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.InsuranceOffersBinding as FragmentInsuranceOffers2Binding
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.insurance.kiosk.ui.adapters.DocumentAdapter
import app.insurance.kiosk.ui.adapters.ExpandedInsuranceRankingAdapter
import app.insurance.kiosk.ui.adapters.InsuranceListAdapter
import app.insurance.kiosk.ui.adapters.InsuranceRankingAdapter
import app.insurance.kiosk.ui.adapters.InsuranceTypeAdapter
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import insurance.kiosk.base.BaseKioskFragment

@SuppressLint("UseSparseArrays")
@Keep
class InsuranceOffersFragment2 : BaseKioskFragment() {

    companion object {

        const val REFRESH_REQUEST_CODE = 3321

        /**
         * The argument bundle is empty, so arguments is non-null but holds no keys.
         */
        fun newInstance() = InsuranceOffersFragment2().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_insurance_offers2, container, false)

    /**
     * Built on first use, either a document tap or a permission result; activity!! throws if the
     * fragment has no activity at that moment.
     */
    internal val pdfDownloader: PDFDownloader by lazy {
        PDFDownloader(
            activity!!,
            App.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        )
    }

    /**
     * The base class is called first, then the result is handed to the downloader so it can handle
     * the request it may have started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any NullPointerException, including one from activity!! while the downloader is first
        // built, is caught and ignored, so that permission result is dropped.
        try {
            pdfDownloader.checkPermissionResult(
                requestCode,
                permissions,
                grantResults
            )
        } catch (e: NullPointerException) {
        }
    }

    override fun hideTopSpace(): Boolean {
        return true
    }

    /**
     * The binding comes from the fragment's view, so it is only touched in onViewCreated and in
     * observers tied to viewLifecycleOwner.
     */
    val binding by fragmentViewBinding(FragmentInsuranceOffers2Binding::bind)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.vehicle.observe(viewLifecycleOwner) {
            binding.vehicleRegNumber.text = it.regNumber
            // The name is brand and model joined by one space, for example "Brand Model".
            binding.vehicleName.text = "${it.brand} ${it.model}"
        }

        binding.vehicleChange.setOnClickListener {
            viewModel.setEvent { InsuranceViewModel.UiEvent.RefreshEvent }
        }

        binding.featuredRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.documentsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.agreementTypesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.offerTypesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // 16 dp is converted to pixels once and shared by three decorations; the documents list
        // gets no spacing.
        val spacing = intDpToPxAppContext(16)
        binding.featuredRecycler.addItemDecoration(SpacingItemDecoration(spacing))
        binding.agreementTypesRecycler.addItemDecoration(SpacingItemDecoration(spacing))
        binding.offerTypesRecycler.addItemDecoration(SpacingItemDecoration(spacing))




        // The value is a pair whose first part goes to the adapter and whose second part is the
        // offer list; an empty list hides the recycler, but its adapter is still replaced.
        viewModel.selectedType.observe(viewLifecycleOwner) {
            binding.featuredRecycler.setVisible(it.second.isNotEmpty())
            binding.featuredRecycler.adapter = ExpandedInsuranceRankingAdapter(
                it.first,
                it.second,
                object : InsuranceRankingAdapter.OnRankingClickListener {
                    override fun onOfferSelected(offer: InsuranceOfferRanking) {
                        // Choosing an offer asks for the purchase summary, while the info action
                        // below sends a different event with the same offer.
                        viewModel.setEvent { InsuranceViewModel.UiEvent.BuySummaryEvent(offer) }
                    }

                    override fun onOfferInfoClicked(offer: InsuranceOfferRanking) {
                        viewModel.setEvent { InsuranceViewModel.UiEvent.FeaturedBuyEvent(offer) }
                    }
                }
            )
        }


        viewModel.documents.observe(viewLifecycleOwner) {
            // Visibility is set on the whole documents container, not only on the recycler.
            binding.documentsContainer.setVisible(it.isNotEmpty())
            binding.documentsRecycler.adapter = DocumentAdapter(
                it,
                binding.documentsRecycler,
                object : DocumentAdapter.OnDocumentClickListener {
                    override fun onDocumentClick(document: DocumentData) {
                        // Each tap downloads the document's url through the shared downloader.
                        pdfDownloader.downloadFile(document.url)
                    }
                }
            )
        }


        viewModel.loading.observe(viewLifecycleOwner) {

            // The list is visible only while loading is true, yet its adapter with three fixed
            // types is rebuilt on every emission, true or false.
            binding.agreementTypesRecycler.setVisible(it)
            val mockedData = listOf(
                OfferItemType.OcType,
                OfferItemType.OcAcMiniType,
                OfferItemType.OcAcType
            )
            binding.agreementTypesRecycler.adapter = InsuranceListAdapter(
                mockedData,
                object : InsuranceListAdapter.OnListItemClickListener {
                    override fun onItemSelected() {
                        viewModel.setEvent { InsuranceViewModel.UiEvent.StatementsChangedEvent }
                    }
                }
            )

        }



        viewModel.groupedOffers.observe(viewLifecycleOwner) {
            binding.offerTypesRecycler.setVisible(it.isNotEmpty())
            binding.offerTypesRecycler.adapter = InsuranceTypeAdapter(
                it,
                binding.offerTypesRecycler,
                object : InsuranceTypeAdapter.OnTypeClickListener {
                    // A tapped type is sent together with the offers grouped under it.
                    override fun onTypeSelected(type: OfferItemType, offers: List<InsuranceOfferRanking>) {
                        viewModel.setEvent { InsuranceViewModel.UiEvent.BuyOffersEvent(type, offers) }
                    }
                }
            )
        }

    }
}
