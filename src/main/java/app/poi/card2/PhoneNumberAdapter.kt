/*
 * Lists phone numbers with the phone icon; a tap maps the row to its adapter position and asks the
 * callback to dial that number.
 */
package app.poi.card2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.poicards.R

class PhoneNumberAdapter(
    items: List<String>,
    val recyclerView: RecyclerView,
    callback: ContactAdapter.ContactCallback
) : ContactAdapter(items, callback) {
    override val iconResource = R.drawable.telefon

    override val clickListener = View.OnClickListener {
        callback.dialNumber(items[recyclerView.getChildAdapterPosition(it)])
    }
}
