/*
 * Shows the signed-in user's own offers in a list, and whether it loads depends on the account's
 * agreement state. When agreementsValid turns true, the fragment shows the list and requests
 * offers. Each successful result refills the shared offers list and pads it with empty
 * placeholders up to the server total. progressEvents then swaps placeholders for real offers and
 * asks for the next batch while rows past the filled range are visible. Menu actions, the sell
 * button and activity results lead to offer details, finishing an offer, registration or offer
 * creation. FiltersView calls are forwarded to the activity when it implements that interface.
 */
package app.sell.coroutines

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.FeaturesProvider
import app.agreement.UserAgreementWriteDto
import app.agreement.hasMandatoryAgreements
import app.jalmevio.account.AccountViewModel
import app.favourites.TabPagerController
import app.log2.AppLogger
import app.offers.ui.DetailsViewModel
import app.offers.ui.FiltersView
import app.ui.extensions.showFragmentSnackbar
import com.github.kittinunf.fuel.core.FuelError
import offer.model.Offer
import offer.model.Result2
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.features.jalmevio.archive.ArchiveActivity
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.features.jalmevio.report.FinishOfferActivity
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.utils.kotlin.setVisible

class MotoSellMainFragment : Fragment(), OfferItemListener, FiltersView {

	private var totalCount = 0
	/**
	 * Number of offers in the list marked loaded, used as the offset for requestLazily; after a
	 * first page of 20 it is 20.
	 */
	private var loadedCount = 0
	/**
	 * Activity-scoped and lazy, so the view model is shared with other fragments of the activity
	 * and requireActivity is only called once the fragment is attached.
	 */
	private val offersViewModel by lazy { ViewModelProvider(requireActivity()).get(DetailsViewModel::class.java) }
	/**
	 * The list handed to SellOfferAdapter; it is cleared and refilled in place, never reassigned,
	 * and every change is followed by a notify call.
	 */
	private val offers = mutableListOf<Offer>()
	private val sellViewModel by lazy { ViewModelProvider(requireActivity()).get(MotoUserOffersViewModel::class.java) }
	private val accountViewModel by lazy { ViewModelProvider(requireActivity()).get(AccountViewModel::class.java) }
	/**
	 * Null when the activity does not implement FiltersView, and then every forwarded call does
	 * nothing.
	 */
	private val host by lazy { activity as? FiltersView }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_moto_sell_main, container, false)
	}

	override fun onResume() {
		super.onResume()
		// Reloads only when agreements are already known to be valid; otherwise the
		// agreementsValid observer handles the first load.
		if (accountViewModel.agreementsValid.value == true) {
			sellViewModel.loadUserOffers()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Kept in a local so the progressEvents observer can read the last visible position.
		val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		view.findViewById<RecyclerView>(R.id.sellRecycler).layoutManager = layoutManager
		view.findViewById<Button>(R.id.sellButton).setOnClickListener {
			checkAccountAndSell()
		}
		// Switches between the empty state and the offer list and starts loading only when
		// agreements are valid; false or null hides the archive button.
		accountViewModel.agreementsValid.observe(viewLifecycleOwner) { validAgreements ->

			if (validAgreements == true) {
				view.findViewById<View>(R.id.emptyStateContainer).setVisible(false)
				view.findViewById<View>(R.id.offersContainer).setVisible(true)
				showProgress(true)
				sellViewModel.loadUserOffers()
				view.findViewById<View>(R.id.buttonArchive).setVisible(true)
			} else {
				view.findViewById<View>(R.id.emptyStateContainer).setVisible(true)
				view.findViewById<View>(R.id.offersContainer).setVisible(false)
				view.findViewById<View>(R.id.buttonArchive).setVisible(false)
			}
		}
		view.findViewById<TextView>(R.id.buttonArchive).setOnClickListener {
			val intent = Intent(requireActivity(), ArchiveActivity::class.java)
			startActivity(intent)
		}
		// Null results are skipped; a failure shows the error panel through showLoadError.
		sellViewModel.offersLiveData.observe(viewLifecycleOwner) { result ->
			result ?: return@observe

			if (result.isSuccess) {
				// On success value is asserted non-null, and an empty offerList shows the empty
				// state instead of the list.
				view.findViewById<View>(R.id.emptyStateContainer).setVisible(result.value!!.offerList.size == 0)
				view.findViewById<View>(R.id.offersContainer).setVisible(result.value.offerList.size != 0)
				view.findViewById<View>(R.id.includedError).setVisible(false)
				offers.clear()
				offers.addAll(result.value.offerList)
				loadedCount = offers.size
				totalCount = result.value.offerCount
				// Pads the list up to the server total, e.g. 20 offers of 50 gives 30 Offer.createEmpty()
				// entries, so the list shows its full length before the rest arrive.
				if (result.value.offerList.size < result.value.offerCount) {
					val count = result.value.offerCount - result.value.offerList.size
					if (count > 0) {
						// placeholders for offers that are loaded lazily later
						repeat(count) { offers.add(Offer.createEmpty()) }
					}
				}
				view.findViewById<RecyclerView>(R.id.sellRecycler).adapter?.notifyDataSetChanged()
				view.findViewById<RecyclerView>(R.id.sellRecycler).layoutAnimation = AnimationUtils.loadLayoutAnimation(
					context,
					R.anim.layout_animation_fall_down
				)

				host?.setSellEnabled(true)
			} else {
				showLoadError(result.failure)
			}
			showProgress(false)
		}
		// Opens the reward feature's sell screen with the fetched offer; started from the
		// activity, so request code 4257 returns to the activity rather than to this fragment.
		offersViewModel.offerDetailsEvent.observe(viewLifecycleOwner) { result ->
			if (result.isSuccess) {
				val intent = FeaturesProvider
					.findActiveRewardFeature()?.createSellIntent(requireActivity())
				intent?.also { i -> i.putExtra("extra_offer", result.value) }
				intent?.let { activity?.startActivityForResult(it, 4257) }
				showProgress(false)
			} else {
				showProgress(false)
				showFragmentSnackbar("Problem z połączeniem. Spróbuj ponownie później.")
			}
		}

		// Each event is a pair of first index and count; (20, 10) gives final 29 and fills
		// positions 20 to 29.
		sellViewModel.progressEvents.observe(viewLifecycleOwner)
		{ startStop ->
			val firstIndex = startStop.first
			val final = firstIndex + (startStop.second - 1)
			for (i in firstIndex..final) {
				// Copies each offer from the latest result into its slot in offers, replacing the
				// Offer.createEmpty() placeholder, and marks it loaded so the adapter redraws only that
				// row.
				sellViewModel.offersLiveData.value?.value?.offerList?.get(i)?.also { offer ->
					offer.isLoaded = true
					offers[i] = offer
					requireView().findViewById<RecyclerView>(R.id.sellRecycler).adapter?.notifyItemChanged(i)
				}
			}
			// Recounted from the flags rather than incremented, so positions filled twice are not
			// counted twice.
			loadedCount = offers.filter { it.isLoaded }.size
			// The next batch is requested only when the last visible position is past the last index just filled.
			if (layoutManager.findLastVisibleItemPosition() > final) {
				sellViewModel.requestLazily(loadedCount)
			}
		}

		// A successful message means an offer was ended, so the list is reloaded; a failure only
		// shows the update error.
		sellViewModel.messagesLiveData.observe(viewLifecycleOwner)
		{
			if (it.isSuccess) {
				showProgress(true)
				sellViewModel.loadUserOffers()
				showMsg(getString(R.string.offer_ended), it.failure, -1)
			} else {
				showMsg(getString(R.string.exception_update_offer), it.failure, -1)
			}
			showProgress(false)
		}
		// Set after the observers are registered; the observers use adapter?. so a missing adapter
		// only skips the notify.
		view.findViewById<RecyclerView>(R.id.sellRecycler).adapter = SellOfferAdapter(offers, view.findViewById(R.id.sellRecycler), this)
	}

	/**
	 * Mandatory agreements present opens offer creation, missing ones open registration for an
	 * existing user, and a 403 failure opens it for a new user; a null result or any other failure
	 * does nothing.
	 */
	private fun checkAccountAndSell() {
		val result: Result2<ArrayList<UserAgreementWriteDto>>? = accountViewModel.agreementsList.value
		if (result?.isSuccess == true && result.value?.hasMandatoryAgreements() == true) {
			openOfferCreation()
		} else if (result?.isSuccess == true && result.value?.hasMandatoryAgreements() == false) {
			openRegistration(false)
		} else if (result?.failure is FuelError && (result.failure as FuelError).response.statusCode == 403) {
			openRegistration(true)
		}
	}

	private fun editOffer(offer: Offer) {
		// Placeholder rows are ignored; for loaded offers the details arrive later through
		// offerDetailsEvent.
		if (offer.isLoaded) {
			offersViewModel.getOfferDetails(offer.offerDetailsValue.offerId)
			showProgress(true)
		}
	}

	override fun collapseBottomSheet() {
	}

	/**
	 * Only loaded offers open the details screen, flagged as the user's own offer.
	 */
	override fun onOfferEdited(offer: Offer) {
		if (offer.isLoaded) {
			val intent = Intent(context, MotoDetailsNewActivity::class.java).also {
				it.putExtra("offer_id_extra", offer.offerDetailsValue.offerId)
				it.putExtra("is_user_offer", true)
			}
			activity?.startActivity(intent)
		}
	}

	override fun onOfferOpened(offer: Offer) {
	}

	/**
	 * Called for 401 and 403 load failures to turn selling off in the host.
	 */
	private fun handleFuelError(failure: FuelError) {
		host?.setSellEnabled(false)
	}

	override val observedController: TabPagerController?
		get() = host?.observedController

	private fun openRegistration(newUser: Boolean) {
		val intent = Intent(requireContext(), JalmevioRegisterActivity::class.java)
		intent.putExtra(EXTRA_NEW_USER, newUser)
		// Started from the fragment, so the result comes back to this fragment's onActivityResult
		// with 1111.
		startActivityForResult(intent, INTENT_REQUEST_CODE)
	}

	private fun openOfferFinish(offer: Offer) {
		val intent = Intent(activity, FinishOfferActivity::class.java)
		intent.putExtra("offer_id", offer.offerDetailsValue.offerId)
		// Started from the activity, so the finish result goes to the activity, not to this
		// fragment.
		activity?.startActivityForResult(intent, FinishOfferActivity.REQUEST_CODE)
	}

	private fun openOfferCreation() {

		val intent = FeaturesProvider
			.findActiveRewardFeature()?.createSellIntent(requireActivity())
		intent?.let { activity?.startActivityForResult(it, 4257) }

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == INTENT_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				// Setting agreementsValid to true fires its observer, which shows the list and
				// loads offers before offer creation opens.
				accountViewModel.agreementsValid.value = true
				accountViewModel.checkAccount()
				openOfferCreation()
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun showMsg(msg: String, error: Throwable?, length: Int) {
		host?.showMsg(msg, error, -1)
	}

	override fun postSaveFiltersSnackBar() {
		host?.postSaveFiltersSnackBar()
	}

	/**
	 * Hides both list states, shows the error panel and wires the retry button to reload.
	 */
	private fun showLoadError(failure: Throwable?) {
		requireView().findViewById<View>(R.id.emptyStateContainer).setVisible(false)
		requireView().findViewById<View>(R.id.offersContainer).setVisible(false)
		requireView().findViewById<View>(R.id.includedError).setVisible(true)
		requireView().findViewById<View>(R.id.errorButton).setVisible(true)
		requireView().findViewById<TextView>(R.id.errorTitle).text = getString(R.string.exception_download_offer_short)
		requireView().findViewById<TextView>(R.id.errorSubtitle).text = getString(R.string.exception_download_user_offers)
		requireView().findViewById<Button>(R.id.errorButton).text = getString(R.string.try_again)
		requireView().findViewById<Button>(R.id.errorButton).setOnClickListener {
			// Shows progress directly and hides the error panel; the next offers result hides
			// progress again.
			requireView().findViewById<View>(R.id.progress).setVisible(true)
			sellViewModel.loadUserOffers()
			requireView().findViewById<View>(R.id.includedError).setVisible(false)
		}
		// 401 and 403 turn selling off; other FuelError codes leave it on; other failures leave
		// the host unchanged.
		if (failure is FuelError) {
			if (failure.response.statusCode == 401 || failure.response.statusCode == 403) {
				handleFuelError(failure)
			} else {
				host?.setSellEnabled(true)
			}
		}
	}

	/**
	 * Shows the updated message and the progress indicator even when no reload follows because
	 * agreements are not valid.
	 */
	override fun refresh() {
		showMsg(getString(R.string.offer_updated), length = -1)
		showProgress(true)
		if (accountViewModel.agreementsValid.value == true) {
			sellViewModel.loadUserOffers()
		}
	}

	/**
	 * The adapter reports each bound row; binding a placeholder asks for the next batch starting
	 * at loadedCount.
	 */
	override fun onItemLoaded(position: Int, loaded: Boolean) {
		AppLogger.logDebug("MotoSellMain newBinded: $position loaded: $loaded")
		if (!loaded) {
			sellViewModel.requestLazily(loadedCount)
		}
	}

	override fun showProgress(show: Boolean) {
		requireView().findViewById<View>(R.id.progress).setVisible(show)
	}

	override fun onPictureSelected(offer: Offer, picture: String, pos: Int) {
		// Opens the image viewer only for loaded offers that have photos, passing the title from
		// brand and model, every photo URL and the tapped position.
		if (offer.isLoaded && offer.photoList.isNullOrEmpty().not()) {
			val intent = FeaturesProvider.receiptFeature.createTaltaDorIntent(requireContext())
			intent.putExtra(
				"TaltaDorActivity.TITLE",
				"${offer.offerDetailsValue.brand} ${offer.offerDetailsValue.model}"
			)
			intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(offer.photoList?.map { PictureMine(it.url) }.orEmpty()))
			intent.putExtra("TaltaDorActivity.POSITION", pos)
			startActivity(intent)
		}
	}

	companion object {
		/**
		 * Request code for registration, matched in onActivityResult.
		 */
		const val INTENT_REQUEST_CODE = 1111
		const val EXTRA_NEW_USER = "new_user"
	}

	override fun setToolbarTitle(title: String) {
		host?.setToolbarTitle(title)
	}

	override fun setSellEnabled(enabled: Boolean) {
		host?.setSellEnabled(enabled)
	}

	override fun onMenuItemClicked(
		menuItemId: Int,
		offer: Offer,
	) {
		// Edit fetches details for the sell screen; end opens the finish screen; other menu ids
		// are ignored.
		if (menuItemId == R.id.menu_sell_edit) {
			editOffer(offer)
		} else if (menuItemId == R.id.menu_sell_end) {
			openOfferFinish(offer)
		}
	}
}
