/*
 * Binds a fixed list of Highway objects to highway_item rows, each showing the highway name
 * through a format string. Highways flagged autopayOnly show an HTML-rendered notice and hide the
 * arrow icon; all others hide the notice and show the arrow. Tapping a row hands that row's
 * Highway to the HighwaySelectListener. Strings are resolved through AppEnvironment.context, not
 * the parent view's context.
 */
package app.tickets.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import x.c.c.a0.model.Highway
import pl.lorletix.features.talrafen.R

class HighwayAdapter(
    val highways: List<Highway>,
    val listener: HighwaySelectListener
) : RecyclerView.Adapter<HighwayAdapter.HighwayViewHolder>() {

    override fun onBindViewHolder(holder: HighwayViewHolder, position: Int) {

        val highway = highways[position]

        holder.nameView.text = AppEnvironment.context.getString(
            R.string.highway,
            highway.name
        )

        // Both branches set the visibility of both the notice container and the arrow, so a
        // recycled holder never keeps the layout of the highway it showed before.
        if (highway.autopayOnly) {
            holder.extraInfoContainer.visibility = View.VISIBLE
            holder.arrowIcon.visibility = View.GONE
            holder.extraInfoView.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        AppEnvironment.context.getString(
                            R.string.autopay_only,
                            highway.name
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(
                        AppEnvironment.context.getString(
                            R.string.autopay_only,
                            highway.name
                        )
                    )
                }
        } else {
            holder.extraInfoContainer.visibility = View.GONE
            holder.arrowIcon.visibility = View.VISIBLE
        }

        // The lambda captures the Highway object itself, not the position, so a click always
        // reports the item this holder was bound to.
        holder.itemView.setOnClickListener { listener.onHighwaySelected(highway) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighwayViewHolder =
        HighwayViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.highway_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = highways.size

    class HighwayViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * All four views are looked up once, when the holder is created, and reused on every bind.
         */
        val nameView: TextView = view.findViewById(R.id.name)
        val extraInfoView: TextView = view.findViewById(R.id.extraInfo)
        val extraInfoContainer: RelativeLayout = view.findViewById(R.id.extraInfoContainer)
        val arrowIcon: ImageView = view.findViewById(R.id.arrowIcon)
    }

    interface HighwaySelectListener {
        fun onHighwaySelected(highway: Highway)
    }
}
