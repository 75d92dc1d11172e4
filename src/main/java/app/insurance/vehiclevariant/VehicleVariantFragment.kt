/*
 * Shows the vehicle variant list inside a parent fragment that must implement VehicleVariantView.
 * The parent supplies the insurance offer, which showVariants turns into a fresh adapter. The
 * parent also handles manual search taps and reads the choice back through selectedVehicleId. A
 * search button scales in on the first scroll, and resetSearchUi hides it and rearms that
 * animation.
 */
package app.insurance.vehiclevariant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.identityOf
import app.config.build.UserAccountStore
import insurance.yu.vehiclevariant.VehicleVariantView
import kotlinx.android.synthetic.main.fragment_yu_vehicle_choose_variant.*
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleVariantFragment : Fragment() {

    companion object Factory {
        /**
         * Stores the id in the fragment arguments, and vehicleId reads it back lazily under the
         * same key.
         */
        fun newInstance(vehicleId: Long): VehicleVariantFragment {
            val fragment = VehicleVariantFragment()
            fragment.arguments = Bundle().apply {
                putLong(VEHICLE_ID_KEY, vehicleId)
            }
            return fragment
        }
    }

    private val parentView: VehicleVariantView
        get() = parentFragment as VehicleVariantView

    private lateinit var variantsAdapter: VehicleVariantAdapter
    /**
     * Lets the scroll listener animate the button only once until resetSearchUi clears it.
     */
    private var searchAnimated = false
    private val vehicleId: Long by lazyArgument(VEHICLE_ID_KEY)

    val selectedVehicleId: Long
        get() {
            // Throws UninitializedPropertyAccessException if read before showVariants has created
            // the adapter.
            return variantsAdapter.selectedCarId
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_yu_vehicle_choose_variant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the analytics event only on first creation, not when the view is restored from
        // saved state.
        if (savedInstanceState == null) {
            InsuranceEventBuilder(2020L)
                .setVehicle(UserAccountStore.getUserProfile().insuranceVehicles.identityOf(vehicleId))
                .send()
        }

        searchButton.setOnClickListener {
            parentView.onManualSearchClicked()
        }
        yuVehicleVariantRv.layoutManager = LinearLayoutManager(context)
        showVariants(parentView.insuranceOffer)
        yuVehicleVariantRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (searchAnimated) return
                searchButton.visibility = View.INVISIBLE
                searchAnimated = true
                // resetSearchUi leaves the scale at 0, so it goes back to 1 here; ScaleAnimation
                // only changes how the button is drawn.
                searchButton.scaleX = 1.0f
                searchButton.scaleY = 1.0f

                // Scale the search button in once it has been laid out
                searchButton.post {
                    searchButton.visibility = View.VISIBLE
                    // Grows the button from zero to full size about its centre over 300 ms.
                    ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        (searchButton.width / 2).toFloat(),
                        (searchButton.height / 2).toFloat()
                    ).apply { duration = 300L }.let(searchButton::startAnimation)
                }
            }
        })
    }

    fun showVariants(insuranceOffer: InsuranceOffer) {
        val vehicles = insuranceOffer.eurotaxVehicle
        val selectedCarId = insuranceOffer.selectedEurotaxVehicle
        // Sets isChecked before building the adapter because binding reads it for the radio
        // buttons; the new adapter also drops any earlier tapped choice.
        vehicles.forEach { it.isChecked = it.id == selectedCarId }
        variantsAdapter = VehicleVariantAdapter(vehicles, insuranceOffer.selectedEurotaxVehicle)
        yuVehicleVariantRv.adapter = variantsAdapter
    }

    fun resetSearchUi(@StringRes text: Int) {
        searchText.setText(text)
        // Hides the button and rearms the scroll animation, so the next scroll shows it again.
        searchButton.visibility = View.GONE
        searchButton.scaleX = 0f
        searchButton.scaleY = 0f
        searchAnimated = false
    }
}
