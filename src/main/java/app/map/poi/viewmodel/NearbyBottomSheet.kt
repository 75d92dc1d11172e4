/*
 * Shows nearby points of interest in a RecyclerView, with a loading or retry row above the paged
 * list. bindViews prepares the list, sets the workshop top margin and computes the peek height.
 * setupRecyclerView then builds the adapters, so it needs the view to be bound first. Whether the
 * sheet collapses follows the activity orientation, which is read once.
 */
package app.map.poi.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DensityUtils
import app.core.common.device.intDpToPxAppContext
import app.map.bottomsheet.BottomSheetController
import app.map.bottomsheet.collapse
import app.map.sheet.content.AbstractSheetContent
import app.poi.card.PoiActionListener
import app.roadservice.model.ServiceCategory as NearbyCategory
import app.ui.widgets.BaseActivity
import app.util4.isPortrait
import com.google.android.material.snackbar.Snackbar
import pl.lorletix.pelnodex.mobi.android.core.R

class NearbyBottomSheet(
    private val bottomSheetController: BottomSheetController,
    private val type: NearbyCategory,
    private val callback: PoiActionListener? = null
) : AbstractSheetContent() {

    override val layoutId: Int = R.layout.bottom_sheet_nearby_list
    /**
     * Lazy, so orientation is read once, on the first collapsible read. It needs the view
     * bound and its context to be a BaseActivity.
     */
    private val isEmbeddedInActivity by lazy { (view.context as BaseActivity).isPortrait() }
    var content: PoiListAdapter? = null
    private val snackbar by lazy { Snackbar.make(view, "", Snackbar.LENGTH_SHORT) }

    private fun updatePeekHeight() {
        // Collapsible sheets peek 340dp below the top margin, and other sheets only 10dp. For a
        // portrait workshop sheet at density 2, that is 160 + 680 = 840 px.
        peekHeight = marginTopHeight + DensityUtils.dpToPx(if (collapsible) LayoutDimens.EMBEDDED_PEEK_HEIGHT else 10).toInt()
        // A fully expanded sheet keeps its position, and only the stored peek height changes.
        if (bottomSheetController.slideOffsetState.value == 1f) return
        if (collapsible) bottomSheet.collapse()
    }

    fun setupRecyclerView() {
        val poiListAdapter = PoiListAdapter(view.findViewById(R.id.recyclerView), callback)
        this.content = poiListAdapter

        // Reads content when the button is clicked, so retry reaches whichever adapter is current
        // at that time.
        val retryLoadStateAdapter = RetryLoadStateAdapter { content?.retry() }
        // Only the refresh state is forwarded, so the row reflects full loads and not appended
        // pages.
        poiListAdapter.addLoadStateListener { loadStates ->
            retryLoadStateAdapter.loadState = loadStates.refresh
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            ConcatAdapter(retryLoadStateAdapter, poiListAdapter)
    }

    fun showEmptyState(locationError: Boolean) {
        snackbar.setText(if (locationError) R.string.no_gps_signal else R.string.nearby_no_results)
        snackbar.show()
    }

    override val collapsible: Boolean
        get() = isEmbeddedInActivity

    override fun bindViews(view: View, parent: ViewGroup, topbarNotificationView: View) {
        super.bindViews(view, parent, topbarNotificationView)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(view.context)
        // Drops an adapter from an earlier binding until setupRecyclerView makes a new one.
        content = null
        // Set before updatePeekHeight, which adds this margin to the peek height.
        marginTopHeight = if (type == NearbyCategory.WORKSHOP) intDpToPxAppContext(80) else 0
        updatePeekHeight()
    }

    override val scalingEnabled: Boolean
        get() = type == NearbyCategory.RESTAURANT || type == NearbyCategory.PETROL_STATION
}
