/*
 * Drives the expanded overlay, which has a three-column grid of PoiButton2 items and a hidden list
 * of region-specific undercover POI types. The grid is backed by a single ObservableArrayList, so
 * clicks swap its contents in place: the category button shows mainButtons and cancel restores
 * poiTypeButtons. Clicking a POI type reports it at the current location through PoiNotification.
 * Undercover instead hides the grid and shows the undercover list, whose items report their type
 * and then close the list. Home brings the app forward and toggles the view model's minimized
 * state.
 */
package app.overlay.poibuttons

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.AppIntents
import app.device.PhoneManufacturer
import app.events2.LastLocationStore
import app.poi.PoiType
import app.build.BR
import overlay.binding.OverlayExpandedBinding
import overlay.binding.OverlayPoiButtonBinding
import overlay.binding.OverlayUndercoverItemBinding
import app.overlay.state.OverlayViewModel
import poi.notifier.PoiNotification
import app.geo.voivodeship.RegionCardsProvider
import androidx.databinding.ObservableArrayList
import com.github.nitrico.lastadapter.BaseType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.setVisible
import kotlin.collections.first

class PoiOverlayPresenter(val binding: OverlayExpandedBinding, val viewModel: OverlayViewModel) {

    /**
     * Declared before init, because property initializers and init blocks run in source order and
     * init reads this delegate.
     */
    private val adapterItems = lazy { ObservableArrayList<PoiButton2>().apply { addAll(poiTypeButtons) } }

    init {
        binding.recyclerButtons.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerUndercovers.layoutManager = LinearLayoutManager(context)
        // The adapter holds this exact list instance, so the clear and addAll calls in
        // onButtonClicked refresh the grid without creating a new adapter.
        val buttonsAdapter = LastAdapter(adapterItems.value)
                .handler(object : TypeHandler {
                    // Every item uses the same layout bound to the poi variable, and the click
                    // handler reads the bound item back from that variable.
                    override fun getItemType(item: Any, position: Int): BaseType? {
                        return Type<OverlayPoiButtonBinding>(R.layout.overlay_poi_button, BR.poi).onClick {
                            it.binding.poi?.let { onButtonClicked(it) }
                        }
                    }

                })
        buttonsAdapter.into(binding.recyclerButtons)

        binding.overlayUndercoverCancel.setOnClickListener { onCloseClick(it) }
        // On down, move or scroll, the listener asks the parent not to intercept, so the
        // undercover list can scroll inside the overlay. It returns false, so the RecyclerView
        // still handles the event itself.
        binding.recyclerUndercovers.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL ->
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun onCloseClick(view: View) {
        setUndercoverVisible(false)
    }

    private val context: Context
        get() = binding.root.context

    /**
     * Laid out in the three-column grid, this gives Police, Roadworks, empty on the first row and
     * StoppedVehicle, SpeedCamera, Cancel on the second.
     */
    private val mainButtons: List<PoiButton2>
        get() = listOf(
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Police),
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Roadworks),
                PoiButton2.EmptyButton,
                PoiButton2.PoiTypeButton(PoiType.PoiKind.StoppedVehicle),
                PoiButton2.PoiTypeButton(PoiType.PoiKind.SpeedCamera),
                PoiButton2.CancelButton)

    /**
     * This is the initial grid: Accident, Danger, Undercover on the first row and category,
     * Inspection, Home on the second.
     */
    private val poiTypeButtons: List<PoiButton2.PoiTypeButton>
        get() = listOf(
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Accident),
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Danger),
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Undercover),
                PoiButton2.PoiCategoryButton,
                PoiButton2.PoiTypeButton(PoiType.PoiKind.Inspection),
                PoiButton2.HomeButton)

    /**
     * The list is rebuilt from bestLocation on every access, so each opening of the undercover
     * list reflects the latest location.
     */
    private val undercoverPoiTypes: List<PoiType>
        get() = RegionCardsProvider.regionCards(LastLocationStore.bestLocation)

    /**
     * Branch order matters. PoiCategoryButton and HomeButton are PoiTypeButton subclasses, so
     * without their earlier branches they would fall into the last one and report Ambulance or
     * PoiGenericType.
     */
    private fun onButtonClicked(button: PoiButton2) {
        when {
            button is PoiButton2.EmptyButton -> {
                // no action
            }
            button is PoiButton2.HomeButton -> {
                // bring an existing app task to front, otherwise launch the main activity
                val list = ContextCompat.getSystemService(context, ActivityManager::class.java)?.appTasks
                // A fresh launch is used when there is no task list, when the list is empty, or
                // when the device lacks MIUI apps. Only on MIUI devices with an existing task is
                // the first task moved to the front.
                if (list == null || list.isEmpty() || !PhoneManufacturer.hasMiuiApps(context)) {
                    val launch = Intent.makeMainActivity(ComponentName(context, AppIntents.launcherActivityClass()))

                    // The PendingIntent is sent with result code 0 and no fill-in intent.
                    PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE).send(context, 0, null)
                } else {
                    list.first().moveToFront()
                }

                // Minimized state is toggled after either branch.
                viewModel.toggleMinimized()
            }
            button is PoiButton2.PoiCategoryButton -> {
                adapterItems.value.clear()
                adapterItems.value.addAll(mainButtons)
            }
            button is PoiButton2.CancelButton -> {
                adapterItems.value.clear()
                adapterItems.value.addAll(poiTypeButtons)
            }
            button is PoiButton2.PoiTypeButton -> {
                when (button.poiType) {
                    is PoiType.PoiKind.Undercover -> {
                        // Undercover opens the undercover list instead of reporting, and returns before
                        // any location lookup.
                        setUndercoverVisible(true)
                        return
                    }
                    else -> Unit
                }

                // With no current location, the click does nothing.
                val loc = LastLocationStore.currentLocation ?: return
                PoiNotification.notifyPoi(loc, button.poiType)
            }
        }
    }

    /**
     * The container and the grid always take opposite visibility. Hiding returns early and leaves
     * the undercover adapter in place.
     */
    fun setUndercoverVisible(visible: Boolean) {
        binding.run {
            overlayUndercoverContainer.setVisible(visible)
            recyclerButtons.setVisible(!visible)
            if (!visible) {
                return
            }

            // Each showing builds a new adapter over a freshly fetched list of types.
            LastAdapter(undercoverPoiTypes)
                    .handler(object : TypeHandler {
                        // The separator is hidden only for the item at position 0, so separators
                        // appear between items but not above the first.
                        override fun getItemType(item: Any, position: Int): BaseType? =
                                Type<OverlayUndercoverItemBinding>(R.layout.overlay_undercover_item, BR.poiType)
                                        .onBind { it.binding.separator.setVisible(it.bindingAdapterPosition != 0) }
                                        .onClick { btn ->
                                            val poiType = btn.binding.poiType ?: return@onClick
                                            // Without a location the list stays open and nothing
                                            // is reported.
                                            val location = LastLocationStore.currentLocation ?: return@onClick
                                            // The list is closed before reporting, which brings
                                            // the grid back.
                                            setUndercoverVisible(false)
                                            PoiNotification.notifyPoi(location, poiType)
                                        }

                    }).into(recyclerUndercovers)
        }

    }

}
