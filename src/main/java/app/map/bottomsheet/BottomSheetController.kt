/*
 * Shows one sheet content at a time inside a bottom sheet, swapping it when POI, advert or empty
 * events arrive on the event bus and driving the BottomSheetBehavior between collapsed, expanded
 * and hidden. initialize subscribes to the events, and each event builds a content that goes
 * through showContentInternal to displayContent or removeContent. displayContent replaces the old
 * content, inflates and binds the new one, moves the sheet and reports its location. When the
 * sheet reaches hidden, the map views come back and a PoiEventBase is posted unless hidable was
 * cleared. The content, the hidable flag and the initialized flag are shared across these paths.
 */
package app.map.bottomsheet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.map.events.EmptyEvent
import app.map.events.PoiAdvertEvent
import app.map.events.PoiEvent
import app.map.poi.viewmodel.NearbyBottomSheet
import app.map.sheet.content.AbstractSheetContent
import app.map.sheet.content.PoiBottomSheet
import app.map.sheet.content.PoiBottomSheet2
import app.navi.events.model.NewOmittedPoisEvent
import app.poi.PoiEventBase
import app.util2.StateLiveData
import app.util4.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.core.R

class BottomSheetController(
    private val bottomSheetView: ViewGroup,
    private val topBarNotificationView: View,
    private val mapViewsToHide: List<View> = ArrayList(),
    private val mapViewsToShow: List<View> = ArrayList(),
    private val callback: BottomSheetBehavior.BottomSheetCallback? = null
) : Initializable {

    private val container = bottomSheetView.findViewById<FrameLayout>(R.id.container)
    /**
     * The internal callback first forwards to the optional external callback and the current
     * content. It then publishes the offset: -1 is the fully hidden offset, so hidableState is
     * true whenever the sheet is anywhere above hidden.
     */
    private val bottomSheet = BottomSheetBehavior.from(bottomSheetView).apply {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                callback?.onSlide(bottomSheet, slideOffset)
                content?.onSlide(slideOffset)
                slideOffsetState.value = slideOffset
                hidableState.value = slideOffset != -1F
            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                callback?.onStateChanged(bottomSheet, state)

                // findById throws on an unknown id, so every state the behavior reports must have
                // an enum entry.
                content?.onStateChanged(BottomSheetState.findById(state))

                if (state == BottomSheetState.STATE_HIDDEN.id) {
                    setMapViewsVisible(true)
                    // Posts PoiEventBase only if no swap cleared hidable, then resets it so the
                    // next hide posts again.
                    if(hidable) {
                        EventBus.postEvent(PoiEventBase(), false)
                    }
                    hidable = true
                }
            }

        })
    }


    var locationCallback: ((location: ISimpleLocation, animate: Boolean) -> Unit)? = null
    var contentCallback: ((content: AbstractSheetContent?) -> Unit)? = null

    var content: AbstractSheetContent? = null
        private set

    // When true, hiding the sheet posts a PoiEventBase; reset to true after every hide
    var hidable = true

    private var initialized = false
    /**
     * Omitted POI ids from the latest NewOmittedPoisEvent; each event replaces the set, and each
     * PoiEvent checks its poi id against it.
     */
    private var mapIds: Set<Long> = HashSet()

    private fun setMapViewsVisible(visible: Boolean) {
        mapViewsToHide.forEach { it.setVisibleOrGone(visible) }
        mapViewsToShow.forEach { it.setVisibleOrGone(!visible) }
    }

    private fun showContentInternal(content: AbstractSheetContent?, startExpanded: Boolean, zoom: Boolean) {
        // When the sheet is visible, hidable is cleared so the hide done while swapping content
        // does not post PoiEventBase.
        if(hidableState.value) {
            hidable = false
        }

        if (content == null) {
            removeContent()
        } else {
            displayContent(content, startExpanded, zoom)
            hidable = true
        }
    }

    override fun initialize() {
        eventBus.subscribeSuspendTo<NewOmittedPoisEvent>(false) {
            mapIds = it.omittedPois
        }.subscribeSuspendTo<PoiEvent>(true) {
            showContentInternal(PoiBottomSheet2(it.poi, it.poiType, it.location, mapIds.contains(it.poi.id)), it.startExpanded, it.zoom)
        }.subscribeSuspendTo<PoiAdvertEvent>(true) {
            showContentInternal(PoiBottomSheet(it.id, it.poiType, it.poiAdvertType, it.location), it.startExpanded, it.zoom)
        }.subscribeSuspendTo<EmptyEvent>(true) {
            showContentInternal(null, false, false)
        }
        // Content displayed before initialize was not initialized by displayContent, so it is
        // initialized here.
        content?.initialize()
        initialized = true
    }

    fun removeContent() {
        hideSheet()
        content?.onDetach()

        content = null
        container.removeAllViews()
    }

    fun collapseSheet() {
        bottomSheet.collapse()
    }

    fun expandSheet() {
        bottomSheet.expand()
    }

    fun hideSheet() {
        bottomSheet.hide()
    }

    override fun uninitialize() {
        initialized = false
        // The content stays set after detaching, so the next initialize calls its initialize
        // again.
        content?.onDetach()
        eventBus.unsubscribeAll()
    }

    fun displayContent(content: AbstractSheetContent, startExpanded: Boolean = false, zoom: Boolean = true, show: Boolean = true) {
        // Leaving a NearbyBottomSheet clears hidable so the hide inside removeContent does not
        // post PoiEventBase.
        if (this.content is NearbyBottomSheet) hidable = false

        removeContent()
        val view = LayoutInflater.from(container.context).inflate(content.layoutId, container)
        content.bindViews(view, bottomSheetView, topBarNotificationView)
        this.content = content
        contentCallback?.invoke(content)
        if (initialized) {
            content.initialize()
        }

        // With show false, the content is bound and initialized but the sheet stays hidden and the
        // map views are left unchanged.
        if (!show) return
        // A collapsible content opened with startExpanded false collapses; any other case,
        // including all non-collapsible content, expands.
        if (content.collapsible && !startExpanded) {
            collapseSheet()
        } else {
            expandSheet()
        }

        content.getLocation()?.let { locationCallback?.invoke(it, zoom) }

        setMapViewsVisible(false)
    }

    /**
     * Returns false when there is no content.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = this.content?.onActivityResult(requestCode, resultCode, data) ?: false

    fun updateForSheetState() {
        // Steps the sheet down one level: expanded or half-expanded goes to collapsed if the
        // content is collapsible, otherwise to hidden; collapsed goes to hidden; dragging,
        // settling and hidden are left alone.
        when (BottomSheetState.findById(bottomSheet.state)) {
            BottomSheetState.STATE_EXPANDED,
            BottomSheetState.STATE_HALF_EXPANDED -> {
                if (content?.collapsible == true) {
                    collapseSheet()
                } else {
                    hideSheet()
                }
            }
            BottomSheetState.STATE_COLLAPSED -> hideSheet()
            else -> {}
        }
    }

    /**
     * The callbacks in bottomSheet read these fields, which are declared later and so only exist
     * once construction has finished.
     */
    val slideOffsetState = StateLiveData(-1F)
    val hidableState = StateLiveData(false)

    private val eventBus = EventReceiver(this, Dispatchers.Main)
}
