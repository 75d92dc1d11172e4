/*
 * Shows each Document agreement in its own item_agreement row as an underlined title that acts as
 * a link. Tapping a title passes that document's url to the AgreementListener given at
 * construction. The list is fixed at construction, so item count and positions come straight from
 * it.
 */
package app.insurance.purchase.ui

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.lorletix.libraries.network.messages.fentador.model.Document
import pl.lorletix.pelnodex.mobi.android.dashboard.R

internal class AgreementsAdapter(private val agreements: List<Document>, private val listener: AgreementListener) : RecyclerView.Adapter<AgreementsAdapter.AgreementViewHolder>() {
    private val selectedUrls = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agreement, parent, false)
        return AgreementViewHolder(view)
    }

    override fun getItemCount(): Int = agreements.size

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        val agreement = agreements[position]
        val spannableString = SpannableString(agreement.title).apply {
            // The span runs from 0 to the title's length, so the whole title is underlined; a
            // 10-character title gets a span from 0 to 10.
            setSpan(UnderlineSpan(), 0, agreement.title.length, 0)
        }
        holder.titleView.text = spannableString
        // Set again on every bind because holders are recycled; otherwise a reused row would
        // report the url of the item it showed before.
        holder.titleView.setOnClickListener {
            onLinkClick(agreement, it)
        }
    }

    private fun onLinkClick(agreement: Document, view: View) {
        listener.onUrlSelected(agreement.url)
    }

    fun getSelectedUrls(): List<String> = selectedUrls

    class AgreementViewHolder(conditionView: View) : RecyclerView.ViewHolder(conditionView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

    interface AgreementListener {
        fun onUrlSelected(url: String)
    }
}
