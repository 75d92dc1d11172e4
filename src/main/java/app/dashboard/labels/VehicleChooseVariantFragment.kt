/*
 * Lets the user pick a vehicle variant from the offer's eurotaxVehicles list, with the offer's
 * current eurotaxId preselected. Pressing save writes the adapter's selected car id back into the
 * offer, republishes it and moves the flow to the VEHICLE_INFO step.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.FragmentFentadorVehicleChooseVariantBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.purchase.ui.VariantAdapter
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Ekran wyboru wariantu modelu
 */
class VehicleChooseVariantFragment :
    BaseOfferFragment(R.layout.fragment_fentador_vehicle_choose_variant) {

    companion object {
        fun newInstance(): VehicleChooseVariantFragment = VehicleChooseVariantFragment()
    }

    /**
     * Created only in setupVariants, and only when the offer already has a value at that point.
     */
    private lateinit var variantsAdapter: VariantAdapter

    private val binding: FragmentFentadorVehicleChooseVariantBinding by fragmentViewBinding(FragmentFentadorVehicleChooseVariantBinding::bind)

    override val screenId: Long = 4_110

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.yuVehicleVariantRv).apply {
            layoutManager = LinearLayoutManager(this@VehicleChooseVariantFragment.context)
        }

        setupVariants()

        with(binding) {
            save.setOnClickListener { onSelectClicked(it) }
        }
    }

    /**
     * The adapter is built from the offer as it is when the view is created. It does not observe
     * later changes to the offer.
     */
    private fun setupVariants() {
        offerViewModel.offer.value?.let {
            variantsAdapter = VariantAdapter(it.eurotaxVehicles, it.eurotaxId)
            binding.yuVehicleVariantRv.adapter = variantsAdapter
        }
    }

    /**
     * The step changes even if there is no offer, but then no id is written.
     */
    private fun onSelectClicked(view: View) {
        offerViewModel.offer.value?.let {
            it.eurotaxId = variantsAdapter.selectedCarId
            offerViewModel.offer.setValue(it)
        }

        offerViewModel.step.setValue(PurchaseStep.VEHICLE_INFO)
    }
}
