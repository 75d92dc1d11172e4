/*
 * First intro screen of the feature. It inflates its layout, sets the title, and fills two texts
 * from the activity-shared SolrorenViewModel each time solrorenLiveData changes. The Next button
 * swaps in PackageIntroFragment through controller. Tapping the description container starts
 * NearbyMapActivity with a configurator extra.
 */
package solroren.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.client.core.cards.ServiceCategory
import app.torbevio.ServiceStatusResponse
import app.solroren.BaseSolrorenFragment
import pl.lorletix.features.solroren.R
import app.login.oauth.SolrorenViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity

class MainIntroFragment : BaseSolrorenFragment() {

    /**
     * Lazy, because requireActivity() is only valid once attached. The activity scope shares one
     * SolrorenViewModel with the other intro fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    private fun openNearbyMap(view: View) {
        // The SolrorenCategory instance goes along as "EXTRA_CONFIGURATOR" for NearbyMapActivity.
        with(Intent(requireContext(), NearbyMapActivity::class.java)) {
            putExtra(
                "EXTRA_CONFIGURATOR",
                ServiceCategory.SolrorenCategory.SolrorenInstance
            )
            startActivity(this)
        }
    }

    private fun openPackageIntro(view: View) {
        controller.replaceFragment(PackageIntroFragment())
    }

    private fun showIntroInfo(serviceStatus: ServiceStatusResponse?) {
        // A null status leaves both texts as the layout defines them.
        serviceStatus ?: return
        // usedWashes is divided by 100 and truncated toward zero before formatting, so 1999 shows
        // as 19 and 99 shows as 0.
        requireView().findViewById<TextView>(R.id.textView).text =
            getString(
                R.string.intro_main_info,
                String.format("%d", (serviceStatus.usedWashes / 100.0).toInt())
            )
        requireView().findViewById<TextView>(R.id.description).text =
            getString(R.string.intro_main_description, serviceStatus.remainingWashes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener { openPackageIntro(it) }
        // Observing with viewLifecycleOwner ties updates to this view's lifetime, so a recreated
        // view does not stack a second observer on the old one.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner) { showIntroInfo(it) }

        requireView().findViewById<RelativeLayout>(R.id.description_container).setOnClickListener { openNearbyMap(it) }
    }
}
