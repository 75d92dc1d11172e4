/*
 * Shows a screen asking the user to update, whose button opens the store through the intent from
 * StoreIntents. The layout is inflated in onCreateView, and the click handler is attached in
 * onViewCreated once the view exists.
 */
package app.alvitia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.action2.StoreIntents
import pl.lorletix.feature.talralio.R

class UpdateRequiredFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moto_update_required, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.updateButton) as Button).setOnClickListener { openStore(it) }
    }

    /**
     * The clicked view argument is ignored.
     */
    private fun openStore(it: View) {
        startActivity(StoreIntents.storeIntent(requireActivity()))
    }
}
