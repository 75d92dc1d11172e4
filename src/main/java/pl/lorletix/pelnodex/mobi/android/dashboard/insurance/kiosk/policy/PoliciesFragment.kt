/*
 * Lists the policies passed in its arguments bundle together with renewal offers, and routes taps
 * to the detail and renewal screens. newInstance packs both lists into the arguments, and the lazy
 * and argument-delegated properties read them back on first use. onViewCreated sorts the policies
 * by expiry with ExpiryComparator and hands them, with the offers, to a PoliciesAdapter, which
 * calls back through the Listener methods. onPolicyDetailsClicked opens PolicyDetailsActivity with
 * only the offers for that policy's vehicle, while onRenewClicked opens the renewal screen with
 * the full offer list. Each onResume sends an analytics event and stores vehicle and offer id
 * pairs.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.lorletix.libraries.network.model.kiosk.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.RenewalInsuranceOffer
import pl.lorletix.libraries.utils.kotlin.argument
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.InsuranceRenewalOfferActivity

import lib.core.common.analytics.events.AnalyticsEvent
import lib.core.common.analytics.events.InsuranceSection
import lib.core.common.analytics.events.KioskSection
import lib.core.common.analytics.events.OfferMappers
import lib.core.common.analytics.events.VehicleMappers
import app.prefs.PreferenceKey2 as PreferenceKey
import lib.core.common.prefs.PreferenceStore
import lib.core.common.prefs.values.PairListValue
import lib.core.common.vehicle.VehicleManager
import lib.core.mobile.client.main.features.insurance.kiosk.policies.PoliciesAdapter

@Keep
class PoliciesFragment : Fragment(), PoliciesAdapter.Listener {

    /**
     * Missing arguments or a missing key give an empty list instead of a crash, so the adapter
     * then receives no policies.
     */
    private val policies: ArrayList<InsurancePolicy> by lazy {
        arguments?.getParcelableArrayList<InsurancePolicy>(POLICIES)
                ?: ArrayList<InsurancePolicy>()
    }

    private val renewalOffers: ArrayList<RenewalInsuranceOffer> by argument(RENOWAL_OFFERS)

    /**
     * Built in onViewCreated for each new view, so it always targets the current RecyclerView.
     * Policies reach the adapter ordered by activeTo, earliest expiry
     * first.
     */
    private lateinit var adapter: PoliciesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_policies_new, container, false)
    }

    override fun onPolicyDetailsClicked(policy: InsurancePolicy) {
        val intent = Intent(activity, PolicyDetailsActivity::class.java)
        intent.putExtra(PolicyDetailsActivity.POLICY, policy)
        // An offer is passed on only when both its vehicle name and its registration number equal
        // the policy's, so a policy with no matching offers sends an empty list.
        intent.putParcelableArrayListExtra(RENOWAL_OFFERS, renewalOffers.filter { it.vehicleName == policy.vehicleName && it.vehicleRegNumber == policy.vehicleRegistrationNumber }.toCollection(ArrayList<RenewalInsuranceOffer>()))
        activity?.startActivity(intent)
    }

    override fun onRenewClicked(offer: RenewalInsuranceOffer) {
        val intent = Intent(activity, InsuranceRenewalOfferActivity::class.java)
        intent.putExtra("InsuranceRenewalOfferActivity.RENEWAL_OFFER_EXTRA", offer)
        intent.putExtra("InsuranceRenewalOfferActivity.RENEWAL_OFFERS_EXTRA", renewalOffers)
        // Request code 7777 is the same code PolicyDetailsActivity uses for its own renewal launch
        // and checks in its onActivityResult.
        startActivityForResult(intent, 7777)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsEvent(1600L)
                .insurance(InsuranceSection().kiosk(KioskSection().offers(renewalOffers.map { OfferMappers.toEventOffer(it) })))
                .vehicle(VehicleManager.get().selectedVehicle?.let { VehicleMappers.toEventVehicle(it) })
                .send()

        // Overwrites the stored list on every resume with one vehicleId to offer.id pair per
        // offer, in list order; an empty offer list stores an empty list.
        PreferenceStore.instance().put(PreferenceKey.RENEWALS_OFFER_LIST, PairListValue(renewalOffers.map { it.vehicleId to it.offer.id }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sortedWith returns a new list, so the arguments list keeps its original order and only
        // the adapter sees the expiry order.
        adapter = PoliciesAdapter(requireView().findViewById<RecyclerView>(R.id.policiesRecycler), this, policies.sortedWith(ExpiryComparator()), renewalOffers)
        requireView().findViewById<RecyclerView>(R.id.policiesRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.policiesRecycler).adapter = adapter
        // setup runs only after the layout manager and the adapter have been attached to the
        // RecyclerView.
        adapter.setup()
    }

    companion object {
        const val POLICIES = "policies"
        const val RENOWAL_OFFERS = "renowal_offers"

        fun newInstance(policies: ArrayList<InsurancePolicy>, renowalOffers: ArrayList<RenewalInsuranceOffer>): PoliciesFragment {
            return PoliciesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(POLICIES, policies)
                    putParcelableArrayList(RENOWAL_OFFERS, renowalOffers)
                }
            }
        }
    }
}
