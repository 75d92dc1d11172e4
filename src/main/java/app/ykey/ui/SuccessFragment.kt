/*
 * Inflates the success layout and wires its close button to call trackScreen on the YkeyViewModel
 * it shares with the host activity.
 */
package app.ykey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ykey.YkeyViewModel
import pl.lorletix.features.ykey.R

class SuccessFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same YkeyViewModel instance that other fragments in
     * that activity get.
     */
    private val viewModel by activityViewModels<YkeyViewModel>()

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_ykey_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.closeAppBtn).setOnClickListener { viewModel.trackScreen() }
    }
}
