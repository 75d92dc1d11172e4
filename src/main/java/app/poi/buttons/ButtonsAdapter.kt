/*
 * Shows a list of ButtonModel as MaterialButtons in the given RecyclerView and runs each model's
 * action when its button is clicked. Each model's style is used as the view type, and that type
 * selects the layout inflated for the item. All item views share one click listener, which finds
 * the tapped item's index through the same recyclerView. Construction also attaches a touch
 * listener to that recyclerView, so the adapter must be built for the RecyclerView that will show
 * it.
 */
package app.poi.buttons

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

internal class ButtonsAdapter(val buttons: List<ButtonModel>,
                              val recyclerView: RecyclerView) : RecyclerView.Adapter<ButtonsAdapter.ButtonViewHolder>() {
    private val touchListener: RecyclerView.OnItemTouchListener = TouchListener()

    init {
        // Each new adapter adds its own listener, so creating several for one RecyclerView leaves
        // several attached.
        recyclerView.addOnItemTouchListener(touchListener)
    }

    private val clickListener = View.OnClickListener { view -> onItemClick(view) }

    private fun onItemClick(view: View) {
        // The view must be a child of this recyclerView, or the index won't match the buttons
        // list.
        val pos: Int = recyclerView.getChildAdapterPosition(view)
        buttons[pos].action.invoke()
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = buttons[position]
        item.text?.let { holder.button.text = it }
        // A null icon is passed as 0, which clears any icon a reused holder still shows.
        holder.button.setIconResource(item.icon ?: 0)
        item.iconColor?.let { holder.button.setIconTintResource(it) }
        item.backgroundColor?.let { holder.button.setBackgroundColor(resolveColor(it)) }
        // Asks for a new measure pass, since new text or a new icon can change the button's size.
        holder.button.requestLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        // The view type is the button's style resource
        fun getLayout(styleRes: Int): Int = when (styleRes) {
            R.style.Button_Pelnodex_Outlined2 -> R.layout.item_button_outlined2
            R.style.Button_Pelnodex_Outlined2_IconOnly -> R.layout.item_button_outlined_icon_only
            R.style.Widget_MaterialComponents_Button_UnelevatedButton -> R.layout.item_button_unelevated
            else -> R.layout.item_button
        }
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return ButtonViewHolder(inflater.inflate(getLayout(viewType), parent, false).apply {
            setOnClickListener(clickListener)
        })
    }

    override fun getItemCount() = buttons.size
    /**
     * Holders are pooled by this value, so a holder built from one layout is only bound to items
     * with the same style.
     */
    override fun getItemViewType(position: Int) = buttons[position].style

    internal class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every layout chosen in onCreateViewHolder must contain a MaterialButton with this id.
         */
        val button: MaterialButton = view.findViewById(R.id.poiActionButton)
    }

    // Keeps the grandparent container from intercepting move gestures over the buttons
    internal class TouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Assumes the RecyclerView has at least two ancestors.
                recyclerView.parent.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false lets RecyclerView and the buttons handle the event as usual.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }
}
