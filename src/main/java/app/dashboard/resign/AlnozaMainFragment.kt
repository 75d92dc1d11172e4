/*
 * Shows the user's card or an add-card prompt, driven by the activity-scoped AlnozaCardViewModel.
 * The observer maps each emitted value to one of three states: loading (null), card shown
 * (non-blank barcode) or add prompt (blank barcode). The card is then fetched with the cache
 * allowed. The add and zoom screens are both opened with request code 2343, and any RESULT_OK from
 * them triggers a forced refetch.
 */
package app.dashboard.resign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.action2.FeaturesProvider
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.ui.views.AlnozaCardBarcodeView
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.addcard.AddAlnozaCardActivity

class AlnozaMainFragment : Fragment() {

    companion object {
        @JvmStatic
        val cacheKey: String = FeaturesProvider.orderFeature.key

        fun newInstance(): AlnozaMainFragment {
            return AlnozaMainFragment()
        }
    }

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with anything in
     * the same activity that asks for it, and it survives the fragment's view being recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AlnozaCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alnoza_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable lookup means a layout without this button simply gets no listener.
        requireView().findViewById<Button?>(R.id.addCardButton)?.setOnClickListener {
            onAddCardClick(it)
        }

        viewModel.cardLiveData.observeValue(viewLifecycleOwner) { card ->
            val isLoading = card == null
            requireView().findViewById<View>(R.id.progressView).setVisible(isLoading)

            // The barcode comes from the response's city field. A null response gives an empty
            // string.
            val barcode = card?.city ?: ""
            // Once loaded, exactly one of the two containers is visible. While loading, both are
            // hidden.
            requireView().findViewById<View>(R.id.cardContainer).setVisible(barcode.isNotBlank() && !isLoading)
            requireView().findViewById<View>(R.id.addCardContainer).setVisible(barcode.isBlank() && !isLoading)

            requireView().findViewById<AlnozaCardBarcodeView>(R.id.barCodeView).setBarcode(barcode)
            // Card number shown in groups of four digits
            requireView().findViewById<TextView>(R.id.barCodeText).text = barcode.chunked(4).joinToString(" ")

            // The click listener is set again on each emission so it always captures the latest
            // barcode.
            requireView().findViewById<CardView>(R.id.cardContainer).setOnClickListener { sender ->
                openBarcodeZoom(barcode, sender)
            }
        }
        // Runs after the observer is attached, so the null reset and the loaded value are both
        // observed.
        viewModel.fetchCard()
    }

    private fun onAddCardClick(sender: View) {
        val intent = Intent(context, AddAlnozaCardActivity::class.java).apply {
            putExtra("EXTRA_FROM_ACTION", false)
        }
        startActivityForResult(intent, 2343)
    }

    private fun openBarcodeZoom(barcode: String, sender: View) {
        val intent = Intent(context, BarcodeZoomActivity::class.java).apply {
            putExtra("BarcodeZoomActivity.BARCODE_NUMBER", barcode)
            putExtra("BarcodeZoomActivity.COUPON_TYPE", 0)
            putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", getString(R.string.your_card_alnoza))
            putExtra("BarcodeZoomActivity.SHOULD_SHOW_DELETE", true)
        }
        startActivityForResult(intent, 2343)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either screen returning RESULT_OK bypasses the cache through fetchCard(true). Any other
        // result leaves the shown data as it was.
        if (requestCode in arrayOf(2343) && resultCode == Activity.RESULT_OK) {
            viewModel.fetchCard(true)
        }
    }
}
