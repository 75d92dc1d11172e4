/*
 * Provides the shared base for bottom sheet panel contents. The host must call bindViews first; it
 * casts and stores the views, gets the sheet behavior and applies the collapsible flag, peek
 * height, sheet height, top margin and handle visibility from the current field values. After
 * that, initialize subscribes to guidance events, and onDetach drops that subscription. Between
 * those calls, onSlide scales the toolbar, and the other hooks do nothing unless a subclass
 * overrides them.
 */
package app.map.sheet.content

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import app.core.common.device.intDpToPxAppContext
import app.drive.mode.DriveMode
import app.events2.EventReceiver
import app.map.bottomsheet.BottomSheetState
import app.map.bottomsheet.collapse
import app.map.bottomsheet.hide
import app.navigation.progress.GuidanceEvent
import app.util4.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.common.newmap.controllers.bottomsheet.PelnodexBottomSheetBehavior
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Bazowa klasa dla wszystkich kart bottom sheetu.
 */
abstract class AbstractSheetContent {

  /**
   * Set only by bindViews, so reading this or the next three fields, or using any setter that
   * touches them, throws before that call.
   */
  lateinit var view: FrameLayout

  lateinit var parent: RelativeLayout

  lateinit var topBarNotificationLayout: FrameLayout

  lateinit var bottomSheet: PelnodexBottomSheetBehavior

  private var location: ISimpleLocation? = null

  /**
   * A null drawable hides the button, but the click listener is still installed.
   */
  open fun setMenuButton(@DrawableRes drawableRes: Int?, action: () -> Unit = {}) {
    val sheetMenuButton = parent.findViewById<ImageView>(R.id.sheetMenuButton)
    sheetMenuButton.setVisibleOrGone(drawableRes != null)
    drawableRes?.run {
      parent.findViewById<ImageView>(R.id.sheetMenuButton).setImageResource(this)
    }
    parent.findViewById<ImageView>(R.id.sheetMenuButton).setOnClickListener { action() }
  }

  open fun setMenuSaveButton(action: () -> Unit = {}) {
    val sheetMenuSaveButton = parent.findViewById<TextView>(R.id.saveMenuButton)
    sheetMenuSaveButton.setVisibleOrGone(true)
    parent.findViewById<TextView>(R.id.saveMenuButton).setOnClickListener { action() }
  }

  /**
   * Zwraca, czy sheet ma być ustawiony na collapsed.
   */
  open val collapsible: Boolean = true

  /**
   * Czy ma być widoczny widok nad panelem.
   */
  open val topHandleVisible: Boolean = true

  abstract val layoutId: Int

  /**
   * Zwraca, czy toolbar ma być skalowany przy zmianie pozycji BS.
   */
  open val scalingEnabled: Boolean = true

  /**
   * The default of -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills its
   * parent until a height is given.
   */
  var sheetHeight: Int = -1
    set(value) {
      field = value
      parent.updateLayoutParams { height = value }
    }

  /**
   * The initial value bypasses this setter, and bindViews copies it to the behavior instead.
   */
  var peekHeight: Int = intDpToPxAppContext(200)
    set(value) {
      // Zero or a negative value throws IllegalArgumentException before either the field or the
      // behavior changes.
      require(value > 0) { "Nie może być 0" }
      field = value
      bottomSheet.peekHeight = value
    }

  open fun getLocation(): ISimpleLocation? {
    return location
  }

  /**
   * Obsługa eventów na panelach, w tym GuidanceEvent.
   */
  val eventBus = EventReceiver(returnDispatcher = Dispatchers.Main)

  /**
   * Margines na górze panelu.
   */
  var marginTopHeight: Int = 0
    set(value) {
      field = value
      parent.findViewById<View>(R.id.marginTop).updateLayoutParams { height = value }
      // The same value sets both the spacer height and how far below the top the expanded sheet
      // stops, which keeps the two aligned.
      bottomSheet.expandedOffset = value
    }

  open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    return false
  }

  @CallSuper
  open fun bindViews(
    view: View,
    parent: ViewGroup,
    topBarNotificationView: View
  ) {
    this.view = view as FrameLayout
    this.parent = parent as RelativeLayout
    this.topBarNotificationLayout = topBarNotificationView as FrameLayout


    // This throws unless the returned behaviour is a PelnodexBottomSheetBehavior.
    bottomSheet = BottomSheetBehavior.from(parent) as PelnodexBottomSheetBehavior
    // A non-collapsible sheet goes straight from expanded to hidden, which matches the hide button
    // below.
    bottomSheet.skipCollapsed = !collapsible
    bottomSheet.peekHeight = peekHeight

    // This applies a height set by a subclass before binding, because the sheetHeight setter
    // cannot run until parent exists.
    parent.updateLayoutParams { height = sheetHeight }

    parent.findViewById<View>(R.id.marginTop).updateLayoutParams { height = marginTopHeight }
    parent.findViewById<CardView>(R.id.topHandle).setVisibleOrGone(topHandleVisible)
    // The save button starts hidden on every bind, and only setMenuSaveButton shows it.
    parent.findViewById<TextView>(R.id.saveMenuButton).setVisibleOrGone(false)

    parent.findViewById<ImageView>(R.id.hideButton).setOnClickListener {
      if (collapsible) bottomSheet.collapse() else bottomSheet.hide()
    }
  }


  @CallSuper
  open fun initialize() {

    eventBus.subscribeSuspendTo(GuidanceEvent::class.java, false) {
      // rodzaje 3 i 2 oznaczają trwającą nawigację
      onNavigatingChanged(isNavigating = it.kind in arrayOf(3, 2))
    }
  }

  @CallSuper
  open fun onSlide(offset: Float) {
    if (!scalingEnabled) return
    // Scaling starts only in the top 15% of travel: offset 0.85 gives 0, 0.925 gives 0.5, and 1.0
    // gives 1, while any lower offset clamps to 0.
    val scale = ((offset - 0.85f).coerceAtLeast(0f) * (1 / 0.15f))

    parent.findViewById<RelativeLayout>(R.id.toolbar).run {
      scaleY = scale
      // At scale 0 the toolbar is flattened, so clicks are disabled to keep it from catching
      // touches.
      isClickable = scale > 0
    }
  }

  open fun onNavigatingChanged(isNavigating: Boolean) {

  }

  open fun onStateChanged(
    state: BottomSheetState
  ) {

  }

  fun hideKeyboard() {
    view.run {
      val imm: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
      // A missing input method service is ignored, so the call then does nothing.
      imm?.hideSoftInputFromWindow(windowToken, 0)
    }
  }

  open fun onOmittedPoisChanged(omittedPois: Set<Long>) {

  }

  @CallSuper
  open fun onDetach() {
    // This removes every subscription on the receiver, including any a subclass added, so
    // subclasses overriding this must call super.
    eventBus.unsubscribeAll()
  }

  open fun onModeChanged(mode: DriveMode) {

  }

}
