/*
 * Shows a panel with a progress bar, a close button and two action buttons, and turns taps and
 * swipes into calls on a PushStateListener supplied through setListener. The bar's maximum and
 * starting value come from the arguments that newInstance stores, and they are applied in
 * onViewCreated. After that, onProgressChanged moves the bar. The instance is retained across
 * activity recreation, so the listener it holds stays with it.
 */
package app.sos.highway.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.map.panel.MapListeners.ProgressListener
import app.map.panel.MapListeners.PushStateListener
import app.util4.SwipeDetector
import com.google.android.material.button.MaterialButton
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.core.R

class SosHighwayFragment : Fragment(), ProgressListener {

    private var listener: PushStateListener? = null
    /**
     * Filled by newInstance under the matching key and read only in onViewCreated.
     */
    private val timeArg: Int by lazyArgument(timeExtraKey)
    private val progressArg: Int by lazyArgument(progressExtraKey)

    fun setListener(listener: PushStateListener?) {
        this.listener = listener
    }

    fun getListener(): PushStateListener? = this.listener

    /**
     * Before the view exists or after it is destroyed, view is null and the update is dropped.
     */
    override fun onProgressChanged(progress: Int) {
        view?.findViewById<ProgressBar>(R.id.sos_highway_inform_progress)?.progress = progress
    }

    companion object {
        const val TAG = "SosHighwayTopFragment.TAG"

        private const val timeExtraKey = "time_extra"
        private const val progressExtraKey = "progress_extra"

        @Suppress("MemberVisibilityCanBePrivate")
        fun getProgressExtraKey() = progressExtraKey

        @Suppress("MemberVisibilityCanBePrivate")
        fun getTimeExtraKey() = timeExtraKey

        /**
         * For example, newInstance(60, 15) gives a bar with a maximum of 60 that starts filled to
         * 15.
         */
        fun newInstance(maxTime: Int, savedProgress: Int): SosHighwayFragment {
            val fragment = SosHighwayFragment()
            val args = Bundle()
            args.putInt(getTimeExtraKey(), maxTime)
            args.putInt(getProgressExtraKey(), savedProgress)
            fragment.arguments = args
            fragment.retainInstance = true

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        val swipeView = inflater.inflate(R.layout.fragment_sos_highway, container, false)
        // a swipe on the panel acts like the close button
        val swipeHandler = SwipeDetector(this.activity) {
            getListener()?.onPushStarted()
        }

        // The detector's result is returned, which decides whether the touch counts as consumed.
        swipeView.setOnTouchListener { _: View, event: MotionEvent ->
            swipeHandler.onTouchEvent(event)
        }

        return swipeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close and swipe both map to onPushStarted, the SOS button maps to onPushFinished and the
        // road-assistance button maps to onPushStopped.
        requireView().findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            getListener()?.onPushStarted()
        }

        requireView().findViewById<MaterialButton>(R.id.sosHighwayBtn).setOnClickListener {
            getListener()?.onPushFinished()
        }

        requireView().findViewById<MaterialButton>(R.id.roadAssistanceBtn).setOnClickListener {
            getListener()?.onPushStopped()
        }

        // The maximum is set before the progress, because ProgressBar clamps progress to the
        // current maximum. With the default of 100, a saved value of 150 would otherwise be cut to
        // 100.
        this.view?.findViewById<ProgressBar>(
            R.id.sos_highway_inform_progress)?.max = timeArg

        this.view?.findViewById<ProgressBar>(
            R.id.sos_highway_inform_progress)?.progress = progressArg
    }
}
