/*
 * Shows a vehicle's history events as rows of a RecyclerView list. The adapter owns the mutable
 * items list, sorts it newest-first as row views are created, and fills each HistoryViewHolder
 * from the event at its position. Icon, tint, title, subtitle and date format are all chosen by
 * the event type, and colors and strings are read through the application context.
 */
package history.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.DateFormats
import app.image2.ImageLoader
import offer.model.CarHistoryEventType
import offer.model.HistoryEvent
import offer.model.OfferDescription
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class CarHistoryAdapter(val items: MutableList<HistoryEvent>) : RecyclerView.Adapter<CarHistoryAdapter.HistoryViewHolder>() {
     /**
      * Orders events newest first, because comparing b to a instead of a to b reverses the natural
      * date order.
      */
     class DateDescComparator : Comparator<HistoryEvent> {
        override fun compare(a: HistoryEvent, b: HistoryEvent) = compareValues(b.date, a.date)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_history, parent, false)
        // Sorts the shared list in place each time a row view is created, so rows bound afterwards
        // read events by descending date; a list of zero or one event is left as is.
        if (items.size > 1) items.sortWith(DateDescComparator()) //sorting events basing on date
        return HistoryViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        // While the type's icon loads, the poi_cancel drawable is shown in its place.
        ImageLoader.with(holder.itemView.context)
            .load(item.type.getIcon())
            .dontAnimate()
            .placeholder(App2.getContext().getDrawable(R.drawable.poi_cancel))
            .into(holder.icon)
        holder.icon.imageTintList = ColorStateList.valueOf(getColor(item.type.iconColor))
        holder.icon.background = item.type.getBackground()
        holder.title.text = getCalendarTitle(item)

        holder.subTitle.text = getSubTitle(item)
        // Production year and registration rows always get an empty subtitle, so the view is
        // hidden for them.
        holder.subTitle.setVisible(holder.subTitle.text.isNotEmpty())
        // Production year events show only the year; every other type uses the dotted date format.
        holder.date.text =
            if (item.type == CarHistoryEventType.CAR_PRODUCTION_YEAR) DateFormats.yearFormat.format(item.date) else DateFormats.dotDateFormat.format(
                item.date
            )
        holder.separator.setVisible(position != items.size - 1)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.historyIcon)
        val title: TextView = itemView.findViewById(R.id.historyTitle)
        val subTitle: TextView = itemView.findViewById(R.id.historySubTitle)
        val date: TextView = itemView.findViewById(R.id.historyDate)
        val separator: View = itemView.findViewById(R.id.historySeparator)
    }

    /**
     * Technical examination and owner change keep only the text before the first "(", so "Name
     * (x)" becomes "Name ", and a name with no "(" is kept whole; other types show the name
     * unchanged.
     */
    private fun getCalendarTitle(item: HistoryEvent): String {
        return when (item.type) {
            CarHistoryEventType.CAR_PRODUCTION_YEAR -> {
                item.name
            }
            CarHistoryEventType.TECHNICAL_EXAMINATION, CarHistoryEventType.CHANGE_OWNER -> {
                item.name.substringBefore("(")
            }
            CarHistoryEventType.CAR_REGISTRATION -> {
                item.name
            }
            CarHistoryEventType.UNKNOWN_VEHICLE_TYPE -> {
                item.name
            }
        }
    }

    private fun extractInParentheses(carRegistrationTitle: String): String {
        return carRegistrationTitle.substringAfter("(").substringBefore(")")
    }

    private fun getSubTitle(item: HistoryEvent): String {
        return when (item.type) {
            CarHistoryEventType.CAR_PRODUCTION_YEAR -> {
                ""
            }
            CarHistoryEventType.TECHNICAL_EXAMINATION, CarHistoryEventType.UNKNOWN_VEHICLE_TYPE -> {
                formatDetails(item.details)
            }
            CarHistoryEventType.CHANGE_OWNER -> {
                formatDetails(item.details, shortMode = true)
            }
            CarHistoryEventType.CAR_REGISTRATION -> {
                ""
            }
        }
    }

    /**
     * Null or empty details give "". Short mode returns only the first entry, so [A, B] gives "A";
     * otherwise entries are joined one per line, mileage_replace_from text becomes
     * mileage_replace_to, and the trailing newline is dropped, giving "A\nB".
     */
    private fun formatDetails(
        descriptions: ArrayList<OfferDescription>?,
        shortMode: Boolean = false
    ): String {
        if (descriptions == null || descriptions.isEmpty()) return ""
        if (shortMode) return descriptions.take(1).firstOrNull().toString()
        val stringBuilder = StringBuilder()
        descriptions.forEach {
            stringBuilder.append(it).append("\n")
        }
        return stringBuilder.toString().replace(getString(R.string.mileage_replace_from),
            getString(R.string.mileage_replace_to)).removeSuffix("\n")
    }

    private fun getColor(colorId: Int): Int {
        return App2.getContext().resources.getColor(colorId)
    }

    private fun getString(stringRes: Int): String {
        return App2.getContext().getString(stringRes)
    }
}
