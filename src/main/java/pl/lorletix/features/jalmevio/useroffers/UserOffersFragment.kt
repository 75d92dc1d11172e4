/*
 * Shows a list of offers kept in a ViewModel and reacts to its LiveData: one stream drives
 * progress bars and blocking dialogs, one fills the adapter or shows an empty view, and one
 * reports failures by operation type. Subclasses supply the view setup, adapter and loading hooks,
 * the action buttons and a receiver with filter for dialog results. Rows can be selected one by
 * one or all at once, and any selection shows a bottom action bar. Scrolling the outer scroll view
 * to its end requests more data. A local "offer added" broadcast only sets the view model's
 * downloading flag; the list is cleared and reloaded on the next onResume.
 */
package pl.lorletix.features.jalmevio.useroffers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import app.action2.FeaturesProvider
import app.ui.extensions.showFragmentSnackbar
import offer.model.Offer
import offer.model.UserOfferModel
import offer.model.UserOfferResultModel
import app.useroffers.UserOffersAdapter
import app.useroffers.UserOffersViewModel as UserOffersListViewModel
import app.useroffers.UserOffersViewModel
import app.useroffers.OfferModeViewModel
import app.ui.dialogs.LoadingDialogFragment
import app.ui.dialogs.MessageDialogFragment

import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity

abstract class UserOffersFragment : Fragment() {
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it outlives configuration changes
     * while the fragment stays alive.
     */
    lateinit var viewModel: UserOffersListViewModel
    lateinit var adapter: UserOffersAdapter
    /**
     * Registered in onResume and unregistered in onPause, so a subclass must assign it before the
     * first onResume or lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var dialogBroadcastReceiver: BroadcastReceiver

    companion object {
        /**
         * The only action registered for broadcastReceiver; a matching broadcast marks the list
         * for reload.
         */
        const val offerAddedAction = "ACTION_OFFER_ADDED"
        const val editedItemIdTag = "EDITED_ITEM_ID_TAG"
        const val actionArchive = "actionArchive"
        const val actionDelete = "actionDelete"
        const val actionRepublish = "actionRepublish"
    }

    /**
     * Lives from onCreateView to onDestroy, so it also sees broadcasts sent while another screen
     * is in front. It only raises a flag, and the reload itself runs in onResume.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action != null && intent.action == offerAddedAction) {
                    viewModel.downloading = true
                }
            }
        }
    }

    abstract fun initViews()
    abstract fun initAdapter()
    abstract fun initLoading()
    abstract fun createOfferFilter(): IntentFilter
    abstract fun updateActionButtons()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The offer receiver is registered here and removed in onDestroy, so it spans the whole
        // fragment life rather than just the visible period.
        initAdapter()
        registerOfferReceiver()
        return inflater.inflate(R.layout.fragment_user_offers, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterOfferReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterDialogReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerDialogReceiver()

        refreshIfRequested()
    }

    /**
     * Order matters: the view model must exist before setupRecyclerView reads its mode to build
     * the adapter, and the checkbox listener reads the adapter only when it fires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupRecyclerView()
        bindSelectAllCheckBox()
        initViews()
    }

    fun showMessageDialog(message: String, action: String) {
        val dialogFragment: MessageDialogFragment = MessageDialogFragment.newInstance(
            message,
            action,
            null,
            getString(R.string.yes_answer),
            getString(R.string.no_answer),
            false
        )
        dialogFragment.show(childFragmentManager, "MessageDialog")
    }

    /**
     * The list is emptied first so the affected rows vanish at once; it fills again only when the
     * view model publishes new data.
     */
    fun removeOffers(ids: ArrayList<Long>, removeType: UserOffersListViewModel.ProgressState) {
        clearAdapterItems()
        viewModel.removeItems(ids, removeType)
    }

    private fun bindSelectAllCheckBox() {
        requireView().findViewById<CheckBox>(R.id.activityUserOffersSelectAllCheckBox).setOnCheckedChangeListener { _, isChecked ->
            adapter.selectAll(isChecked)
        }
    }

    private fun clearAdapterItems() {
        adapter.update(ArrayList())
        updateSelectAllVisibility()
        updateBottomContainer()
    }

    private fun initViewModel() {
        // Observers are attached before initLoading, so state changes that initLoading triggers
        // are already observed.
        viewModel = ViewModelProvider(this).get(UserOffersListViewModel::class.java)
        observeViewModel()
        initLoading()
    }

    private fun observeViewModel() {
        // The progress bar under the list shows only for DOWNLOAD; other states get a blocking
        // dialog instead, via updateProgressMessage.
        viewModel.state.observe(
            viewLifecycleOwner
        ) { state: UserOffersListViewModel.ProgressState ->
            requireView().findViewById<ProgressBar>(R.id.fragmentUserOffersRecyclerViewProgress).visibility =
                if (state === UserOffersListViewModel.ProgressState.DOWNLOAD)
                    View.VISIBLE
                else
                    View.GONE

            updateProgressMessage(state)
            updateSelectAllVisibility()
            hideErrorIfDownloading()
        }
        // A null result or a null or empty offer list shows the empty view, but the adapter is
        // still updated so stale rows are removed.
        viewModel.data.observe(viewLifecycleOwner) { data: UserOfferResultModel? ->
            if (data != null) {
                if (data.offerList == null || data.offerList!!.isEmpty()) {
                    showEmptyView()
                }
            } else {
                showEmptyView()
            }

            adapter.update(if (data != null) data.offerList else null)
            updateBottomContainer()
        }

        // This stream carries the operation that failed. A failed download with no data yet
        // replaces the screen with a retry view; if rows are already shown, only a snackbar
        // appears, so the list is kept.
        viewModel.loadingState.observe(viewLifecycleOwner) { mode: UserOffersListViewModel.ProgressState ->
            when (mode) {
                UserOffersListViewModel.ProgressState.DOWNLOAD -> {
                    if (viewModel.data.value == null) {
                        showDownloadError()
                    } else showFragmentSnackbar(
                            getString(R.string.exception_download_offer_short)
                    )
                }
                UserOffersListViewModel.ProgressState.DELETE -> showFragmentSnackbar(
                    getString(R.string.user_offer_delete_exception)
                )
                UserOffersListViewModel.ProgressState.ARCHIVE -> showFragmentSnackbar(
                    getString(R.string.user_offer_archive_exception)
                )
                UserOffersListViewModel.ProgressState.REPUBLISH -> showFragmentSnackbar(
                    getString(R.string.user_offer_republish_exception)
                )
                else -> {}
            }
        }
    }

    private fun downloadData() {
        viewModel.downloadData()
    }

    private fun setupRecyclerView() {
        // The second argument switches the adapter into archive behavior only when the view
        // model's mode is ARCHIVE.
        adapter = UserOffersAdapter(object : UserOffersAdapter.OfferActionListener {
            override fun onOfferClick(offer: UserOfferModel) {
                openOfferDetails(offer)
            }

            override fun onSelectionChanged(selectionModeActive: Boolean) {
                updateBottomContainer()
                syncSelectAllCheckBox()
            }

        }, viewModel.mode === OfferModeViewModel.OfferMode.ARCHIVE)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.activityUserOffersRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.activityUserOffersRecyclerView).layoutManager = layoutManager
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling; paging must
        // therefore watch that view rather than the RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.activityUserOffersRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<NestedScrollView>(R.id.fragmentUserOffersNestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                // Fetch more offers once the list is scrolled to its very bottom
                if (requireView().findViewById<NestedScrollView>(R.id.fragmentUserOffersNestedScrollView).getChildAt(requireView().findViewById<NestedScrollView>(R.id.fragmentUserOffersNestedScrollView).childCount - 1)
                        .getBottom() - (requireView().findViewById<NestedScrollView>(R.id.fragmentUserOffersNestedScrollView).getHeight() + requireView().findViewById<NestedScrollView>(R.id.fragmentUserOffersNestedScrollView).getScrollY()) == 0
                ) {
                    // The check is met only at the exact end: for example, last child bottom 2000,
                    // view height 800 and scrollY 1200 give 2000 − (800 + 1200) = 0.
                    downloadData()
                }
            })
    }

    /**
     * Without a label the button is set INVISIBLE, not GONE, so it still takes up its layout
     * space. The click handler may be null even when a label is given, and then the button does
     * nothing.
     */
    private fun initializeEmptyView(
        title: String, subtitle: String, icon: Drawable,
        actionLabel: String? = null, clickEvent: (() -> Unit)? = null
    ) {
        requireView().findViewById<TextView>(R.id.errorTitle).text = title
        requireView().findViewById<TextView>(R.id.errorSubtitle).text = subtitle

        if (actionLabel != null) {
            requireView().findViewById<Button>(R.id.errorButton).setOnClickListener { clickEvent?.invoke() }
            requireView().findViewById<Button>(R.id.errorButton).text = actionLabel
            requireView().findViewById<Button>(R.id.errorButton).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.errorButton).visibility = View.INVISIBLE
        }

        requireView().findViewById<ImageView>(R.id.errorIcon).setImageDrawable(icon)
        requireView().findViewById<View>(R.id.fragmentUserOffersErrorView).visibility = View.VISIBLE
    }

    /**
     * Only the PUBLISHED mode gets a button, which leads to the sell flow. Every other mode shows
     * the archive subtitle and no action.
     */
    private fun showEmptyView() {
        val title: String = getString(R.string.empty_user_offers)
        val subtitle: String =
            getString(
                if (viewModel.mode == OfferModeViewModel.OfferMode.PUBLISHED) R.string.add_offer else R.string.archive_subtitle
            )
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_cars)!!
        val actionLabel: String? =
            if (viewModel.mode == OfferModeViewModel.OfferMode.PUBLISHED) getString(R.string.button_post_offer) else null
        val action: (() -> Unit)? =
            if (viewModel.mode == OfferModeViewModel.OfferMode.PUBLISHED) ::navigateToSellActivity else null
        initializeEmptyView(title, subtitle, image, actionLabel, action)
    }

    private fun showDownloadError() {
        val title = getString(R.string.exception_download_offer_short)
        val subtitle = getString(R.string.exception_download_user_offers)
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_error)!!
        // The retry button calls downloadData directly, and the next DOWNLOAD state hides this
        // error view through hideErrorIfDownloading.
        initializeEmptyView(title, subtitle, image, getString(R.string.try_again), ::downloadData)
    }

    private fun updateSelectAllVisibility() {
        requireView().findViewById<CheckBox>(R.id.activityUserOffersSelectAllCheckBox).visibility =
            if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The listener is removed before setting isChecked so that this programmatic change does not
     * call adapter.selectAll and select or clear every row. It is then attached again.
     */
    private fun syncSelectAllCheckBox() {
        requireView().findViewById<CheckBox>(R.id.activityUserOffersSelectAllCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.activityUserOffersSelectAllCheckBox).isChecked = adapter.allSelected()
        bindSelectAllCheckBox()
    }

    private fun updateProgressMessage(state: UserOffersListViewModel.ProgressState?) {
        // REPUBLISH, DELETE and ARCHIVE open a blocking dialog, DOWNLOAD and NORMAL close it, and
        // any other value, null included, leaves it as it is.
        when (state) {
            UserOffersListViewModel.ProgressState.REPUBLISH -> {
                showLoadingDialog(getString(R.string.user_offer_republish_progress))
            }
            UserOffersListViewModel.ProgressState.DELETE -> {
                showLoadingDialog(getString(R.string.user_offer_delete_progress))
            }
            UserOffersListViewModel.ProgressState.ARCHIVE -> {
                showLoadingDialog(getString(R.string.user_offer_archive_progress))
            }
            UserOffersListViewModel.ProgressState.DOWNLOAD, UserOffersListViewModel.ProgressState.NORMAL -> {
                dismissLoadingDialog()
            }
            else -> {}
        }
    }

    private fun showLoadingDialog(message: String) {
        val fragment = LoadingDialogFragment.newInstance(message)
        fragment.show(childFragmentManager, "LoadingDialogFragment")
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the fragment state has been saved,
     * where a plain dismiss would throw. The cast relies on this tag being used only by
     * showLoadingDialog.
     */
    private fun dismissLoadingDialog() {
        val fragment: Fragment? = childFragmentManager.findFragmentByTag("LoadingDialogFragment")
        if (fragment != null) {
            (fragment as DialogFragment).dismissAllowingStateLoss()
        }
    }

    /**
     * When a new download starts, this clears an earlier error view so the progress bar is visible
     * instead.
     */
    private fun hideErrorIfDownloading() {
        if (viewModel.state.value == UserOffersListViewModel.ProgressState.DOWNLOAD) {
            requireView().findViewById<View>(R.id.fragmentUserOffersErrorView).visibility = View.GONE
        }
    }

    private fun unregisterOfferReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    private fun registerOfferReceiver() {
        val filter = IntentFilter()
        filter.addAction(offerAddedAction)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter)
    }

    private fun registerDialogReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(dialogBroadcastReceiver, createOfferFilter())
    }

    private fun unregisterDialogReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dialogBroadcastReceiver)
    }

    /**
     * The downloading flag is set by the offer-added broadcast. Checking it on resume reloads the
     * list once the user comes back to this screen.
     */
    private fun refreshIfRequested() {
        if (viewModel.downloading) {
            resetAndReload()
        }
    }

    private fun resetAndReload() {
        clearAdapterItems()
        viewModel.clearAndReload()
    }

    private fun openOfferDetails(offer: UserOfferModel?) {
        // The UserOfferModel becomes an Offer through a Gson round trip, so only fields whose JSON
        // names match in both classes carry over.
        val json: String = Gson().toJson(offer)
        val detailsOffer: Offer? = Gson().fromJson(json, Offer::class.java)
        val intent = Intent(context, MotoDetailsNewActivity::class.java)
        intent.putExtra("extra_offer", detailsOffer)
        intent.putExtra("is_user_offer", true)
        activity?.startActivity(intent)
    }

    private fun navigateToSellActivity() {
        // If no active feature is found or it gives no intent, the chain stops quietly and nothing
        // is launched.
        val motoFeature = FeaturesProvider.findActiveRewardFeature()
        val intent = motoFeature?.createSellIntent(requireActivity())
        intent?.putExtra("EXTRA_IS_FIRST_AD", false)
        intent?.let {
            startActivityForResult(
                it,
                4257
            )
        }
    }

    private fun updateBottomContainer() {
        // The bottom bar is shown whenever at least one id is selected. The subclass then updates
        // its buttons, so its hook runs after the bar's visibility is already set.
        val hasSelection: Boolean = !adapter.getSelectedIds().isEmpty()
        requireView().findViewById<RelativeLayout>(R.id.activityUserOffersBottomContainer).visibility =
            if (hasSelection) View.VISIBLE else View.GONE
        updateActionButtons()
    }
}
