/*
 * Switches a child container between an offers list, an empty view and an error view, based on the
 * account's agreement state and the shared offers result. Both view models come from the activity,
 * so their LiveData is shared with the activity's other fragments. Updates swap the child only
 * while the page is shown, which tabsShown tracks, and every offers update also writes the count
 * into the title of tab 0.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.jalmevio.account.AccountViewModel
import dashboard.offers.OffersFragment
import offer.model.Offer
import offer.model.Result2
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ObservedOffersFragment : BaseTabFragment() {

    /**
     * Lazy because requireActivity throws before the fragment is attached.
     */
    private val offersViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    private val accountViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(AccountViewModel::class.java)
    }

    private val offersViewModel: FavouritesOffersViewModel
        get() = offersViewModelLazy.value

    private val accountViewModel: AccountViewModel
        get() = accountViewModelLazy.value

    /**
     * While false, offer updates only refresh the tab title and leave the child container as it
     * is.
     */
    private var tabsShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moto_observed_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offersViewModel.onCreate(requireContext())
        offersViewModel.offersResult.observe(viewLifecycleOwner, Observer { observeOffers(it) })
        accountViewModel.agreementsValid.observe(viewLifecycleOwner, Observer { observeAccountLogin(it) })
    }

    /**
     * True asks for fresh offers, which arrive through observeOffers; false or null shows the
     * empty view at once, even while the page is hidden.
     */
    private fun observeAccountLogin(isLogged: Boolean?) {
        if (isLogged == true) {
            offersViewModel.reloadOffers()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.container, MotoObservedEmptyFragment()).commit()
        }
    }

    /**
     * Success is read from the LiveData's current value and emptiness from the delivered result.
     * For the title, no items or a null value gives "Oferty", and three items give "Oferty (3)".
     */
    private fun observeOffers(result: Result2<List<Offer>>) {
        if (tabsShown) {
            if (offersViewModel.offersResult.value?.isSuccess == true) {
                if (result.value?.isNotEmpty() == true) {
                    childFragmentManager.beginTransaction().replace(R.id.container, OffersFragment()).commit()
                } else {
                    childFragmentManager.beginTransaction().replace(R.id.container, MotoObservedEmptyFragment()).commit()
                }
            } else {
                childFragmentManager.beginTransaction().replace(R.id.container, ErrorFragment()).commit()
            }
        }
        if (result.value == null || result.value!!.isEmpty()) {
            host?.observedController?.setTabTitle(0, "Oferty")
        } else {
            host?.observedController?.setTabTitle(0, "Oferty (${result.value?.size})")
        }
    }

    /**
     * Turns the progress view on and passes the event to the current child when it is a
     * BaseTabFragment; the view must already exist.
     */
    override fun onPageHidden() {
        view!!.findViewById<View>(R.id.progress).setVisible(true)
        val fragment = childFragmentManager.findFragmentById(R.id.container)
        (fragment as? BaseTabFragment)?.onPageHidden()
        tabsShown = false
    }

    /**
     * Rebuilds the child from current values, because updates that arrived while hidden were
     * skipped. Invalid agreements give the empty view, a failed or null result gives the error
     * view, and a success picks the offers or empty view by item count.
     */
    override fun onPageShown() {
        view!!.findViewById<View>(R.id.progress).setVisible(false)
        if (accountViewModel.agreementsValid.value == true) {
            if (offersViewModel.offersResult.value?.isSuccess == true) {
                if (offersViewModel.offersResult.value?.value?.isNotEmpty() == true) {
                    childFragmentManager.beginTransaction().replace(R.id.container, OffersFragment()).commit()
                } else {
                    childFragmentManager.beginTransaction().replace(R.id.container, MotoObservedEmptyFragment()).commit()
                }
            } else {
                childFragmentManager.beginTransaction().replace(R.id.container, ErrorFragment()).commit()
            }
        } else {
            childFragmentManager.beginTransaction().replace(R.id.container, MotoObservedEmptyFragment()).commit()
        }
        tabsShown = true
    }
}
