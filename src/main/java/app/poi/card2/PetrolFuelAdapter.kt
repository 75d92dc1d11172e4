/*
 * Shows one editable price row per fuel type and keeps the shared `items` list in step with what
 * the user enters. Rows can be changed by typing, by the plus and minus cards (0.01 a step) or by
 * asking the listener to move a row up. Every handler looks up the row's current adapter position
 * and writes `prize` into `items` in place. `copies` holds reference prices that updatePrices
 * fills; they are written back when a field is cleared or restorePrice runs.
 * GasTypeListener.onValuesChanged fires after each text change so the host can recompute from
 * `items`.
 */
package app.poi.card2

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.RoundingMode
import java.text.DecimalFormat
import app.charging.model.GasTypeItem
import app.roadservice.model.FuelType2
import app.roadservice.model.PetrolPrice
import app.cards.FuelPopupHelper
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setInvisible
import pl.lorletix.libraries.utils.kotlin.setVisible

class PetrolFuelAdapter(
    val items: List<GasTypeItem>,
    val recyclerView: RecyclerView,
    val gasTypeListener: GasTypeListener
) : RecyclerView.Adapter<PetrolFuelAdapter.GasViewHolder>() {

    // Reference prices, used to restore a field that was cleared
    private val copies = ArrayList<GasTypeItem>().also { list ->
        items.forEach { list.add(it.copy()) }
    }

    /**
     * The card's parent is the row's item view, so its child position is the row. Example: prize 0
     * becomes 0.01, which is not > 0.01, so refreshPrice(true) loads the stored average instead.
     */
    private val plusListener = OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it.parent as View)
        val item = items[position]
        item.prize += 0.01f
        val viewHolder = recyclerView.findContainingViewHolder(it) as GasViewHolder
        // The watcher is attached here, so this setText re-parses the formatted text: 6.009 is
        // shown as "6.01", stored as 6.01, and the host is notified.
        viewHolder.refreshPrice(true)
    }

    /**
     * A step that leaves the price at or below 0.01, for example 0.01 to 0, makes
     * refreshPrice(true) load the stored average.
     */
    private val minusListener = OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it.parent as View)
        val item = items[position]
        item.prize -= 0.01f
        val viewHolder = recyclerView.findContainingViewHolder(it) as GasViewHolder
        viewHolder.refreshPrice(true)
    }

    /**
     * Asks the host to move the row one place up; the arrow is made invisible on row 0.
     */
    private val moveListener = OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it.parent as View)
        gasTypeListener.onItemMoved(position, position - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_petrol_fuel, parent, false)
        return GasViewHolder(layout)
    }

    override fun onBindViewHolder(holder: GasViewHolder, position: Int) {
        val item = items[position]
        val (text, drawable) = labelAndIcon(item.gasType)

        holder.gasTypeContainer.setCardBackgroundColor(
            FuelPopupHelper.getFuelColorRes(item.gasType).resolveColor()
        )
        holder.flotexDot.setVisible(item.isFlotex)
        holder.gasType.setText(text)
        // The EV label is drawn at 13sp and all others at 14sp.
        if (text == FuelType2.EV.text) {
            holder.gasType.setTextSize(COMPLEX_UNIT_SP, 13f)
        } else {
            holder.gasType.setTextSize(COMPLEX_UNIT_SP, 14f)
        }

        // Detach the watcher from a recycled holder first, so refreshPrice's setText neither fires
        // it nor writes into the old row's item.
        holder.priceWatcher?.let { holder.petrolEditText.removeTextChangedListener(it) }
        holder.refreshPrice(false)

        holder.plusCard.setOnClickListener(plusListener)
        holder.minusCard.setOnClickListener(minusListener)
        holder.swapArrow.setInvisible(position == 0)
        holder.swapArrow.setOnClickListener(moveListener)

        // On gaining or losing focus the text is rebuilt from `items`, so a typed "6.1" is shown
        // again as "6.10".
        holder.petrolEditText.onFocusChangeListener =
            OnFocusChangeListener { _, _ ->
                holder.refreshPrice(false)
                holder.petrolEditText.selectAll()
            }
        holder.petrolEditText.setSelectAllOnFocus(true)

        holder.petrolEditText.setOnClickListener {
            (it as EditText).selectAll()
        }

        // Done or Enter moves focus to the label after the current event is handled; returning
        // false keeps the default handling.
        holder.petrolEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                holder.petrolEditText.post {
                    holder.petrolEditText.clearFocus()
                    holder.gasType.requestFocus()
                }
            }

            false
        }

        // The `item` captured at bind only selects the gasType in `copies`; all writes go to the
        // row's current position. Example: "5,49" becomes 5.49.
        holder.priceWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString().replace(",", ".").toFloatOrNull()
                val adapterPosition =
                    recyclerView.getChildAdapterPosition(holder.petrolEditTextLayout.parent as View)
                if (value == null || value == 0f) {
                    // Text that is not a number restores the reference price, if `copies` has one;
                    // refreshPrice's "-" placeholder also takes this path.
                    if (value != 0f) {
                        copies.firstOrNull { it.gasType == item.gasType }?.let {
                            items[adapterPosition].prize = it.prize
                        }
                    } else {
                        items[adapterPosition].prize = 0f
                    }
                } else {
                    items[adapterPosition].prize = value
                }
                gasTypeListener.onValuesChanged()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { holder.petrolEditText.addTextChangedListener(it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GasViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: RelativeLayout = itemView.findViewById(R.id.itemContainer)
        val gasTypeContainer: CardView = itemView.findViewById(R.id.gasTypeContainer)
        val gasType: TextView = itemView.findViewById(R.id.gasType)
        val petrolEditText: TextInputEditText = itemView.findViewById(R.id.petrolEditText)
        val petrolEditTextLayout: TextInputLayout = itemView.findViewById(R.id.petrolEditTextLayout)
        val plusButton: ImageView = itemView.findViewById(R.id.plusButton)
        val minusButton: ImageView = itemView.findViewById(R.id.minusButton)
        val plusCard: MaterialCardView =
            itemView.findViewById(R.id.plusCard)
        val minusCard: MaterialCardView =
            itemView.findViewById(R.id.minusCard)
        val swapArrow: ImageView = itemView.findViewById(R.id.swapArrow)
        val flotexDot: ImageView = itemView.findViewById(R.id.flotexDot)
        /**
         * Kept so the next bind of this holder can detach it.
         */
        var priceWatcher: TextWatcher? = null

        /**
         * Shows prices above 0.01 with two decimals, rounding half up. In the default locale the
         * separator may be a comma, which the watcher accepts. At or below 0.01 it either seeds a
         * value (isChange) or shows "-".
         */
        fun refreshPrice(isChange: Boolean) {
            val adapterPosition = adapterPosition
            // Skipped while the holder has no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val price = items[adapterPosition].prize
                val formatter = DecimalFormat("0.00")
                formatter.roundingMode = RoundingMode.HALF_UP
                if (price > 0.01f) {
                    petrolEditText.setText(formatter.format(price))
                } else if (isChange) {
                    // No price yet: start from the stored average for this fuel type
                    val gasType = items[adapterPosition].gasType
                    // Only these four types have a stored average; other types keep their price
                    // and get no new text, but still take focus.
                    when (gasType) {
                        FuelType2.ON -> {
                            items[adapterPosition].prize =
                                AppPreferencesHolder.appPreferences.getFloatPref(PreferenceKey2.GAS_ON_MEDIUM)
                            petrolEditText.setText(formatter.format(items[adapterPosition].prize))
                        }
                        FuelType2.PB95 -> {
                            items[adapterPosition].prize =
                                AppPreferencesHolder.appPreferences.getFloatPref(PreferenceKey2.GAS_PB95_MEDIUM)
                            petrolEditText.setText(formatter.format(items[adapterPosition].prize))
                        }
                        FuelType2.LPG -> {
                            items[adapterPosition].prize =
                                AppPreferencesHolder.appPreferences.getFloatPref(PreferenceKey2.GAS_LPG_MEDIUM)
                            petrolEditText.setText(formatter.format(items[adapterPosition].prize))
                        }
                        FuelType2.EV -> {
                            items[adapterPosition].prize =
                                AppPreferencesHolder.appPreferences.getFloatPref(PreferenceKey2.GAS_EV_MEDIUM)
                            petrolEditText.setText(formatter.format(items[adapterPosition].prize))
                        }
                        else -> {
                        }
                    }
                    petrolEditText.requestFocus()
                } else {
                    petrolEditText.setText("-")
                }
            }
        }
    }

    /**
     * onItemMoved is only called with toPosition one less than fromPosition.
     */
    interface GasTypeListener {
        fun onValuesChanged()
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }

    /**
     * Prices arrive in hundredths, so 649 becomes 6.49. Fuel types that are not in `copies` are
     * ignored, and rows on screen are not redrawn.
     */
    fun updatePrices(prices: List<PetrolPrice>) {
        prices.forEach { fuel ->
            val index = copies.indexOfFirst { it.gasType == fuel.fuelType }
            if (index != -1) {
                copies[index].prize = fuel.prize.toFloat() / 100f
            }
        }
    }

    /**
     * Resets the row to its reference price and redraws it without seeding. The attached watcher
     * re-parses the text and calls onValuesChanged.
     */
    fun restorePrice(position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as GasViewHolder
        copies.firstOrNull { it.gasType == items[position].gasType }?.let {
            items[position].prize = it.prize
        }
        holder.refreshPrice(false)
    }

    private fun labelAndIcon(gasStationType: FuelType2): Pair<String, Int> {
        return gasStationType.text to gasStationType.drawableId
    }
}
