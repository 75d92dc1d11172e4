/*
 * Lists statements the user must agree to, each row showing its text and a checkbox, and keeps the
 * ids of checked rows in selected. Binding restores each checkbox from selected, and every toggle
 * goes through onConditionToggled. That method updates the list and tells the listener only when
 * the selection enters or leaves the state where every row is checked. Required statements are
 * passed through a string resource and rendered as HTML, while others are shown as given. Rows
 * whose statement is auto-selected hide their checkbox.
 */
package insurance.yu.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import pl.lorletix.libraries.network.messages.yu.model.Statement
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

internal class ConditionsAdapter(
    private val conditions: List<Statement>,
    private val listener: OnConditionsChangedListener,
) : RecyclerView.Adapter<ConditionsAdapter.ConditionViewHolder>() {

    /**
     * Holds statement ids rather than positions, so it stays correct as holders are recycled, and
     * it is public so the owner can read the choices.
     */
    val selected = mutableListOf<String>()

    override fun getItemCount() = conditions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_condition, parent, false)
        return ConditionViewHolder(view)

    }

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        val condition = conditions[position]
        with(holder) {
            val message = if (condition.required) {
                getFormattedHtml(AppEnvironment.context, R.string.required, condition.content)
            } else {
                condition.content
            }

            messageView.text = message
            // Auto-selected statements get no visible checkbox, so the user cannot toggle them
            // from this list.
            switchView.setVisible(!condition.autoSelect)
            // A recycled holder still carries the listener of its previous condition
            switchView.setOnCheckedChangeListener(null)
            // Setting the state while the listener is detached keeps a restore from re-adding the
            // id to selected.
            switchView.isChecked = selected.contains(condition.id)
            switchView.setOnCheckedChangeListener { button, isChecked ->
                onConditionToggled(condition, button, isChecked)
            }
        }
    }

    private fun onConditionToggled(statement: Statement, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selected.add(statement.id)
            // Fires only on the transition to all checked: with 3 conditions, checking the third
            // makes the size 3 and reports true.
            if (selected.size == conditions.size) {
                listener.onSelectionChanged(true)
            }
        } else {
            selected.remove(statement.id)
            // Fires only on leaving the all-checked state: unchecking one of 3 leaves 2 and
            // reports false, and unchecking a second leaves 1 and reports nothing.
            if (selected.size == conditions.size - 1) {
                listener.onSelectionChanged(false)
            }
        }
    }

    /**
     * The resource is used as a format pattern with args substituted, then parsed as HTML in
     * compact mode, so markup in the pattern or in the content is rendered.
     */
    fun getFormattedHtml(context: Context, @StringRes resource: Int, vararg args: Any): CharSequence {
        return HtmlCompat.fromHtml(
            String.format(context.getString(resource), *args),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    interface OnConditionsChangedListener {
        fun onSelectionChanged(checked: Boolean)
    }

    internal class ConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: TextView = itemView.findViewById(R.id.conditionMessage)
        val switchView: CheckBox = itemView.findViewById(R.id.conditionSwitch)
    }

}
