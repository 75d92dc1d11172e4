/*
 * Offers to dial the emergency number 112. The confirm button opens the dialer with tel:112 filled
 * in, and the cancel button removes this fragment from its activity's fragment manager.
 * ACTION_DIAL only opens the dialer, so the user still has to press call.
 */
package app.ui.dialogs.emergency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import pl.lorletix.pelnodex.mobi.android.core.R

class Call112Fragment : Fragment() {

    companion object {
        fun newInstance(): Call112Fragment {
            return Call112Fragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_call_112, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.cancelButton) as Button).setOnClickListener {
            // commit is asynchronous, so the fragment is removed on a later pass of the main
            // thread rather than at once.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
        (this.view?.findViewById<View>(R.id.confirmButton) as Button).setOnClickListener {
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:112"))
            startActivity(dialIntent)
        }
    }
}
