/*
 * Shows insurance details as a mixed list in which String entries become headers and
 * InsuranceDetailTuple entries become label/value rows. getItemViewType picks the view type from
 * the item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the item back by holder type. Value rows first reset to "-" with the icon hidden, then switch on
 * the complex value's type. Booleans show an icon instead of text.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.kiosk.mapper.ValueType
import app.util4.isNightMode
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetailTuple
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Example: items ["Scope", tuple1, tuple2] give view types 0, 1 and 1.
 */
class InsuranceDetailAdapter(val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * UNKNOWN is returned for items that are neither a tuple nor a String. onCreateViewHolder
     * throws for that type.
     */
    enum class ViewType(val value: Int) {
        UNKNOWN(-1),
        HEADER(0),
        ITEM(1)
    }

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.itemTitle)
        val valueView = view.findViewById<TextView>(R.id.itemValue)
        val iconView = view.findViewById<ImageView>(R.id.itemImage)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText = view.findViewById<TextView>(R.id.headerText)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            // Safe only because getItemViewType sends tuples, and only tuples, to
            // DetailViewHolder.
            val detailItem = items[position] as InsuranceDetailTuple
            holder.titleView.text = detailItem.label

            // When there is no complex value, the row shows "-" like a null value.
            holder.valueView.text = "-"
            // Visibility is reset as well as the text, because a recycled holder may still show a
            // boolean icon with its value text hidden.
            holder.valueView.visibility = View.VISIBLE
            holder.iconView.visibility = View.GONE
            detailItem.complexValue?.let { value ->
                when (value.type) {
                    ValueType.STRING -> {
                        holder.valueView.text = value.stringValue
                        holder.valueView.visibility = View.VISIBLE
                        holder.iconView.visibility = View.GONE
                    }
                    ValueType.LONG -> {
                        holder.valueView.text = value.longValue.toString()
                        holder.valueView.visibility = View.VISIBLE
                        holder.iconView.visibility = View.GONE
                    }
                    ValueType.DOUBLE -> {
                        holder.valueView.text = value.doubleValue.toString()
                        holder.valueView.visibility = View.VISIBLE
                        holder.iconView.visibility = View.GONE
                    }
                    ValueType.BOOLEAN -> {
                        // true gives ic_dostepne and false gives niedostepne.
                        val icon = if (value.boolValue) R.drawable.ic_dostepne else R.drawable.niedostepne
                        holder.iconView.setImageResource(icon)
                        // Only the true icon is tinted, with white_four in night mode and
                        // black_six in day mode.
                        if (icon == R.drawable.ic_dostepne) {
                            holder.itemView.context.let { ctx ->
                                if (isNightMode(ctx)) {
                                    holder.iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.white_four))
                                } else {
                                    holder.iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.black_six))
                                }
                            }
                        } else {
                            // Clears any tint a recycled holder kept from an earlier true value.
                            holder.iconView.imageTintList = null
                        }
                        holder.iconView.visibility = View.VISIBLE
                        holder.valueView.visibility = View.GONE
                    }
                    // Same appearance as the reset defaults.
                    ValueType.NULL -> {
                        holder.valueView.text = "-"
                        holder.valueView.visibility = View.VISIBLE
                        holder.iconView.visibility = View.GONE
                    }
                    else -> {
                        /** Don't update anything */
                    }
                }
            }
        } else if (holder is HeaderViewHolder) {
            // Headers are the raw String items.
            val headerText = items[position] as String
            holder.headerText.text = headerText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutId = if (viewType == ViewType.HEADER.value) {
            R.layout.item_insurance_detail_header
        } else if (viewType == ViewType.ITEM.value) {
            R.layout.item_insurance_detail_item
        } else {
            // An UNKNOWN or any unexpected view type fails both here and in the holder choice
            // below.
            throw Exception("Handle new type")
        }
        val view = layoutInflater.inflate(layoutId, parent, false)
        return if (viewType == ViewType.ITEM.value) {
            DetailViewHolder(view)
        } else if (viewType == ViewType.HEADER.value) {
            HeaderViewHolder(view)
        } else {
            throw Exception("Handle new type")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The check is by runtime class, so an item of any other type maps to UNKNOWN.
        return when (item) {
            is InsuranceDetailTuple -> ViewType.ITEM.value
            is String -> ViewType.HEADER.value
            else -> ViewType.UNKNOWN.value
        }
    }
}
