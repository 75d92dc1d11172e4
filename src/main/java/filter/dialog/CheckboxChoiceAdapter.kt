/*
 * Binds an array of body types to checkbox rows and keeps the checked rows as a set of adapter
 * positions, which the hosting dialog reads and writes directly. One listener is shared by all
 * rows and finds each row's position through the recycler view.
 */
package filter.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import offer.model.BodyType
import pl.lorletix.feature.talralio.R

class CheckboxChoiceAdapter(val items: Array<BodyType>, val recyclerView: RecyclerView) :
    RecyclerView.Adapter<CheckboxChoiceAdapter.CheckboxViewHolder>() {

    class CheckboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox = itemView.findViewById<CheckBox>(R.id.checkboxChoice)
    }

    /**
     * Positions index into items; the set keeps each position at most once.
     */
    val selectedPositions = HashSet<Int>()

    private val checkedListener = CompoundButton.OnCheckedChangeListener(this::onItemChecked)

    private fun onItemChecked(button: CompoundButton, isChecked: Boolean) {
        // Treats the checkbox's parent as the row view, so the checkbox must sit directly in the
        // item root.
        val position = recyclerView.getChildAdapterPosition(button.parent as View)

        // An unchecked box, or a row with no adapter position, drops the position from the set.
        if (isChecked && position != RecyclerView.NO_POSITION) {
            selectedPositions.add(position)
        } else {
            selectedPositions.remove(position)
        }
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        val item = items[position]

        // Reads the check state from the set rather than from the recycled view, so a reused row
        // shows its new item's state.
        holder.checkBox.isChecked = selectedPositions.contains(position)
        holder.checkBox.text = item.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        return CheckboxViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox_choice, parent, false)
        ).apply {
            checkBox.setOnCheckedChangeListener(checkedListener)
        }
    }

    override fun getItemCount() = items.size
}
