/*
 * Screen that lists the user's stored vehicle and opens the car details activity, either for a
 * tapped vehicle or with no vehicle from the add button. onViewCreated fills the list first, then
 * wires the clicks, then picks texts from the config by whether the list is empty. When the
 * details activity returns RESULT_OK for request 11, the hosting activity finishes.
 */
package app.sell.fresh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_second_ad.*
import pl.jalmevio.features.sell.R
import pl.jalmevio.features.sell.fresh.AdCarDetailsActivity
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel
import app.config.build.UserAccountStore

class SecondAdFragment : ViewModelFragment() {

    /**
     * Lazy holder, so the adapter and its click relay are built on first use in setupUserCarsList,
     * which runs only after the view exists.
     */
    private val adapterProvider = lazy {
        UserCarsAdapter(AdapterClickRelay())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 11 is the request code that openCarDetails uses, so only a RESULT_OK from that launch
        // closes the host activity; any other result leaves this screen open.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    private val adapter by adapterProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_second_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is filled before bindConfigTexts runs, because that method reads
        // adapter.itemCount to choose its texts.
        setupUserCarsList()
        setupClickListeners()
        bindConfigTexts()
    }

    private fun openCarDetails(carModel: VehicleModel? = null) {
        val intent = Intent(activity, AdCarDetailsActivity::class.java)
        if (carModel != null)
            // Only a tapped vehicle is attached; the add button launches the activity without this
            // extra.
            intent.putExtra("EXTRA_VEHICLE_MODEL", carModel as Parcelable)

        startActivityForResult(intent, 11)
        // Fade-in enter animation for the details activity; 0 means no exit animation for this
        // one.
        requireActivity().overridePendingTransition(R.anim.fade_in, 0)
    }

    private fun bindConfigTexts() {
        val config = JalmevioConfigModel.load()

        // Without a loaded config, the header, subtitle and workshop title keep whatever text they
        // already hold.
        if (config != null) {
            with(config.pelnodexConfigModel.apAddNewOfferScreen) {
                // With no stored vehicle, itemCount is 0 and the add-new-offer texts are used;
                // with one vehicle, the other set is used.
                header.text = if (adapter.itemCount == 0) addNewOfferBoldText else newPelnodexCarOfferBoldText
                subtitle.text = if (adapter.itemCount == 0) addNewOfferThinText else newPelnodexCarOfferThinText
                workshopTitle.text = if (adapter.itemCount == 0) addNewOfferButtonText else newOtherCarOfferButtonText
            }
        }
    }

    private fun setupClickListeners() {
        backButton.setOnClickListener {
            // Back is passed to the host activity instead of being handled here.
            getHostActivity().onBackPressed()
        }

        addNewCarBtn.setOnClickListener {
            openCarDetails()
        }
    }

    private fun setupUserCarsList() {
        userCarsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        userCarsRV.adapter = adapter

        // At most one vehicle comes from the profile; when it is null, the adapter stays empty and
        // itemCount stays 0.
        val userCarModel = UserAccountStore.getUserProfile().getVehicle()
        userCarModel?.let { car ->
            adapter.setItems(mutableListOf(car))
        }
    }

    /**
     * Inner class, so it can call openCarDetails on this fragment with the tapped vehicle.
     */
    inner class AdapterClickRelay : UserCarsAdapter.OnCarClickListener {
        override fun onCarClick(item: VehicleModel) {
            openCarDetails(item)
        }
    }

    companion object {
        const val TAG = "SecondAdFragment"
    }
}
