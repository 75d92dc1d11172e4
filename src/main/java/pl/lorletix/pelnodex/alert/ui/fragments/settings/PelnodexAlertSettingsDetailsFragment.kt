/*
 * Shows the tone-picking screen for the one alert POI type passed in the fragment arguments. It
 * fills a header subtitle, an icon and the action bar title for that type, then lists the
 * selectable tones in a vertical RecyclerView through ToneAdapter. The adapter calls back into
 * this fragment: onToneChosen saves the picked tone for the POI in preferences, and
 * onCategorySelected plays a preview through the activity-scoped view model. The adapter is built
 * in onViewCreated from the argument and the tone the view model currently holds for that POI.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.gatt.SignalCodes
import app.poi.PoiType
import app.poi.hud.getMarkerStyle
import app.poi.hud.getStringResId
import app.preferences.preferences
import alert.tone.AlertCategory
import alert.tone.SelectableTone
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pl.lorletix.libraries.poi.R as PoiR
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.SettingsDetailsBinding
import app.alert.poi.AlertType as PelnodexAlertPoiType
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel
import app.settings.tone.ToneAdapter
import app.util3.autoCleared

class PelnodexAlertSettingsDetailsFragment : Fragment(), ToneAdapter.ToneSelectionListener {
    /**
     * Assigned in onCreateView and read only after that, in onViewCreated.
     */
    private var binding: SettingsDetailsBinding by autoCleared()
    private val viewModel: PelnodexAlertViewModel by activityViewModel()
    /**
     * Nullable because it is only created in onViewCreated, so the listener callbacks reach it
     * through safe calls.
     */
    private var adapter: ToneAdapter? = null

    /**
     * Redraws every row rather than a single one, then stores the tone under the given POI; a null
     * poi is passed on to setPoiTone as is.
     */
    override fun onToneChosen(tone: SignalCodes.AlarmSound, poi: PoiType?) {
        adapter?.notifyDataSetChanged()
        requireContext().preferences().setPoiTone(poi, tone)
    }

    /**
     * With a null tone nothing plays and the expression falls back to Unit, which keeps the
     * listener's return type.
     */
    override fun onCategorySelected(
        tone: SignalCodes.AlarmSound?,
        toneCategory: AlertCategory
    ) = tone?.let { viewModel.playWarningTone(it, toneCategory) } ?: Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "poiType" key must match the one PelnodexAlertSettingsFragment.onPoiSelected puts in
        // the bundle. A missing or differently typed argument makes this cast throw.
        val poiTypeWithId = requireArguments()["poiType"] as PelnodexAlertPoiType
        adapter =
            ToneAdapter(this, poiTypeWithId, viewModel.getWarningTone(requireContext(), poiTypeWithId.poiType))

        // Formatting with a fixed Locale.ENGLISH keeps the result the same whatever the device
        // locale; the subtitle pattern takes the category's plural POI name as its one argument.
        binding.headerSubtitle.text = String.format(
            Locale.ENGLISH, getString(R.string.pelnodex_alert_settings_details_subtitle),
            getString(poiTypeWithId.toneCategory.pluralPoiNameResourceId)
        )

        // Danger POIs use a fixed orange circle and danger icon instead of their marker style
        if (poiTypeWithId.poiType == PoiType.PoiKind.Danger) {
            binding.poiIcon.background =
                ContextCompat.getDrawable(requireContext(), PoiR.drawable.circle_orange)
            binding.poiIcon.setImageResource(PoiR.drawable.hud_danger_white)
        } else {
            binding.poiIcon.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    poiTypeWithId.poiType.getMarkerStyle().poiIconResources.hudBackground
                )
            binding.poiIcon.setImageResource(poiTypeWithId.poiType.getMarkerStyle().drawableId)
        }

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(poiTypeWithId.poiType.getStringResId())

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Every POI type gets the same tone list; it is handed over after the adapter is attached
        // to the RecyclerView.
        adapter?.setTones(SelectableTone.selectableTones)

        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
