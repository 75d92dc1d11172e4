/*
 * Shows one traffic item as a card whose fields are bound from trafficData through the
 * data-binding layout. The binding is inflated in onCreateView, given the item in onViewCreated
 * and read again in onResume, so it exists only once the view has been created. Tapping the button
 * container opens RalleVikDetailsActivity with the item's ralleVikId, through a result launcher
 * that is registered when the fragment is constructed.
 */
package app.trafficinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.poi.route.binding.UserDetailsPoiBinding
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.RalleVikDetailsActivity

class UserDetailsPoiFragment : TrafficInfoFragment() {

    private lateinit var binding: UserDetailsPoiBinding

    private val trafficInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel::class.java)
    }

    /**
     * Registering as a field initializer keeps the call before the fragment reaches the created
     * state, which the Activity Result API requires; registering later throws.
     */
    private var activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    private fun openPoiDetails(view: View) {
        trafficData
        val intent = Intent(context, RalleVikDetailsActivity::class.java)
        // The id goes under the key "newsId"; if trafficData or its id is null, the extra holds
        // null.
        intent.putExtra("newsId", trafficData?.ralleVikId)
        activityLauncher.launch(intent)

    }

    private fun onActivityResult(result: ActivityResult) {
        result.resultCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details_poi, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.cardView.visibility = View.VISIBLE

        // A missing start timestamp is passed as 0L, and -1 from findDayRangeResId is treated
        // below as "no range found".
        val dateRes =
            findDayRangeResId(trafficData?.startTimestamp ?: 0L)

        // The calendar icon is hidden when the start is exactly 0 or no range resource matched;
        // with a null trafficData the first test is false (null is not 0L), so only the -1 check
        // can hide it.
        if (trafficData?.startTimestamp == 0L || dateRes == -1) {
            binding.calendarIcon.visibility = View.GONE
        } else {
            binding.calendarIcon.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.poiModel = trafficData
        binding.cardView.visibility = View.VISIBLE
        binding.achtungIcon.visibility = View.VISIBLE
        (this.view?.findViewById<View>(R.id.btnContainer) as ConstraintLayout).setOnClickListener {
            openPoiDetails(it)
        }
        // Applies poiModel at once rather than on the next frame, so the visible card already
        // shows the item's values.
        binding.executePendingBindings()
    }
}
