/*
 * Base fragment whose host activity, reached through the lazily cast controller, is made visible
 * each time the fragment's view is created.
 */
package app.solroren

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseSolrorenFragment : Fragment() {
    /**
     * The host activity must implement SolrorenController. Otherwise the first access throws
     * ClassCastException.
     */
    val controller: SolrorenController by lazy {
        activity as SolrorenController
    }

    companion object {
        val termsUrl = "https://docs.example/bylaw/service-terms.pdf"
        val privacyUrl = "https://docs.example/bylaw/privacy-policy.pdf"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This also runs when the view is recreated, for example after returning from the back
        // stack.
        controller.setVisible(true)
    }
}
