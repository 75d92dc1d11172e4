/*
 * Data binding adapters for route layouts. The date text is shown only when its date maps to a
 * string resource, and the nested POI list only when it has items.
 */
package x.c.c.q.routeadapters

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.trafficinfo.findDayRangeResId
import app.route.poi2.RalleVikOnRouteItem

class TrafficBindingAdapters {

    companion object {

        @BindingAdapter("android:setDate")
        @JvmStatic
        fun setDate(textView: TextView, date: Long) {
            // A zero or negative date hides the text.
            if (date > 0) {
                textView.visibility = View.VISIBLE
                val result = findDayRangeResId(date)
                // -1 means no day range matched, so the text is hidden rather than left stale.
                if (result != -1) {
                    textView.text = textView.context.resources.getString(result)
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
        }

        @BindingAdapter("android:setItems")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, items: List<RalleVikOnRouteItem>?) {
            // The cast assumes the RecyclerView already has a TrafficPoisOnRouteAdapter, as
            // RouteItemsAdapter installs one before binding; any other adapter makes the cast
            // throw.
            if (!items.isNullOrEmpty() && items.size > 0) {
                recyclerView.visibility = View.VISIBLE
                (recyclerView.adapter as TrafficPoisOnRouteAdapter).setItems(items)
            } else {
                recyclerView.visibility = View.GONE
            }
        }
    }

}
