/*
 * Shows a list of document names with underlined titles and reports a tapped document to the
 * callback. One shared click listener is attached to every row view when it is created. On a tap,
 * the listener looks up the row's current adapter position in recyclerView and passes the
 * DocumentData at that position to OnDocumentClickListener.
 */
package app.insurance.kiosk.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.setUnderline
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class DocumentAdapter(
    private val items: List<DocumentData>,
    private val recyclerView: RecyclerView,
    private val callback: OnDocumentClickListener
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    interface OnDocumentClickListener {
        fun onDocumentClick(document: DocumentData)
    }

    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.titleText)
        val separator: View = view.findViewById(R.id.separator)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items[position]
        // Applied on every bind, so recycled rows stay underlined.
        holder.titleText.setUnderline()
        holder.titleText.text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_insurance_document, parent, false)
        // Attached once per created view, not on each bind, so the listener cannot know a fixed
        // position. It has to look the position up at click time.
        view.setOnClickListener(clickListener)
        return DocumentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    val clickListener = View.OnClickListener { view: View ->
        onItemClick(view)
    }

    private fun onItemClick(view: View) {
        // Asks the RecyclerView passed to the constructor, so this adapter must be attached to
        // that same RecyclerView.
        val itemPosition = recyclerView.getChildAdapterPosition(view)
        val document = items[itemPosition]
        callback.onDocumentClick(document)
    }
}
