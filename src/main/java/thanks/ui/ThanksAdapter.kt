/*
 * Binds a list of ThanksEntity records to item_thanks rows. Each row shows an avatar, the POI
 * type's icon with its tint and popup background, the POI label, the nickname and a formatted
 * date. The POI type is rebuilt from its database value to look up its marker style and label. The
 * timestamp is brought to milliseconds before it is formatted, and isFromPrireNor decides whether
 * the time of day is shown.
 */
package thanks.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.build.UserAccountStore
import app.log2.CrashReporter
import app.poi.analyzer.thanks.ThanksEntity
import app.poi.hud.fromDatabaseValue
import app.poi.hud.getMarkerStyle
import app.poi.hud.getStringResId
import kotlinx.android.synthetic.main.item_thanks.view.*
import pl.lorletix.pelnodex.mobi.android.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ThanksAdapter(private val context: Context, private val items: List<ThanksEntity>, private val isFromPrireNor: Boolean)
    : RecyclerView.Adapter<ThanksAdapter.ThanksViewHolder>() {

    /**
     * The inflater is created on the first onCreateViewHolder call and reused after that.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private inline val inflater get() = inflaterLazy.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThanksViewHolder {
        return ThanksViewHolder(inflater.inflate(R.layout.item_thanks, parent, false))
    }

    override fun onBindViewHolder(holder: ThanksViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Brings second (up to 10 digits) and microsecond (16 digits) timestamps to milliseconds
    private fun normalizeTimestamp(timestamp: Long): Long =
            timestamp.let {
                // Negative values are logged and returned unchanged.
                if (it >= 0) {
                    val tsString = it.toString()

                    // Any length other than 13 digits is reported, including the 10 and 16 digit
                    // values that are converted below.
                    if (tsString.length != 13)
                        CrashReporter.logException(IllegalArgumentException("Thanks timestamp is $it"))

                    // Example: 1700000000 has 10 digits and becomes 1700000000000, and
                    // 1700000000000000 has 16 digits and becomes 1700000000000. Lengths of 11, 12,
                    // 14, 15 and more than 16 digits pass through unchanged. 0 has one digit, so
                    // it is multiplied and stays 0.
                    if (tsString.length > 10)
                        if (tsString.length == 16)
                            it / 1_000L
                        else it
                    else
                        it * 1_000L
                } else {
                    CrashReporter.logException(IllegalArgumentException("Thanks timestamp is $it"))
                    it
                }
            }

    inner class ThanksViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

        fun bind(item: ThanksEntity) {
            item.avatarUrl.orEmpty().also {
                // If the avatar URL contains the current user's id, this is logged and no avatar
                // is loaded. A null avatarUrl becomes an empty string only for this check and is
                // still passed as null below.
                if (it.contains(UserAccountStore.getUserId().toString())) {
                    CrashReporter.logException(IllegalArgumentException("Wrong avatar in thanks message"))
                    itemView.avatarView.loadAvatar(null)
                } else {
                    itemView.avatarView.loadAvatar(item.avatarUrl)
                }
            }

            val type = fromDatabaseValue(item.poiType)
            val style = type.getMarkerStyle()

            val icons = Pair(
                    style.drawableId,
                    style.poiIconResources.popupBackgroundDrawable)

            // The second entry is the popup background drawable taken from icons, not a colour; it
            // is applied as the icon's background resource below.
            val colors = Pair(
                    style.poiIconResources.iconTint,
                    icons.second)

            itemView.poiIcon.setImageResource(icons.first)

            // A tint of 0 means no tint, so any filter left on a recycled view is cleared.
            if (colors.first != 0)
                itemView.poiIcon.setColorFilter(ContextCompat.getColor(context, colors.first))
            else
                itemView.poiIcon.clearColorFilter()

            itemView.poiIcon.setBackgroundResource(colors.second)

            itemView.nickText.text = item.nick
            itemView.poiText.text = context.getString(type.getStringResId())

            val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

            // The date-only format is used unless isFromPrireNor is set; in that case the format
            // also shows hours, minutes and seconds.
            itemView.dateText.text = Date(normalizeTimestamp(item.timestamp))
                    .let {
                        (if (isFromPrireNor) SimpleDateFormat("dd.MM.yy HH:mm:ss", Locale.getDefault())
                        else dateFormat)
                                .format(it)
                    }
        }
    }
}
