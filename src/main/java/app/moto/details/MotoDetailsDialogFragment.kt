/*
 * Shows the offer details pager as a full-screen dialog and serves as the host described by
 * MotoDetailsContract. Its view holds a recycler view that DetailsViewManager fills through
 * showOffers, while the favourites mediator works with the activity-scoped favourites view model.
 * On first creation the list scrolls to the start position stored in the arguments. Closing and
 * dismissing first call the presenter's loadPendingFavorite. Registration results arrive in
 * onActivityResult and reach the presenter before the base class handles them.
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
import app.favourite.dao.FavOffersMediator
import app.favourites.FavouritesOffersViewModel
import app.ui.dialog.ProgressDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity

class MotoDetailsDialogFragment : DialogFragment(), MotoDetailsContract {

    /**
     * Created on first use and looks up the recycler view in the fragment's view, so it must first
     * be reached after the view exists.
     */
    private val presenter by lazy {
        DetailsViewManager(
            view!!.findViewById(R.id.recyclerView),
            this,
            lifecycleScope
        )
    }

    /**
     * Uses viewLifecycleOwner, which exists only while the view does, so it must first be reached
     * from onViewCreated or later.
     */
    private val detailsAdapter by lazy {
        FavOffersMediator(
            favViewModel,
            viewLifecycleOwner
        ) { lifecycleScope }
    }

    /**
     * Missing arguments or a missing key give 0.
     */
    private val startPosition by lazy { arguments?.getInt(ARG_START_POSITION, 0) ?: 0 }

    override val requiredActivity: FragmentActivity
        get() = requireActivity()

    override val childManager: FragmentManager
        get() = childFragmentManager

    override fun showProgress(show: Boolean) {
        // Runs pending child transactions first so that a progress dialog added just before is
        // found by its tag, and two show calls do not add two dialogs; hiding with no dialog
        // present and showing with one present both do nothing.
        childManager.executePendingTransactions()
        val progressFragment = childManager.findFragmentByTag("progress")
        if (show && progressFragment != null) return
        if (!show && progressFragment != null) (progressFragment as DialogFragment).dismiss()
        if (show && progressFragment == null) ProgressDialogFragment().show(childManager, "progress")
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun openRegisterActivity(newUser: Boolean) {
        val intent = Intent(requireContext(),
            JalmevioRegisterActivity::class.java)
        intent.putExtra("new_user", newUser)
        // The result arrives in onActivityResult below, which hands it to the presenter.
        startActivityForResult(intent, 1111)
    }

    companion object {
        const val ARG_START_POSITION = "start_position"

        /**
         * The start position goes into the arguments, which the fragment framework restores when
         * the fragment is recreated, unlike a constructor parameter.
         */
        fun newInstance(startPosition: Int) =
            MotoDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_START_POSITION, startPosition)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter handles the result before the base implementation runs.
        presenter.onActivityResultHandled(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val adapter: FavOffersMediator
        get() = detailsAdapter

    override fun onViewAppeared() {
        super.onViewAppeared()
    }

    override fun onViewHidden() {
        super.onViewHidden()
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance.
     */
    val favViewModel by  lazy {
        ViewModelProvider(requireActivity())[
            FavouritesOffersViewModel::class.java
        ]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, so it is set in onCreate.
        setStyle(
            STYLE_NORMAL,
                 R.style.MotoFullScreenDialog_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moto_details, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter.loadPendingFavorite()
        super.onDismiss(dialog)
        presenter.loadPendingFavorite()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also the first access to detailsAdapter, which needs viewLifecycleOwner; the block
        // passes a context to favViewModel.onCreate.
        detailsAdapter.observeFavourites { favViewModel.onCreate(requireContext()) }

        // the delayed animation change below works on the dialog shown now
        val shownDialog = dialog
        // Stretches the dialog window to the full width and height.
        shownDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        presenter.showOffers()

        // Only on first creation; after recreation the list restores its own scroll position.
        if (savedInstanceState == null) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.scrollToPosition(startPosition)
        }
        // Runs in the fragment's lifecycleScope, so the switch to the FadeOutOnly animations is
        // dropped if the fragment is destroyed within the 400 ms.
        lifecycleScope.launch {
            delay(400L)
            shownDialog?.window?.setWindowAnimations(R.style.FadeOutOnly)
        }
    }

    /**
     * Lets the presenter save a pending favourite before the dialog is dismissed.
     */
    override fun closeView(resultCode: Int) {
        presenter.loadPendingFavorite()
        dismiss()
    }

}
