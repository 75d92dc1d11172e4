/*
 * Shows a dialog that offers to open an external offers page or to run a lead action, titled with
 * a dealer name fetched through DealerViewModel. onCreateDialog inflates the content, and
 * onCreateView hands that same view back to the fragment, so onViewCreated can bind the buttons
 * and start the lookup. onTitleChanged turns the posted result into the title and hides the
 * progress indicator. Each button closes the dialog after its action.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.action2.AppIntents
import app.message.dealer.DealerModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.dialog_jalmevio_dealer.*
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class JalmevioDealerDialogFragment(val jalmevioUrl : String,
                                   val leadOnClickListener : () -> Unit)
    : DialogFragment() {

    companion object {
        const val TAG = "JalmevioDealerDialogFragment.TAG"
    }

    private var rootView: View? = null
    /**
     * Scoped to this fragment, so the view model and its LiveData last as long as the fragment
     * instance rather than a single view.
     */
    private val viewModel by lazy { ViewModelProvider(this@JalmevioDealerDialogFragment).get(DealerViewModel::class.java) }

    private fun onCloseButtonClick(view: View){
        dismiss()
    }

    /**
     * A null dealer (failed lookup) or a blank company name both fall back to "Jalmevio.pl". The
     * progress is hidden on any result, success or failure.
     */
    private fun onTitleChanged(dealerModel: DealerModel?){
        if(dealerModel != null) {
            titleText.text = dealerModel.companyName
            if(dealerModel.companyName.isNullOrBlank()){
                titleText.text = "Jalmevio.pl"
            }
        } else
            titleText.text = "Jalmevio.pl"

        progress.setVisible(false)
    }

    private fun onCheckOffersClick(view: View){
        AppIntents.openExternalUrl(jalmevioUrl, requireContext())
        dismiss()
    }

    private fun onLeadClick(view: View){
        leadOnClickListener()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the fragment instance, including the constructor-supplied URL and listener, across
        // configuration changes.
        retainInstance = true
        val builder = MaterialAlertDialogBuilder(requireContext())
        rootView = layoutInflater.inflate(R.layout.dialog_jalmevio_dealer, null)
        builder.setView(rootView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(isCancelable)

        // In portrait the window is stretched to full width; in landscape the default dialog width
        // is kept.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return dialog
    }

    // The content view is inflated in onCreateDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a blank URL the offers button and the progress indicator stay hidden, and
        // getDealerFromUrl posts nothing, so the observer never sets the title.
        val isVisible = !jalmevioUrl.isBlank()
        check_offers_button.setVisible(isVisible)
        progress.setVisible(isVisible)
        check_offers_button.setOnClickListener { onCheckOffersClick(it) }
        lead_button.setOnClickListener { onLeadClick(it) }
        close_button.setOnClickListener { onCloseButtonClick(it) }

        viewModel.dealerLiveData.observe(viewLifecycleOwner) { dealerModel -> onTitleChanged(dealerModel) }

        viewModel.getDealerFromUrl(jalmevioUrl)
    }
}
