/*
 * Shows a Material alert dialog of shortcut buttons over a NewMapActivity host. Each click handler
 * dismisses the dialog first, then starts an activity or asks the host to refresh its map. The
 * content view is inflated once in onCreateDialog and kept in dialogView, so onCreateView hands
 * back that same view. onViewCreated then ties the view model's videoDotState to the video dot's
 * visibility.
 */
package app.shortcuts

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.dialog_shortcuts.view.*
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import app.ambient.SettingsModule
import app.action2.FeaturesProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.analytics.poi.PoiEntranceSource
import app.client.core.cards.ServiceCategory
import app.core.runtime.config.AppConfig
import app.events2.EventBus

class ShortcutsDialogFragment : DialogFragment() {
    private var dialogView: View? = null
    /**
     * The cast runs on every access and fails unless the fragment is attached to a NewMapActivity.
     */
    private val hostActivity: NewMapActivity
        get() = activity as NewMapActivity
    /**
     * viewModels() scopes the view model to this fragment, so its recording subscription outlives
     * configuration changes and ends when the fragment is finally removed.
     */
    private val viewModel: ShortcutsViewModel by viewModels()

    private fun onCouponsClick(view: View) {
        dismiss()
        // The target class is looked up by name at runtime, and Class.forName throws
        // ClassNotFoundException if no such class is on the classpath.
        val intent = Intent(hostActivity, Class.forName("pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity"))
        hostActivity.startActivity(intent)
    }

    private fun onSettingsClick(view: View) {
        dismiss()
        // launchWhenCreated suspends the block until the fragment's lifecycle is at least CREATED
        // before building and starting the intent.
        lifecycleScope.launchWhenCreated {
            val intent = FeaturesProvider.findFeature(SettingsModule::class.java)!!.createPreferencesIntent(requireContext())
            requireContext().startActivity(intent)
        }

    }

    private fun onRoadAssistanceClick(view: View) {
        dismiss()
        // The analytics event is posted before navigating, with the road assistance click action
        // id as its parameters and WORKSHOP_SEND as its action.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.WORKSHOP_ROAD_ASSISTANCE_MAP_CLICK.actionId),
                AnalyticsAction.WORKSHOP_SEND
            )
        )
        val activity = Intent(context, NearbyMapActivity::class.java)
        // apply sets sortMode on the SosWorkshop object itself, which is then sent as the
        // EXTRA_CONFIGURATOR extra.
        val category =
            ServiceCategory.WorkshopCategory.SosWorkshop.apply {
                sortMode = PoiEntranceSource.MAP
            }
        activity.putExtra("EXTRA_CONFIGURATOR", category)
        startActivity(activity)
    }

    private fun onHomeClick(view: View) {
        dismiss()
        val launch = Intent(App.context, AppConfig.serviceClass)
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed instead of a new copy being stacked.
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(launch)
    }

    private fun onVideoClick(view: View) {
        dismiss()
        // No activity is started here: the host reloads its own map.
        hostActivity.refreshMap()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Showing under TAG lets the fragment manager find this dialog later with
        // findFragmentByTag.
        show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_shortcuts, null).apply {
            homeButton.setOnClickListener(::onHomeClick)
            videoButton.setOnClickListener(::onVideoClick)
            couponsButton.setOnClickListener(::onCouponsClick)
            // The HUD button is always hidden and gets no click listener.
            hudButton.setVisible(false)
            settingsButton.setOnClickListener(::onSettingsClick)
            roadAssistanceButton.setOnClickListener(::onRoadAssistanceClick)
        }
        dialogView = view
        builder.setView(view)
        return builder.create().apply {
            // Because isCancelable is overridden to return true, a touch outside always dismisses
            // the dialog.
            setCanceledOnTouchOutside(isCancelable())
            // In portrait the dialog spans the full screen width
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                window?.attributes?.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            }

        }
    }

    // The content view is inflated in onCreateDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the view built for the dialog makes onViewCreated receive that same view.
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.videoDotState.observeValue(viewLifecycleOwner) {
            view.videoDot.setVisible(it)
        }
    }

    /**
     * Calls to setCancelable do not change what this returns.
     */
    override fun isCancelable() = true

    companion object{
        const val TAG = "ShortcutsDialogFragment.TAG"
        fun newInstance() = ShortcutsDialogFragment()
    }
}
