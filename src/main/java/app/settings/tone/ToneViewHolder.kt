/*
 * Fills one alarm-sound row: its name comes from SelectableTone.getToneNameResourceId, and it has
 * a play button. The play button reports the sound with the held alert type's toneCategory through
 * onCategorySelected. The row's radio button is wired by ToneAdapter.
 */
package app.settings.tone

import alert.tone.SelectableTone
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alert.gatt.SignalCodes
import app.alert.poi.AlertType
import pl.lorletix.pelnodex.alert.R

class ToneViewHolder(
    private val context: Context,
    private val currentlySelectedPoi: AlertType,
    private val view: View,
    private val listener: ToneAdapter.ToneSelectionListener? = null

) : RecyclerView.ViewHolder(view) {


    @SuppressLint("SetTextI18n")
    fun bind(item: SignalCodes.AlarmSound, position: Int) {
        view.findViewById<TextView>(R.id.item_name).let {
            it.text = context.getText(SelectableTone.getToneNameResourceId(item))
        }
        view.findViewById<ImageView>(R.id.play_btn).let { img ->
            img.visibility = if (item.ordinal == SignalCodes.AlarmSound.None.ordinal) View.GONE else View.VISIBLE

            img.setOnClickListener {
                listener?.onCategorySelected(item, currentlySelectedPoi.toneCategory)
            }
        }


    }
}
