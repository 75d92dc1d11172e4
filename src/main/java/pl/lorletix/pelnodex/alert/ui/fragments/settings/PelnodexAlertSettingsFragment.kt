/*
 * Top-level alert settings screen. It logs an analytics screen event, sets the action bar title
 * and lists the POI types in a vertical RecyclerView through PoiAdapter. When the user picks a
 * type, the adapter calls onPoiSelected, which moves to the details screen with that type in the
 * arguments.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.Analytics
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.SettingsBinding
import app.alert.poi.AlertType as PelnodexAlertPoiType
import app.settings.tone.PoiAdapter
import app.util3.autoCleared

class PelnodexAlertSettingsFragment : Fragment(), PoiAdapter.PoiSelectionListener {
    private var binding: SettingsBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, not once per fragment instance.
        Analytics.logEvent(requireContext(), "PelnodexAlert_settings_screen")

        // The fragment itself is the selection listener, and a new adapter is made for each view.
        val adapter = PoiAdapter(this)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.pelnodex_alert_notify_settings)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun onPoiSelected(poi: PelnodexAlertPoiType) {
        // The "poiType" key must match what the details fragment reads. bundleOf accepts only
        // types a Bundle can hold, so PelnodexAlertPoiType must stay Parcelable or Serializable.
        findNavController().navigate(
            R.id.action_pelnodexAlarmSettingsFragment_to_pelnodexAlarmSettingsDetailsFragment,
            bundleOf("poiType" to poi)
        )
    }
}
