/*
 * A screen that shows a title and a body passed in through the fragment arguments, with a close
 * button. The factory writes the two strings under the keys "title" and "body", and onViewCreated
 * reads them back into the layout's text views.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.solroren.BaseSolrorenFragment
import pl.lorletix.features.solroren.R

class AccessLockFragment : BaseSolrorenFragment() {
    companion object Factory {
        /**
         * Create the fragment through this factory so its bundle carries both keys. A fragment
         * built directly has no arguments, so it keeps the layout's default text.
         */
        fun newInstance(title: String, body: String): AccessLockFragment {
            val fragment = AccessLockFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("body", body)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accesslock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar shows the feature name, and the passed title goes only into the layout's
        // title view.
        controller.showTitleRes(R.string.solroren_feature_name)

        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener { onCloseClick(it) }

        val arguments = arguments
        if (arguments != null) {
            // A missing key gives an empty string here rather than null.
            requireView().findViewById<TextView>(R.id.title).text = arguments.getString("title") ?: ""
            requireView().findViewById<TextView>(R.id.body).text = arguments.getString("body") ?: ""
        }
    }

    private fun onCloseClick(view: View) {
        controller.hideProgress()
    }
}
