/*
 * Lists alarm sounds for one alert type as radio-button rows and tracks the chosen sound. The list
 * is empty until setTones supplies one and redraws. On bind, the row whose sound name matches
 * currentSelectedTone is checked. A radio tap records that sound and reports it with the alert
 * type's poiType through onToneChosen. Each ToneViewHolder gets the same listener and alert type,
 * so its play button can call onCategorySelected.
 */
package app.settings.tone

import alert.tone.AlertCategory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.alert.gatt.SignalCodes
import app.alert.poi.AlertType
import app.poi.PoiType
import pl.lorletix.pelnodex.alert.R

class ToneAdapter(
    private val listener: ToneSelectionListener,
    private val poi: AlertType,
    private var currentSelectedTone: SignalCodes.AlarmSound
) : RecyclerView.Adapter<ToneViewHolder>() {

    private var enabled: Boolean = true
    private var arguments: Bundle? = null
    private var tones: List<SignalCodes.AlarmSound> = ArrayList()

    fun update(enabled: Boolean, arguments: Bundle?) {
        this.enabled = enabled
        this.arguments = arguments
        notifyDataSetChanged()
    }

    fun setTones(items: List<SignalCodes.AlarmSound>) {
        tones = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ToneViewHolder(
            parent.context,
            poi,
            inflater.inflate(R.layout.item_settings_sound, parent, false),
            listener)
    }

    override fun getItemCount(): Int = tones.size

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {
        val tone = tones[position]
        holder.bind(tone, position)
        holder.itemView.findViewById<RadioButton>(R.id.radioButton).also {
            // Matching is by name: with tones A, B and C and B selected, only B's button is
            // checked when bound.
            it.isChecked = tone.name == currentSelectedTone.name
            // The listener is set on every bind, so a recycled row's button refers to the tone now
            // at its position. A tap changes currentSelectedTone without notifying the adapter, so
            // other rows show the change only when they are next bound.
            it.setOnClickListener {
                currentSelectedTone = tone
                listener.onToneChosen(tone, poi.poiType)
            }
        }
    }

    interface ToneSelectionListener {
        fun onCategorySelected(tone: SignalCodes.AlarmSound?, toneCategory: AlertCategory)
        fun onToneChosen(tone: SignalCodes.AlarmSound, poi: PoiType?)
    }
}
