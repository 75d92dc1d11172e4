/*
 * Shows a step that asks the system to exempt this app from battery optimization. Tapping next
 * opens the system request screen for this package. Any activity result then moves the host to the
 * next step, whatever its request code or outcome, so a refusal also advances.
 */
package loggedin.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.fenriza.BaseLoggedInFragment
import pl.lorletix.features.fenriza.R

class BatteryOptFragment : BaseLoggedInFragment() {

    private fun createBatteryIntent(context: Context): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The package: URI names this app as the one the system dialog asks about.
        intent.data = Uri.parse("package:${context.packageName}")
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityView.stepForward()
    }

    override fun getScreenName(): String = "LoggedInBackgroundBatteryOptFragment"

    override fun onDataReady() {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_logged_in_background_battery_opt_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext runs at click time, so it throws if the fragment has been detached since
        // the view was created.
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            val context = requireContext()
            startActivityForResult(createBatteryIntent(context), BATTERY_REQUEST_CODE)
        }
    }

    companion object {
        private const val BATTERY_REQUEST_CODE = 123456

        /**
         * Stores canBack under CAN_BACK_ARG, which the base class reads lazily; without this
         * argument canBack defaults to false.
         */
        fun newInstance(canBack: Boolean): BatteryOptFragment {
            val fragment = BatteryOptFragment()
            val bundle = Bundle()
            bundle.putBoolean(CAN_BACK_ARG, canBack)
            fragment.arguments = bundle
            return fragment
        }
    }
}
