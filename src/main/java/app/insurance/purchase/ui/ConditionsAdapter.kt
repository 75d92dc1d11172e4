/*
 * Lists consent statements as checkbox rows and tracks which statement ids are ticked in
 * checkedItems. Required statements show their content through the R.string.required template,
 * parsed as HTML by formatMessage. The listener hears true when every statement becomes ticked and
 * false when that state is first lost, not on every toggle.
 */
package app.insurance.purchase.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.device.AppEnvironment
import app.insurance.risk.ConsentStatement

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class ConditionsAdapter(private val conditions: List<ConsentStatement>, private val listener: ConditionListener) : RecyclerView.Adapter<ConditionsAdapter.ConditionViewHolder>() {

    /**
     * Holds ids, not positions, and outlives view recycling; binding reads it to restore each
     * checkbox.
     */
    val checkedItems = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_condition, parent, false)
        return ConditionViewHolder(view)
    }

    override fun getItemCount(): Int = conditions.size

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        val condition = conditions[position]
        if (condition.required) {
            holder.messageView.text = AppEnvironment.context.formatMessage(R.string.required, condition.content)
        } else {
            holder.messageView.text = condition.content
        }
        // Detached first so the isChecked assignment below does not fire onConditionToggled for a
        // recycled holder.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.switchView.isChecked = checkedItems.contains(condition.id)
        holder.switchView.setOnCheckedChangeListener { compoundButton, isChecked -> onConditionToggled(condition, compoundButton, isChecked) }
    }

    private fun onConditionToggled(condition: ConsentStatement, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            checkedItems.add(condition.id)
            // Counts all conditions, required or not: with 3 conditions, ticking the third makes
            // the size 3 and reports true.
            if (checkedItems.size == conditions.size) {
                listener.onConditionChecked(true)
            }
        } else {
            checkedItems.remove(condition.id)
            // With 3 conditions, unticking one from all-checked leaves 2 and reports false; a
            // further untick down to 1 reports nothing.
            if (checkedItems.size == conditions.size - 1) {
                listener.onConditionChecked(false)
            }
        }
    }

    fun getCheckedItems(): MutableList<String> = checkedItems

    class ConditionViewHolder(conditionView: View) : RecyclerView.ViewHolder(conditionView) {
        val messageView: TextView = itemView.findViewById(R.id.conditionMessage)
        val switchView: CheckBox = itemView.findViewById(R.id.conditionSwitch)
    }

    interface ConditionListener {
        fun onConditionChecked(checked: Boolean)
    }

    fun Context.formatMessage(@StringRes stringRes: Int, vararg formatArgs: Any): CharSequence {
        // Fills the resource's placeholders with formatArgs, then parses the result as
        // compact-mode HTML so the template's markup renders.
        val message = String.format(getString(stringRes), *formatArgs)
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

}
