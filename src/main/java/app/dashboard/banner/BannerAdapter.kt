/*
 * Shows a list of banners in a RecyclerView and removes each one when its countdown finishes or
 * the banner raises an event. Each banner is wrapped in a BannerItem whose CountDownTimer ticks
 * every 100 ms. The timer writes the elapsed time back into banner.duration, so a banner that
 * already has progress only runs its remaining time. Binding a row attaches a
 * BannerProgressListener that animates the row's progress bar and removes the item on finish.
 * Binding also makes the adapter the banner's listener, so onBannerEvent can drop that row.
 */
package app.dashboard.banner

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.banner.popup.Banner
import app.banner.popup.ResumeNaviBanner
import app.ui.binding.ResumeNaviPopupBinding
import app.ui.binding.StartupItemBinding
import app.dashboard.banner.BannerViewHolder as StartViewPopupViewHolder
import pl.lorletix.pelnodex.mobi.android.core.R

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>(), Banner.BannerListener {

    /**
     * Order matches adapter positions; every removal goes through removeAt or removeAll.
     */
    private val items = mutableListOf<BannerItem>()

    /**
     * Values are the view types from getItemViewType; UNKNOWN makes onCreateViewHolder throw.
     */
    enum class BannerType(val value: Int) {
        UNKNOWN(-1),
        START_POPUP_HOLDER(1),
        RESUME_NAVI_HOLDER(2)
    }

    /**
     * The timer starts here, when the banner is added, not when its row is first bound.
     */
    fun addBanner(banner: Banner) {
        // The same banner instance is only added once
        if (items.any { it.banner === banner }) {
            return
        }
        val item = BannerItem(banner)
        items.add(item)
        item.startTimer()
    }

    /**
     * The adapter is detached as the banner's listener before onHide, so events raised while
     * hiding no longer reach onBannerEvent.
     */
    fun removeAll() {
        items.forEach {
            it.cancel()
            it.banner.apply { listener = null }.onHide()
        }
        items.clear()
    }

    /**
     * Each banner gets hide() here and then onHide() from removeAll, which also cancels the timers
     * a second time.
     */
    fun stopAll() {
        items.forEach {
            it.cancel()
            it.banner.apply { listener = null }.hide()
        }
        removeAll()
    }

    /**
     * Pairs a banner with its countdown and with the progress listener of the row most recently
     * bound to it.
     */
    inner class BannerItem(
        val banner: Banner,
        private var timer: CountDownTimer? = null,
    ) {
        /**
         * Null until the first bind and replaced on each rebind; ticks with no listener still
         * update banner.duration.
         */
        var listener: BannerListener? = null

        /**
         * The listener is cleared first, so a tick or finish already queued is not passed on.
         */
        fun cancel() {
            this.listener = null
            this.timer?.cancel()
        }

        fun attachListener(listener: BannerListener) {
            this.listener = listener
        }

        fun startTimer() {
            // Remaining time; e.g. defaultDuration 5000 and duration 2000 give a 3000 ms
            // countdown.
            val initialTimeMs = banner.defaultDuration - banner.duration
            timer = object : CountDownTimer(initialTimeMs, TICK_INTERVAL_MS) {
                override fun onFinish() {
                    listener?.onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Measured against the full default duration: with 5000 ms default and 2900 ms
                    // left, progress is 2100.
                    val progress = banner.defaultDuration - millisUntilFinished
                    listener?.onTick(progress)
                    banner.duration = progress
                }
            }
            timer?.start()
        }
    }

    companion object {
        /**
         * Also used as the step and duration of each progress bar animation.
         */
        const val TICK_INTERVAL_MS = 100L
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.banner)
        holder.bindProgress(item, position)
        // Registers the adapter so the banner's events reach onBannerEvent.
        item.banner.apply { listener = this@BannerAdapter }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val holder: BannerViewHolder

        // Any view type other than the two known ones throws, including UNKNOWN.
        val layoutId = when (viewType) {
            BannerType.START_POPUP_HOLDER.value -> R.layout.startup_item
            BannerType.RESUME_NAVI_HOLDER.value -> R.layout.resume_navi_popup
            else -> throw Exception("Handle new type")
        }
        view = inflater.inflate(layoutId, parent, false)
        holder = when (viewType) {
            BannerType.START_POPUP_HOLDER.value -> StartViewPopupViewHolder(StartupItemBinding.bind(view))
            BannerType.RESUME_NAVI_HOLDER.value -> ResumeNaviViewHolder(ResumeNaviPopupBinding.bind(view))
            else -> throw Exception("Handle new type")
        }
        return holder
    }

    /**
     * Out-of-range positions, including -1 from a failed lookup, are ignored. This does not notify
     * the RecyclerView, so callers must do that. The banner's listener is cleared before dismiss,
     * so dismissing does not call back into onBannerEvent.
     */
    fun removeAt(position: Int, canIgnoreOnDismiss: Boolean = false) {
        if (items.size > position && position >= 0) {
            items[position].banner.listener = null
            items[position].banner.dismiss(canIgnoreOnDismiss)
            items[position].cancel()
            items.removeAt(position)
        }
    }

    interface BannerListener {
        fun onTick(progress: Long)
        fun onFinish()
    }

    /**
     * Matches by equals, not identity, and removes only the first match before refreshing the
     * whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBannerEvent(banner: Banner) {
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val candidateBanner = iterator.next().banner
            if (candidateBanner == banner) {
                removeAt(index)
                notifyDataSetChanged()
                return
            }
            index++
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Banners of any other class map to UNKNOWN, which onCreateViewHolder rejects.
     */
    override fun getItemViewType(position: Int): Int {
        val banner = items[position].banner
        return when (banner) {
            is StartViewPopup -> BannerType.START_POPUP_HOLDER.value
            is ResumeNaviBanner -> BannerType.RESUME_NAVI_HOLDER.value
            else -> {
                BannerType.UNKNOWN.value
            }
        }
    }

    /**
     * The bar's max is set to defaultDuration so that the millisecond progress values map straight
     * onto it.
     */
    private fun BannerViewHolder.bindProgress(banner: BannerItem, position: Int) {
        val progressBar = getProgressBar()
        progressBar?.apply {
            progressTintList = ColorStateList.valueOf(banner.banner.backgroundColor)
            max = banner.banner.defaultDuration
        }
        // A new listener replaces the item's previous one, so only the latest bound row receives
        // ticks.
        banner.attachListener(BannerProgressListener(progressBar, this@BannerAdapter, position))
    }

    class BannerProgressListener(
        private val bar: ProgressBar?,
        private val adapter: BannerAdapter,
        private val position: Int,
    ) : BannerListener {

        /**
         * Animates linearly from the previous tick's value to the current one over one tick
         * interval, e.g. 2000 to 2100 in 100 ms.
         */
        override fun onTick(progress: Long) {
            val animation = ObjectAnimator.ofInt(
                bar,
                "progress", progress.toInt() - TICK_INTERVAL_MS.toInt(), progress.toInt()
            )
            animation.apply {
                interpolator = LinearInterpolator()
                duration = TICK_INTERVAL_MS
                addListener(EmptyAnimatorListener())
                start()
            }
        }

        /**
         * Looks the item up by listener identity rather than the stored position. If the listener
         * was replaced, indexOfFirst gives -1 and removeAt does nothing, but the list is still
         * refreshed.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun onFinish() {
            // Removes the item that this listener is currently attached to.
            adapter.removeAt(adapter.items.indexOfFirst { it.listener === this })
            adapter.notifyDataSetChanged()
        }

        class EmptyAnimatorListener : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    /**
     * Each subclass renders one banner kind and exposes the bar that bindProgress animates.
     */
    abstract class BannerViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: Banner)

        abstract fun getProgressBar(): ProgressBar
    }
}
