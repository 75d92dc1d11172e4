/*
 * Shows the cancel screen and sends its two buttons to the activity-scoped YkeyViewModel. Because
 * activityViewModels is used, this fragment shares the view model instance with the other
 * fragments hosted by the same activity, such as CodeFragment. Clicks are wired in onViewCreated,
 * after onCreateView has inflated the layout.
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

class CancelFragment : Fragment() {

    private val viewModel: YkeyViewModel by activityViewModels()

    // =============================================================================================
    // REGION Click listeners

    private fun onCloseAppClick(view: View) {
        // The close button's only action here is calling trackScreen on the shared view model.
        viewModel.trackScreen()
    }

    private fun onGenerateNewClick(view: View) {
        viewModel.generateCode()
    }

    // =============================================================================================
    // REGION Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ykey_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView is valid at this point because onViewCreated runs after onCreateView has
        // returned the inflated layout.
        requireView().findViewById<Button>(R.id.closeAppBtn).setOnClickListener(this::onCloseAppClick)
        requireView().findViewById<Button>(R.id.generateNewBtn).setOnClickListener(this::onGenerateNewClick)
    }

}
