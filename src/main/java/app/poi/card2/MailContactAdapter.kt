/*
 * Contact adapter for email addresses. Every row shows the mail icon, and a tap passes that row's
 * address to the callback's sendEmail.
 */
package app.poi.card2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.poicards.R

class MailContactAdapter(items: List<String>, val recyclerView: RecyclerView, callback: ContactAdapter.ContactCallback) : ContactAdapter(items, callback) {

    override val iconResource: Int = R.drawable.ic_yu_mail

    override val clickListener: View.OnClickListener = View.OnClickListener { view -> onItemClicked(this, items, callback, view) }

    private fun onItemClicked(
        adapter: MailContactAdapter,
        items: List<String>,
        callback: ContactCallback,
        view: View
    ) {
        // The row's adapter position is looked up from the clicked view, because the shared
        // listener has no position of its own. For example, tapping the third row gives 2 and
        // sends items[2].
        val position = adapter.recyclerView.getChildAdapterPosition(view)
        callback.sendEmail(items[position])
    }
}
