/*
 * Manages three floating windows (a container, a close target and a bubble) that are added to the
 * system WindowManager, and acts as its own LifecycleOwner so view models and observers follow the
 * overlay's visibility. show adds the views and moves the lifecycle from CREATED to STARTED,
 * binding a fresh view-model store before doing so, then calls observeSettings. hide calls the
 * onBeforeHide hook, removes whichever views are attached and drops the lifecycle back to CREATED.
 * onConfigurationChanged rebuilds a visible overlay by running hide and then show with
 * isConfigChanging raised.
 */
package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.addcar.AnalyticsEvent
import app.events2.EventBus
import app.events2.ShowEvent
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.player.RadioPlayerViewModel
import app.traffic.informing.TrafficInfoNaviViewModel
import app.overlay.OverlayContainerView
import app.overlay.state.OverlayViewModel
import app.overlay.view.OverlayBubbleView
import app.overlay.view.OverlayCloseView
import pl.lorletix.libraries.uicomponents.viewmodel.LocalOnStopViewModelStore
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast

abstract class OverlayViewController(val context: Context) : LifecycleOwner {



    val logger = ConsoleFileTagLogger("OverlayViewController")

    val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Replaced on each CREATED to STARTED step in show, so the view-model getters below resolve
     * against whichever store is current.
     */
    private var viewModelStore = LocalOnStopViewModelStore()
        private set

    /**
     * Each access builds a new provider over the current store, which returns the same instance
     * until show swaps the store.
     */
    internal val radioViewModel: RadioPlayerViewModel
        get() = ViewModelProvider(viewModelStore).get(RadioPlayerViewModel::class.java)

    val trafficInfoNaviViewModel: TrafficInfoNaviViewModel
        get() = ViewModelProvider(viewModelStore).get(TrafficInfoNaviViewModel::class.java)

    val overlayViewModel: OverlayViewModel
        get() = ViewModelProvider(viewModelStore).get(OverlayViewModel::class.java)

    /**
     * May be null, and every use goes through ?., so adding or removing views is then silently
     * skipped.
     */
    val windowManager get() = ContextCompat.getSystemService(context, WindowManager::class.java)

    /**
     * The views are created once per controller and reused across every hide and show cycle.
     */
    val overlayView: OverlayContainerView by lazy { OverlayContainerView(context) }

    val closeView: OverlayCloseView by lazy { OverlayCloseView(context) }

    val bubbleView: OverlayBubbleView by lazy { OverlayBubbleView(context) }

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    init {
        // Starting at CREATED lets the first show take the CREATED to STARTED branch.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * For example, 8 (FLAG_NOT_FOCUSABLE) with flag 128 (FLAG_KEEP_SCREEN_ON) gives 136 when the
     * predicate holds, and stays 8 otherwise.
     */
    private fun Int.applyFlagIf(flag: Int, predicate: () -> Boolean): Int =
        if (predicate()) or(flag) else this

    /**
     * Built fresh on each show, so the window opens at the position currently stored under
     * NOTIFY_X and NOTIFY_Y.
     */
    fun createLayoutParams(): WindowManager.LayoutParams {
        val type = if (isApiAtLeast(Build.VERSION_CODES.O)) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        return WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.applyFlagIf(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        ScreenModePredicate
                ),
                PixelFormat.TRANSLUCENT).also {
            // LEFT or TOP gravity makes x and y offsets from the top-left corner of the screen.
            it.gravity = Gravity.LEFT or Gravity.TOP

            // The stored position is read with the getter that matches the preference's type
            val xPrefType = PreferenceKey2.NOTIFY_X
            val xPrefs = AppPreferencesHolder.appPreferences
            // If the key reports no type, the exception leaves this method; show calls it inside
            // runCatching, so the failure is logged and the container view is not added.
            it.x = when {
                xPrefType.isBoolUsed() -> xPrefs.getBoolean(xPrefType) as Int
                xPrefType.isFloatUsed() -> xPrefs.getFloat(xPrefType) as Int
                xPrefType.isIntUsed() -> xPrefs.getInt(xPrefType)
                xPrefType.isLongUsed() -> xPrefs.getLong(xPrefType) as Int
                xPrefType.isStringUsed() -> xPrefs.getString(xPrefType) as Int
                xPrefType.isObjectUsed() -> xPrefs.getObject(xPrefType, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }

            val yPrefType = PreferenceKey2.NOTIFY_Y
            val yPrefs = AppPreferencesHolder.appPreferences
            it.y = when {
                yPrefType.isBoolUsed() -> yPrefs.getBoolean(yPrefType) as Int
                yPrefType.isFloatUsed() -> yPrefs.getFloat(yPrefType) as Int
                yPrefType.isIntUsed() -> yPrefs.getInt(yPrefType)
                yPrefType.isLongUsed() -> yPrefs.getLong(yPrefType) as Int
                yPrefType.isStringUsed() -> yPrefs.getString(yPrefType) as Int
                yPrefType.isObjectUsed() -> yPrefs.getObject(yPrefType, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
    }


    /**
     * True if the container is either attached to a window or shown.
     */
    fun isVisible() = overlayView.run { isAttachedToWindow || isShown }

    fun onConfigurationChanged() {
        // Returns early so a configuration change never brings up an overlay that was hidden.
        if (!isVisible())
            return

        isConfigChanging = true

        // Hide must come first, because adding a view that is already attached fails inside show.
        hide("onConfigurationChanged")
        show("onConfigurationChanged")
        isConfigChanging = false
    }

    fun hide(source: String) {
        logger.write("hide() - $source")

        // Runs while the views are still attached.
        onBeforeHide()

        // Each removal is guarded and wrapped separately, so a failure is logged and the remaining
        // views are still removed.
        if (overlayView.isAttachedToWindow || overlayView.isShown)
            kotlin.runCatching { windowManager?.removeViewImmediate(overlayView) }.onFailure { throwable: Throwable ->
                logger.write("removeView() failed: $throwable")
                app.log2.AppLogger.logThrowable("OverlayViewController - removeView() failed", throwable)
            }

        if (closeView.isAttachedToWindow || closeView.isShown)
            kotlin.runCatching { windowManager?.removeViewImmediate(closeView) }.onFailure { throwable: Throwable ->
                logger.write("removeView() failed: $throwable")
                app.log2.AppLogger.logThrowable("OverlayCloseView - removeView() failed", throwable)
            }

        if (bubbleView.isAttachedToWindow || bubbleView.isShown)
            kotlin.runCatching { windowManager?.removeViewImmediate(bubbleView) }.onFailure { throwable: Throwable ->
                logger.write("removeView() failed: $throwable")
                app.log2.AppLogger.logThrowable("BubbleView - removeView() failed", throwable)
            }

        // Only STARTED steps down; hiding an already hidden overlay leaves the state unchanged.
        if (lifecycleRegistry.currentState == Lifecycle.State.STARTED)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun show(source: String) {
        logger.write("show() - $source")

        // Each addView is caught on its own, so one failing view does not stop the others; calling
        // show while the views are attached only logs failures.
        kotlin.runCatching {
            windowManager?.addView(overlayView, createLayoutParams())
        }.onFailure { throwable: Throwable ->
            app.log2.AppLogger.logThrowable("OverlayViewController - addView() failed", throwable)
        }

        kotlin.runCatching {
            windowManager?.addView(
                closeView,
                closeView.getDefaultWindowLayoutParams()
            )
        }.onFailure { throwable: Throwable ->
            app.log2.AppLogger.logThrowable("OverlayCloseView - addView() failed", throwable)
        }

        kotlin.runCatching {
            windowManager?.addView(
                bubbleView,
                bubbleView.windowLayoutParams
            )
        }.onFailure { throwable: Throwable ->
            app.log2.AppLogger.logThrowable("BubbleView - addView() failed", throwable)
        }

        // Sent on every show, including the re-show during a configuration change.
        AnalyticsEvent.newBuilder(7102).send()

        // The new store observes the lifecycle before it reaches STARTED, and a repeated show
        // while STARTED keeps the existing store.
        if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) {
            viewModelStore = LocalOnStopViewModelStore().also {
                it.observeLifecycle(this@OverlayViewController)
            }

            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        // Runs after STARTED is set, so observers registered there are active at once.
        observeSettings()
    }


    open fun observeSettings() {
        EventBus.postEvent(ShowEvent(false), false)

        // Each emitted invocation receives the current isConfigChanging value.
        overlayViewModel.configListeners.observe(this) { invocation ->
            invocation(isConfigChanging)
        }
    }

    /**
     * Empty by default; subclasses can add work that must run before the views are removed.
     */
    open fun onBeforeHide() {
    }

    /**
     * True only between the hide and show calls of onConfigurationChanged.
     */
    var isConfigChanging: Boolean = false
}
