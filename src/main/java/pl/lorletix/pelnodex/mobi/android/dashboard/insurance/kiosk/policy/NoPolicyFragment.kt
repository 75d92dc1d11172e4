/*
 * Inflates a static layout and wires its single button to switch an enclosing
 * InsuranceHostFragment to tab 0.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import pl.lorletix.pelnodex.mobi.android.dashboard.R

import lib.core.mobile.client.main.features.dashboard.host.InsuranceHostFragment

@Keep
class NoPolicyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_no_policy_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is the parent of the parent fragment; if either level is missing or is not an
        // InsuranceHostFragment, the safe calls and safe cast yield null and the click does
        // nothing.
        requireView().findViewById<Button>(R.id.insuranceButton).setOnClickListener {
            (parentFragment?.parentFragment as? InsuranceHostFragment)?.selectTab(0)
        }
    }
}
