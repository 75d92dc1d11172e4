/*
 * Collects menu entries through chained add calls and shows them in a dropdown PopupWindow that
 * holds a RecyclerView list and lines up with the anchor's right edge. show copies the current
 * items into a new MenuAdapter, measures the content to size the window, and keeps the window so
 * that a click can close it later. A row click reports the entry's id to the listener and then
 * closes the window after a delay on the main thread. Items added after show don't change an open
 * popup, because the adapter holds its own copy.
 */
package app.dashboard.popupmenu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.lorletix.pelnodex.mobi.android.core.R

class PopupMenuBuilder constructor(val listener: MenuItemListener) {

    /**
     * Only the most recently shown window is kept, and a click in any adapter dismisses whatever
     * this field holds at that moment.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * iconUrl takes precedence over icon; with neither, the row's icon view is made INVISIBLE so
     * it still keeps its space.
     */
    class MenuItem(val id: Int, val text: String, val icon: Int? = null, val iconUrl: String? = null)

    interface MenuItemListener {
        fun onClick(id: Int)
    }

    private val items = arrayListOf<MenuItem>()

    @SuppressLint("UseCompatLoadingForDrawables")
    fun addItem(id: Int, text: String, iconRes: Int? = null, iconUrl: String? = null): PopupMenuBuilder {
        items.add(MenuItem(id, text, iconRes, iconUrl))
        return this
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addUrlItem(id: Int, text: String, iconUrl: String): PopupMenuBuilder {
        items.add(MenuItem(id, text, null, iconUrl))
        return this
    }

    /**
     * Affects only later show calls, because an open popup's adapter keeps its own copy.
     */
    fun clear() : PopupMenuBuilder {
        items.clear()
        return this
    }

    /**
     * @param anchor The view to anchor the popup to
     */
    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    fun show(anchor: View) {
        // If the context gives no LayoutInflater, nothing is shown and popupWindow keeps its
        // previous value.
        val inflater = anchor.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.let {
            val contentView = it.inflate(R.layout.dashboardpack_popupmenu, null)
            contentView?.also {
                val listView = contentView.findViewById<RecyclerView>(R.id.menuItems)
                listView.layoutManager = LinearLayoutManager(listView.context)
                val adapter = MenuAdapter(listener)
                adapter.setItems(items)
                adapter.notifyDataSetChanged()
                listView.adapter = adapter
                // UNSPECIFIED specs let the content report its natural size, which then sets the
                // window's width and height below.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val popUp = PopupWindow(
                        contentView,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                )
                popUp.elevation = 20f
                popUp.width =
                        contentView.getMeasuredWidth()
                popUp.height =
                        contentView.getMeasuredHeight()
                // The x offset shifts the popup left by its width minus the anchor's width, so
                // their right edges match: a 300 px menu under a 100 px anchor moves by -200.
                popUp.showAsDropDown(anchor, -contentView.getMeasuredWidth() + anchor.measuredWidth, 0, Gravity.BOTTOM)
                popupWindow = popUp
            }
        }
    }

    inner class MenuAdapter constructor(val listener: MenuItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled only by setItems, so later changes to the builder's list don't reach it.
         */
        private val items = arrayListOf<MenuItem>()

        inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val container: ConstraintLayout = view.findViewById(R.id.container)
            val text: TextView = view.findViewById(R.id.text)
            val icon: ImageView = view.findViewById(R.id.image)
            val line: View = view.findViewById(R.id.line)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val item = inflater.inflate(R.layout.dashboardpack_popupmenu_item, parent, false)
            return MenuItemViewHolder(item)
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val viewHolder = holder as MenuItemViewHolder
            viewHolder.text.text = item.text
            // The divider is drawn above every row except the first.
            viewHolder.line.visibility = if (position == 0) View.GONE else View.VISIBLE
            // Position 0 is checked first, so a one-item list gets the top ripple, not the bottom
            // one.
            val foregroundRipple = if (position == 0) R.drawable.dashboardpack_foreground_ripple_top
            else if (position == items.size - 1) R.drawable.dashboardpack_foreground_ripple_bottom
            else R.drawable.dashboardpack_foreground_ripple
            viewHolder.container.foreground = viewHolder.container.resources.getDrawable(foregroundRipple, null)

            // The Elvis chain tries the URL first, then the resource, and only when both are null
            // hides the icon.
            item.iconUrl?.let { url ->
                Glide.with(viewHolder.icon.context).load(url).into(viewHolder.icon)
            } ?: item.icon?.let { res ->
                viewHolder.icon.setImageDrawable(viewHolder.container.resources.getDrawable(res, null))
                viewHolder.icon.visibility = View.VISIBLE
            } ?: run { viewHolder.icon.visibility = View.INVISIBLE }

            // The lambda captures this row's item at bind time, and rebinding a recycled row
            // replaces it.
            viewHolder.container.setOnClickListener { clickedView ->
                onItemClick(item, this@PopupMenuBuilder, clickedView)
            }
        }

        fun setItems(values: List<MenuItem>): MenuAdapter {
            items.clear()
            items.addAll(values)
            return this
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Notifies the listener and dismisses the popup after a 180 ms delay.
         */
        private fun onItemClick(clickedItem: MenuItem, popupMenu: PopupMenuBuilder, view: View) {
            // The id is reported at once, and the window stays open until the delayed dismissal,
            // so a second tap in that time reports the id again.
            listener.onClick(clickedItem.id)
            val h = Handler(Looper.getMainLooper())
            h.postDelayed({ dismissWindow(popupMenu) }, 180)
        }

        private fun dismissWindow(popupMenu: PopupMenuBuilder) {
            // Does nothing if no window was ever shown.
            popupMenu.popupWindow?.dismiss()
        }

    }

}
