package app.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What a user of a phone sees of a window and reaches by touch: the screen's controls (the shown views with an id
 * that take a tap) each with a size, on the screen and the first to take a touch at their centre.
 */
object Screens {

    /** The view that a touch at (x, y) in the window reaches: the one the window's root hands the touch to, as Android does. */
    fun touched(root: View, x: Float, y: Float): View? {
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        root.dispatchTouchEvent(down)
        var target: View? = if (root is ViewGroup) null else root
        var group = root as? ViewGroup
        while (group != null) {
            val child = firstTouchTarget(group) ?: break
            target = child
            group = child as? ViewGroup
        }
        if (target == null && root is ViewGroup && root.isClickable) target = root
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0))
        down.recycle()
        return target
    }

    private val touchTargetField = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }

    private fun firstTouchTarget(group: ViewGroup): View? {
        val target = touchTargetField.get(group) ?: return null
        return target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View?
    }

    /** Taps [view] where the user sees it: fails when it has no size, lies off the window or another view takes the touch. */
    fun tap(view: View) {
        val fault = fault(view)
        check(fault == null) { fault!! }
        val (x, y) = centre(view)
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A second of the window's frames, drawn as the device draws them (a drawer's slide moves on each drawing). */
    fun drawFrames(root: View) {
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(60) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun centre(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return (at[0] + view.width / 2f) to (at[1] + view.height / 2f)
    }

    /** Why the user can't use this shown view (no size, off the window, covered), or null. */
    fun fault(view: View): String? {
        val name = describe(view)
        if (view.width == 0 || view.height == 0) return "$name is ${view.width}x${view.height} px"
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val box = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        val (x, y) = centre(view)
        val scroller = scroller(view)
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) {
            return if (scroller != null) null else "$name at $box is off the ${root.width}x${root.height} window"
        }
        // Scrolled out of its list's sight, the user scrolls to it first.
        if (scroller != null && !Rect().also { scroller.getGlobalVisibleRect(it) }.contains(x.toInt(), y.toInt())) return null
        val taken = touched(root, x, y)
        if (taken !== view && !(taken != null && isInside(taken, view))) return "$name at $box: a touch at its centre reaches ${taken?.let(::describe)}"
        return null
    }

    /** The faults of every shown control of this window (see [fault]). */
    fun faults(root: View): List<String> = controls(root).mapNotNull(::fault)

    /** The shown views with an id that take a tap, outside closed drawers and pages not shown. */
    fun controls(root: View): List<View> = mutableListOf<View>().also { collect(root, it) }

    private fun collect(view: View, into: MutableList<View>) {
        if (view.visibility != View.VISIBLE) return
        if (view.id != View.NO_ID && view.isClickable && view.isEnabled) into += view
        if (view !is ViewGroup) return
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (view is DrawerLayout && (child.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !view.isDrawerOpen(child)) continue
            if (view is ViewPager && view.width > 0 && (child.left - view.scrollX >= view.width || child.right - view.scrollX <= 0)) continue
            collect(child, into)
        }
    }

    /** The nearest ancestor that scrolls, which can bring the view into sight, or null. */
    private fun scroller(view: View): View? {
        var parent = view.parent
        while (parent is View) {
            if (parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || parent is RecyclerView
                || parent is AbsListView || parent is ViewPager2) return parent
            parent = parent.parent
        }
        return null
    }

    private fun isInside(view: View, ancestor: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent === ancestor) return true
            parent = parent.parent
        }
        return false
    }

    fun describe(view: View): String {
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}") else "-"
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(30)}\"" } ?: ""
        return "${view.javaClass.simpleName}($id)$text"
    }

    /**
     * Prints each shown view of the window (or of a part of it) with its place and size and its text, and draws the window
     * to DIR/[name].png when the environment's SCREENS_DIR names DIR; [faults] tells what of it the user can't use.
     */
    fun print(root: View, name: String) {
        println("== $name ${root.width}x${root.height}")
        printTree(root, 0)
        val dir = System.getenv("SCREENS_DIR") ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir).mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val tap = if (view.isClickable) " [tap]" else ""
        println("  ".repeat(depth) + describe(view) + " ${at[0]},${at[1]} ${view.width}x${view.height}$tap")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
