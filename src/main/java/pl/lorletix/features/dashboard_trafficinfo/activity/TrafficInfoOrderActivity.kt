/*
 * Shows the user's favorite places as a list they can reorder by dragging and prune by swiping,
 * then saves the new order when they leave. TrafficInfoViewModel loads places page by page, and
 * each emitted page is appended to PlacesAdapter, whose list is the single source of row order.
 * DragSwipeCallback swaps entries in that list on drag and makes a row's delete view clickable
 * after a swipe. A tap on the delete view asks for confirmation and then goes to the view model;
 * the row is removed only once placeDeleted reports that id. Back press turns list positions into
 * order data, and the activity finishes when the view model confirms the save, or at once with
 * RESULT_CANCELED if there is nothing to save.
 */
package pl.lorletix.features.dashboard_trafficinfo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.poi.route.binding.DcrlOrderBinding
import app.trafficinfo.PlaceCategory
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlacesOrderData
import app.ui.widgets.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.loopeer.itemtouchhelperextension.Extension
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension
import java.util.Collections
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel

class TrafficInfoOrderActivity : BaseActivity() {

    /**
     * Index of the last requested page; it is reset to 0 before the first load and incremented on
     * each scroll-triggered load.
     */
    var page = 0
    /**
     * Guards against requesting the same next page twice; set in loadGeocodePage and cleared when
     * places arrive or a new drag starts.
     */
    private var isLoading = false
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DcrlOrderBinding.inflate(layoutInflater) }

    private val viewModel by lazy {
        ViewModelProvider(this).get(TrafficInfoViewModel::class.java)
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<TextView>(R.id.topBarTitle).setText("Edytuj kolejność ulubionych")
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        // Each emission is appended rather than replacing the list, so pages accumulate in request
        // order; cards without a favoritePlace are dropped.
        viewModel.places.observe(this) {
            isLoading = false
            val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter as PlacesAdapter
            adapter.addPlaces(it.filter { card -> card.favoritePlace != null }
                .map { card -> card.favoritePlace!! })
            adapter.notifyDataSetChanged()
        }

        // Only a true result finishes the activity; otherwise the user stays on the screen after
        // pressing back.
        viewModel.placesOrderSaved.observeValue(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // The row is located by id because positions may have changed through drags since the
        // delete was requested.
        viewModel.placeDeleted.observeValue(this) {
            it?.let {
                val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter as PlacesAdapter
                val placeIndex = adapter.getPlaces().indexOfFirst { place -> place.id == it }
                adapter.getPlaces().removeAt(placeIndex)
                adapter.notifyItemRemoved(placeIndex)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            // Taps on a revealed delete view go to the confirmation dialog; long clicks do
            // nothing.
            adapter = PlacesAdapter(object : PlaceActionListener {
                override fun onPlaceClicked(position: Int, place: FavoritePlace) {
                    showDeleteConfirmDialog(place)
                }

                override fun onPlaceLongClicked(position: Int, place: FavoritePlace) {
                }

            }).apply {
                // The adapter starts empty and is filled by the places observer once page 0
                // arrives.
                addPlaces(listOf())
                notifyDataSetChanged()
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A page that failed posts no places, so a new drag may ask again.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isLoading = false
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads the next page when the last row becomes visible: with 20 rows, a last
                    // visible position of 19 equals itemCount - 1, so page goes from 0 to 1.
                    if (dy > 0) { //check for scroll down
                        val visibleItemCount =
                            (this@TrafficInfoOrderActivity.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as LinearLayoutManager)
                        visibleItemCount.apply {
                            if (!isLoading && visibleItemCount.findLastVisibleItemPosition() == visibleItemCount.itemCount - 1) {
                                page++
                                loadGeocodePage(page)
                            }
                        }
                    }
                }
            })

            // The helper is also handed to the adapter so an opened swipe can be closed through
            // endTouchHelperDrag.
            val dragOrSwipeCallback = ItemTouchHelperExtension(DragSwipeCallback())
            val adapter = this.adapter as PlacesAdapter
            adapter.setTouchHelper(dragOrSwipeCallback)
            dragOrSwipeCallback.attachToRecyclerView(this)
        }
        page = 0
        loadGeocodePage(page)
    }

    private fun showDeleteConfirmDialog(place: FavoritePlace) {
        MaterialAlertDialogBuilder(this)
            .setTitle("")
            .setMessage(R.string.dcrl_delete_place)
            .setNegativeButton(getString(R.string.dcrl_popup_cancel)) { _, _ -> }
            .setPositiveButton(R.string.delete_text) { _, _ ->
                deletePlace(place)
            }
            .show()
    }

    /**
     * The row stays in the list until the view model emits its id on placeDeleted.
     */
    private fun deletePlace(place: FavoritePlace) {
        viewModel.deletePlaces(listOf(place))
    }

    /**
     * isLoading must be set before the request so onScrolled does not fire another load while this
     * one is pending.
     */
    private fun loadGeocodePage(page: Int) {
        isLoading = true
        viewModel.getAllUserGeocodes(page)
    }

    /**
     * Back does not finish directly; finishing depends on the save result or on the empty case in
     * saveOrder.
     */
    override fun onBackPressed() {
        saveOrder()
    }

    /**
     * Each place's list index becomes its order value, and places without an id are skipped but
     * still use up an index, so [A(id 5), B(null), C(id 7)] gives (5, 0) and (7, 2).
     */
    private fun saveOrder() {
        val newOrder = arrayListOf<FavoritePlacesOrderData>()
        val adapter = findViewById<RecyclerView>(R.id.recyclerview).adapter as PlacesAdapter
        adapter.getPlaces().forEachIndexed { index, geocode ->
            geocode.id?.let {
                newOrder.add(
                    FavoritePlacesOrderData(
                        it,
                        index
                    )
                )
            }
        }
        if (newOrder.size > 0) {
            viewModel.orderPlaces(newOrder)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Connects touch gestures to PlacesAdapter: drags reorder its list in place and swipes arm the
     * row's delete view.
     */
    class DragSwipeCallback : ItemTouchHelperExtension.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // up/down drags reorder, a left swipe opens the delete action
            return makeMovementFlags(3, 4)
        }

        /**
         * Called as the dragged row passes others; the view is told of the move and the backing
         * list is swapped, so saveOrder sees the dragged order. The delete view is disarmed so a
         * drag never leaves a row deletable.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            (viewHolder as PlacesAdapter.PlaceViewHolder).deleteView.setClickable(false)
            (recyclerView.adapter as? PlacesAdapter)?.apply {
                notifyItemMoved(fromPosition, toPosition)
                Collections.swap(getPlaces(), fromPosition, toPosition)
            }
            return true
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Only purely vertical drags move the whole row; horizontal swipes shift just the content
            if (dY != 0.toFloat() && dX == 0.toFloat()) {
                // With dX at 0 the translation below resets the content, so a vertical drag never
                // leaves it shifted.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            // Shifts only the content layer by dX, revealing the actions container underneath
            // during a swipe.
            if (viewHolder is PlacesAdapter.PlaceViewHolder) {
                viewHolder.contentView.translationX = dX
            }
        }

        /**
         * Arming here is what lets handleItemClick pass a tap on to the listener.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            (viewHolder as PlacesAdapter.PlaceViewHolder).deleteView.setClickable(true)
        }
    }


    /**
     * Owns the place list that the activity, the observers and DragSwipeCallback all read and
     * change directly; whoever changes it must send the matching notify call.
     */
    inner class PlacesAdapter(val listener: PlaceActionListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val places = mutableListOf<FavoritePlace>()

        private var touchHelper: ItemTouchHelperExtension? = null

        /**
         * Returns the live list, not a copy, so removals and swaps through it affect what is
         * displayed.
         */
        fun getPlaces(): MutableList<FavoritePlace> {
            return places
        }

        /**
         * Appends to the existing rows; a null argument leaves the list unchanged.
         */
        fun addPlaces(values: List<FavoritePlace>?): PlacesAdapter {
            if (values != null) {
                places.addAll(values)
            }
            return this
        }

        fun clearPlaces(): PlacesAdapter {
            places.clear()
            return this
        }

        fun setTouchHelper(touchHelper: ItemTouchHelperExtension) {
            this.touchHelper = touchHelper
        }

        /**
         * Closes any row left open by a swipe, through the helper set in setTouchHelper.
         */
        fun endTouchHelperDrag(){
            touchHelper?.closeOpened()
        }

        override fun getItemCount(): Int {
            return places.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dcrl_order_item, parent, false)
            return PlaceViewHolder(view)
        }

        /**
         * The click listener captures the position and place at bind time, and the delete view is
         * disarmed on every bind so a recycled holder never carries over an armed state.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val place = places[position]

            (holder as PlaceViewHolder).apply {
                nameView.text = place.name
                addressView.text = place.title

                // The row icon comes from the category that PlaceCategory.findByType returns for
                // the place's iconType.
                val placeCategory = PlaceCategory.findByType(place.iconType)

                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        iconView.context,
                        placeCategory.icon
                    )
                )

                deleteView.setOnClickListener {
                    handleItemClick(position, place, it)
                }

                deleteView.setClickable(false)
            }
        }

        private fun handleItemClick(position: Int, place: FavoritePlace, view: View) {
            // A tap counts only while the delete view is clickable, which is set here and in onSwiped.
            if (view.isClickable) {
                listener.onPlaceClicked(position, place)
            }
        }

        /**
         * The Extension interface supplies the swipe width through getActionWidth.
         */
        inner class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view), Extension {

            val contentView = view.findViewById<RelativeLayout>(R.id.content)
            val actionsContainer = view.findViewById<LinearLayout>(R.id.actionsContainer)
            val nameView = view.findViewById<TextView>(R.id.name)
            val addressView = view.findViewById<TextView>(R.id.address)
            val iconView = view.findViewById<ImageView>(R.id.icon)
            val deleteView = view.findViewById<RelativeLayout>(R.id.delete)

            /**
             * The swipe can reveal at most the actions container's width, and each query disarms
             * the delete view until onSwiped arms it again.
             */
            override fun getActionWidth() = actionsContainer.width.toFloat().also {
                deleteView.setClickable(false)
            }
        }
    }

    /**
     * Callbacks from row interactions back to the activity, each with the bound position and
     * place.
     */
    interface PlaceActionListener {
        fun onPlaceClicked(position: Int, place: FavoritePlace)
        fun onPlaceLongClicked(position: Int, place: FavoritePlace)

    }

}
