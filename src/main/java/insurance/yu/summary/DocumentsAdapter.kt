/*
 * Shows documents as underlined titles and passes a tapped document's url to the listener, so the
 * caller decides how to open it. Each bind builds a fresh span and click listener for its holder,
 * so a recycled row never keeps the previous document.
 */
package insurance.yu.summary

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.network.messages.fentador.model.Document
import pl.lorletix.pelnodex.mobi.android.dashboard.R

internal class DocumentsAdapter(
    private val agreements: List<Document>,
    private val listener: OnDocumentClickListener,
) : RecyclerView.Adapter<DocumentsAdapter.AgreementViewHolder>() {

    val selected = mutableListOf<String>()

    override fun getItemCount() = agreements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_agreement, parent, false)
        return AgreementViewHolder(view)

    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        val document = agreements[position]
        with(holder) {
            val titleStr = SpannableString(document.title)
            // The span runs from 0 to the title's length, underlining the whole title so it reads
            // as a link.
            titleStr.setSpan(UnderlineSpan(), 0, document.title.length, 0)
            titleView.text = titleStr
            titleView.setOnClickListener { onDocumentClicked(document, it) }
        }

    }

    private fun onDocumentClicked(document: Document, v: View) {
        // Only the url is forwarded; neither the document's title nor the tapped view reaches the
        // listener.
        listener.onUrlSelected(document.url)
    }

    interface OnDocumentClickListener {
        fun onUrlSelected(url: String)
    }

    internal class AgreementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

}
