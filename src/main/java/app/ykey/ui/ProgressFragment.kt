/*
 * Only inflates the ykey progress layout; it has no view model, no arguments and no state of its
 * own.
 */
package app.ykey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.lorletix.features.ykey.R

class ProgressFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ykey_progress, container, false)
    }

}
