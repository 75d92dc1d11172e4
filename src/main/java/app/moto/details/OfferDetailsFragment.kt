/*
 * Hosts a full-screen dialog that shows one offer's details. Its Offer and two flags come from the
 * arguments Bundle that newInstance builds. Three objects work together here: a
 * FavouritesOffersViewModel scoped to the activity, a FavOffersMediator that observes favourites,
 * and a DetailsViewManager that draws into the RecyclerView. These are created lazily, so the
 * view-dependent ones must first be touched in or after onViewCreated. Progress dialogs, the
 * register screen and closing are requested back through MotoDetailsContract.
 */
package app.moto.details

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ProgressDialogFragment
import app.favourite.dao.FavOffersMediator
import app.favourites.FavouritesOffersViewModel
import offer.model.Offer
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity

class OfferDetailsFragment : DialogFragment(), MotoDetailsContract {

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that asks for this ViewModel.
     */
    val favViewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    /**
     * Reads viewLifecycleOwner when first built, so its first access must come after the view
     * exists; onViewCreated is the first place that touches it.
     */
    private val detailsController: FavOffersMediator by lazy {
        FavOffersMediator(favViewModel, viewLifecycleOwner) { lifecycleScope }
    }

    /**
     * Its first access looks up the RecyclerView through view!!, so it needs the inflated view at
     * that moment.
     */
    private val presenter: DetailsViewManager by lazy {
        DetailsViewManager(
            view!!.findViewById<RecyclerView>(R.id.recyclerView),
            this,
            lifecycleScope
        )
    }

    override val requiredActivity: FragmentActivity get() = requireActivity()
    override val childManager: FragmentManager get() = childFragmentManager
    override val lifecycleOwner: LifecycleOwner get() = this
    override val adapter: FavOffersMediator get() = detailsController

    /**
     * If there are no arguments, the offer is null and both flags are false.
     */
    private val offerExtra: Offer? by lazy { arguments?.getSerializable(ARG_OFFER_EXTRA) as? Offer }
    private val archived: Boolean by lazy { arguments?.getBoolean(ARG_ARCHIVED, false) ?: false }
    private val userOffer: Boolean by lazy { arguments?.getBoolean(ARG_IS_USER_OFFER, false) ?: false }

    /**
     * executePendingTransactions runs first so that a progress dialog that was just shown is found
     * by its tag. The outcomes are: show while present does nothing, hide while present dismisses
     * it, show while absent adds one, and hide while absent does nothing.
     */
    override fun showProgress(show: Boolean) {
        childFragmentManager.executePendingTransactions()
        val fragment = childFragmentManager.findFragmentByTag("progress")
        if (show && fragment != null) return
        if (!show && fragment != null) (fragment as DialogFragment).dismiss()
        if (show && fragment == null) ProgressDialogFragment().show(childFragmentManager, "progress")
    }

    /**
     * The result comes back under request code 1111 through onActivityResult.
     */
    override fun openRegisterActivity(newUser: Boolean) {
        startActivityForResult(
            Intent(requireContext(), JalmevioRegisterActivity::class.java).apply {
                putExtra("new_user", newUser)
            },
            1111
        )
    }

    /**
     * The presenter handles the result before the framework's default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResultHandled(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.MotoFullScreenDialog_Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moto_details, container, false)
    }

    /**
     * Any favourite change still pending is handed to the presenter before the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.loadPendingFavorite()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full width and height, because the default dialog size
        // would wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Favourite observation starts before the offer is drawn. The callback initialises the
        // view model with the current context.
        detailsController.observeFavourites { favViewModel.onCreate(requireContext()) }
        presenter.showOffers(offerExtra, isSingle = true, isArchived = archived, isUserOffers = userOffer)
    }

    override fun closeView(resultCode: Int) {
        presenter.loadPendingFavorite()
        dismiss()
    }

    companion object {

        const val ARG_OFFER_EXTRA = "offer_extra"
        const val ARG_ARCHIVED = "archived"
        const val ARG_IS_USER_OFFER = "is_user_offer"

        /**
         * The Boolean flags are boxed as Serializable. Bundle.getBoolean still reads them back,
         * because the stored object is a Boolean.
         */
        fun newInstance(extraOffer: Offer, isArchived: Boolean = false, isUserOffer: Boolean = false): OfferDetailsFragment {
            return OfferDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_OFFER_EXTRA, extraOffer)
                    putSerializable(ARG_ARCHIVED, isArchived)
                    putSerializable(ARG_IS_USER_OFFER, isUserOffer)
                }
            }
        }
    }
}
