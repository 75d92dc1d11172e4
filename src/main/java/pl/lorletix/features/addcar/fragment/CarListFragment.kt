/*
 * Shows the vehicles passed in through the arguments, lets the user pick one or choose to add a
 * new car, and sends both choices through a pending-statements check first. When statements are
 * invalid, it logs a terms event and opens the terms screen with request code 5473. A positive
 * result from that screen always goes on to scanning. Scanning needs an aztec key: a stored one is
 * used at once, otherwise the downloader fetches one and onSuccess starts the scan. The adapter
 * callback and onViewCreated set addNew and choosedCar, and the next button reads them.
 */
package pl.lorletix.features.addcar.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.addcar.AddCarAnalytics
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.InsuranceOffers
import app.analytics.model.identityFromVehicle
import app.analytics.model.toAgreements
import app.config.build.UserAccountStore
import app.rules.TermsStatementsHelper
import app.action2.FeaturesProvider
import app.feature.addcar.CarType
import app.core.common.features.lookup.loadFeature
import app.feature.terms.TermsFeature
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.vehicle.LicenseRequestMessage
import app.message.vehicle.LicenseResponseMessage
import app.util2.fragmentViewBinding
import pl.lorletix.features.addcar.R
import app.dashboard.binding.FragmentKioskCarListBinding
import app.statements.util.StatementUtils
import pl.lorletix.features.addcar.view.CarControllerFragment
import pl.lorletix.features.addcar.view.adapter.VehicleListAdapter
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

@Keep
class CarListFragment : CarControllerFragment(R.layout.fragment_kiosk_car_list),
    VehicleListAdapter.CarChoiceListener, Downloader.Listener<LicenseRequestMessage, LicenseResponseMessage> {

    private val binding by fragmentViewBinding(FragmentKioskCarListBinding::bind)

    /**
     * Cleared and refilled from the arguments in onViewCreated so a recreated view does not
     * duplicate entries. The same list instance is handed to the adapter.
     */
    private val items = ArrayList<VehicleModel>()
    /**
     * Callbacks run on the Main dispatcher, so the listener methods below can touch views and show
     * toasts directly. This fragment is the listener, and the downloader is released in onDestroy.
     */
    private var downloader = Downloader.Builder<LicenseRequestMessage, LicenseResponseMessage>(this)
        .withDispatcher(Dispatchers.Main)
        .build()

    /**
     * This is created in onViewCreated because binding only exists once the view is created.
     */
    private lateinit var adapter: VehicleListAdapter
    /**
     * True when the adapter reports the add-new choice or when the list is empty. It decides which
     * branch the next button takes.
     */
    private var addNew = false
    /**
     * Starts as the first item and is replaced by the adapter callback. It is dereferenced with !!
     * on the existing-car branch.
     */
    private var choosedCar: VehicleModel? = null

    // The passed context is not used; the intent is built with the fragment's own context.
    private suspend fun getStatementNewExtra(context: Context?): Intent {
        return loadFeature(TermsFeature::class.java).createRequiredTermsIntent(requireContext())
            .apply { putExtras(TermsStatementsHelper.createFullIntent()) }
    }

    /**
     * The reply arrives in onSuccess, onCustomError or onNetworkFail.
     */
    private fun obtainAztecKey() {
        downloader.send(LicenseRequestMessage())
    }

    /**
     * Optional agreements are the pending statements minus the required ones. The logged list puts
     * optional entries first, flagged false, then required ones, flagged true. Example: pending
     * [A, B, C] with required [B] gives optional [A, C] and a log of A(false), C(false), B(true).
     */
    private fun postTermsEvent() {
        val requiredAgreements = TermsStatementsHelper.pendingRequired
        val optionalAgreements = TermsStatementsHelper.pendingStatements.toMutableList().apply { removeAll(requiredAgreements) }

        val requiredAgreementsLog = optionalAgreements.toAgreements(false).toMutableList().apply {
            addAll(requiredAgreements.toAgreements(true))
        }

        InsuranceEventBuilder(1020L)
            .setData(InsuranceOffers().withAgreements(requiredAgreementsLog))
            .send()
    }

    /**
     * A null or blank key shows progress and requests a key. Each of the three listener callbacks
     * hides that progress again.
     */
    private fun scanNewCar() {
        val aztecKey = UserAccountStore.getAztecKey()
        if (aztecKey.isNullOrBlank()) {
            controller.showProgress(true)
            obtainAztecKey()
        } else {
            startScanActivity(aztecKey)
        }
    }

    /**
     * The key is stored again here, so the cached-key path rewrites the same value.
     */
    private fun startScanActivity(aztec: String) {
        UserAccountStore.setAztecKey(aztec)
        val intent = FeaturesProvider.searchFeature.createAztecIntent(requireContext(), aztec)
        AddCarAnalytics.logAddCarStarted()
        activity?.startActivityForResult(intent, 2543)

        // Only the insurance car type sends this event, with the profile vehicle's identity, which
        // may be null.
        if (controller.getAddCarType() == CarType.INSURANCE_CAR_TYPE){
            InsuranceEventBuilder(1040L)
                .setVehicle(UserAccountStore.getUserProfile().getVehicle()?.identityFromVehicle())
                .send()
        }
    }

    companion object {
        const val CAR_LIST = "CAR_LIST"
        /**
         * The list travels as a parcelable list under CAR_LIST and is read back in onViewCreated.
         */
        fun newInstance(model: ArrayList<VehicleModel>): CarListFragment {
            val fragment = CarListFragment()
            val args = Bundle()
            args.putParcelableArrayList(CAR_LIST, model)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only records the choice; nothing runs until the next button is pressed.
     */
    override fun carChoosed(vehicle: VehicleModel?, addNew: Boolean) {
        this.addNew = addNew
        choosedCar = vehicle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5473 is the request code of the statements screen
        if (requestCode == 5473) {
            // An OK result goes to scanning whatever addNew holds; any other result finishes the
            // host activity.
            if (resultCode == Activity.RESULT_OK) {
                scanNewCar()
            } else {
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        downloader.uninitialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        items.clear()
        items.addAll(arguments?.getParcelableArrayList(CAR_LIST) ?: emptyList())

        // Runs in a lifecycleScope coroutine because getStatementNewExtra is a suspend function.
        // Both branches check statements before doing anything else.
        binding.nextButton.setOnClickListener { _ ->
            lifecycleScope.launch {
                if (!addNew) {
                    if (StatementUtils.hasInvalidStatement()) {
                        postTermsEvent()
                        val intent = getStatementNewExtra(activity)
                        activity?.startActivityForResult(intent, 5473)
                    } else {
                        when {
                            // On the owner screen the presenter loads the vehicle; otherwise the
                            // controller opens it.
                            controller.isOwnerScreen -> {
                                presenter.loadVehicle(choosedCar!!.vehicleId)
                            }
                            else -> {
                                controller.openVehicle(choosedCar!!.vehicleId)
                            }
                        }
                    }

                } else {
                    if (StatementUtils.hasInvalidStatement()) {
                        postTermsEvent()
                        val intent = getStatementNewExtra(activity)
                        activity?.startActivityForResult(intent, 5473)
                    } else {
                        scanNewCar()
                    }

                }
            }
        }

        // With no cars, this waits until the fragment is started, forces add-new mode, and goes to
        // the statements check or scanning without a tap.
        if (items.isEmpty()) {
            lifecycleScope.launchWhenStarted {
                addNew = true
                if (!StatementUtils.hasInvalidStatement()) {
                    scanNewCar()
                } else {
                    postTermsEvent()
                    val intent = getStatementNewExtra(activity)
                    activity?.startActivityForResult(intent, 5473)
                }
            }

        }
        // Runs after the empty check, so it is null when there are no items.
        choosedCar = items.firstOrNull()
        binding.carsRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = VehicleListAdapter(items, this, binding.carsRecycler)
        binding.carsRecycler.adapter = adapter

        binding.backArrow.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Both failure callbacks hide progress and show the same short toast, and neither retries.
     */
    override fun onCustomError(request: LicenseRequestMessage, response: ProtobufMessage?) {
        controller.showProgress(false)
        Toast.makeText(
            context,
            "Brak połączenia z serwerem. Spróbuj ponownie później",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNetworkFail(request: LicenseRequestMessage) {
        controller.showProgress(false)
        Toast.makeText(
            context,
            "Brak połączenia z serwerem. Spróbuj ponownie później",
            Toast.LENGTH_SHORT
        ).show()

    }

    /**
     * The received key is stored before scanning starts, so a later scanNewCar uses it without
     * another request.
     */
    override fun onSuccess(request: LicenseRequestMessage, response: LicenseResponseMessage) {
        val aztec = response.aztecKey
        UserAccountStore.setAztecKey(aztec)
        controller.showProgress(false)
        startScanActivity(aztec)
    }
}
