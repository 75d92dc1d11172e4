/*
 * Shows the Huawei FAQ screen. Its one button opens an auto-start settings screen found by
 * AutoStartIntents, and a tap does nothing when no intent is returned.
 */
package app.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import vendor.huawei.intents.AutoStartIntents
import pl.lorletix.features.faq.R

class HuaweiFaqFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_huawei_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.batteryEMUIPermissionButton).setOnClickListener {
            // Resolved on each tap, so availability is checked at the moment of the click.
            val intent = AutoStartIntents.resolveAvailableIntent(requireContext())
            if (intent != null) {
                startActivity(intent)
            }
        }
    }
}
