/*
 * Shows the introduction screen for a first ad. Back and next both go through the FragmentHost
 * activity from ViewModelFragment. Next opens the following screen by its name.
 */
package app.sell.fresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import pl.jalmevio.features.sell.R
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel

class FirstAdFragment : ViewModelFragment() {

    private fun onBackClicked(view: android.view.View) {
        getHostActivity().onBackPressed()
    }

    private fun onNextClicked(view: android.view.View) {
        // The host resolves the screen from this string name.
        getHostActivity().openFragment("SecondAdFragment")
    }

    private fun bindCardTexts() {
        // When load() returns null, the three text views keep the text from the layout.
        val config = JalmevioConfigModel.load()
        config?.let {
            requireView().findViewById<TextView>(R.id.header).text = it.pelnodexConfigModel.apFirstOfferInfoScreen.headerBoldText
            requireView().findViewById<TextView>(R.id.subtitle).text = it.pelnodexConfigModel.apFirstOfferInfoScreen.headerThinText
            requireView().findViewById<TextView>(R.id.cardHeader).text = it.pelnodexConfigModel.apFirstOfferInfoScreen.infoCardBoldText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View = inflater.inflate(R.layout.fragment_first_ad, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here rather than in onCreateView because requireView needs the
        // inflated view to exist.
        requireView().findViewById<CardView>(R.id.backButton).setOnClickListener(::onBackClicked)
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener(::onNextClicked)
        bindCardTexts()
    }

    companion object {
        const val TAG = "FirstAdFragment"
    }
}
