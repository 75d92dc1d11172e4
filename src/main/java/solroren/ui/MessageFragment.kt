/*
 * Shows a one-off message screen. Its top-bar title, heading and HTML body come from the arguments
 * that newInstance packs, and the close button passes control to the controller.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.solroren.BaseSolrorenFragment
import kotlinx.android.synthetic.main.fragment_message.*
import pl.lorletix.features.solroren.R

class MessageFragment : BaseSolrorenFragment() {
    companion object {
        /**
         * These three keys must match the ones read in onViewCreated. A fragment created without
         * newInstance has no arguments, so the screen keeps its layout's default text.
         */
        fun newInstance(topBarTitle: String, title: String, body: String) =
            MessageFragment().apply {
                arguments = Bundle().apply {
                    putString("topBarTitle", topBarTitle)
                    putString("title", title)
                    putString("body", body)
                }
            }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            title.text = HtmlCompat.fromHtml(args.getString("title") ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            body.text = HtmlCompat.fromHtml(args.getString("body") ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            controller.showTitle(args.getString("topBarTitle") ?: "")
        }
        btnClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // The hosts go back in hideProgress(), so this closes the message.
        controller.hideProgress()
    }
}
