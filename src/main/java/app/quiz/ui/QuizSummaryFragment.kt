/*
 * Shows the end-of-quiz summary in one of two forms, chosen by a boolean flag that the factory
 * stores in the fragment's arguments. When the view is created, the flag picks the summary text,
 * the button label, whether the coffee-left block is shown and which click handler the button
 * gets. Each click handler forwards to the hosting activity's QuizFlowListener.
 */
package app.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.aware.AnalyticsFragment
import evlanor.quiz.presenter.QuizFlowListener
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class QuizSummaryFragment : AnalyticsFragment() {
    override fun provideAnalyticsId(): Int {
        return 3
    }

    companion object Factory {
        const val TAG = "EvlanorQuizSummaryFragment"
        const val ARG_HAS_COUPON = "HAS_COUPON"

        /**
         * Use this factory rather than the constructor, so the flag stays in the arguments bundle
         * when the system recreates the fragment.
         */
        fun newInstance(hasCoupon: Boolean): QuizSummaryFragment {
            val fragment = QuizSummaryFragment()
            val args = Bundle()
            args.putBoolean(ARG_HAS_COUPON, hasCoupon)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when no arguments were set; being lazy, it is read once, on first use.
     */
    val hasCoupon by lazy { arguments?.getBoolean(ARG_HAS_COUPON) }
    val host by lazy { activity as? QuizFlowListener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evlanor_quiz_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Compared with true, so a missing argument (null) falls to the coupon-unavailable branch.
        if (hasCoupon == true) {
            requireView().findViewById<LinearLayout>(R.id.evlanor_quiz_coffee_left_layout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.evlanor_quiz_summary_text).setText(R.string.evlanor_quiz_summary_coupon_available)
            requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setText(R.string.download_coupon)
            requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setOnClickListener { onDownloadCouponClicked(it) }
        } else {
            requireView().findViewById<LinearLayout>(R.id.evlanor_quiz_coffee_left_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.evlanor_quiz_summary_text).setText(R.string.evlanor_quiz_summary_coupon_unavailable)
            requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setText(R.string.understand)
            requireView().findViewById<Button>(R.id.evlanor_quiz_action_button).setOnClickListener { onUnderstandClicked(it) }
        }
    }

    /**
     * Ends the flow through the host; if the activity does not implement QuizFlowListener, host is
     * null and the click does nothing.
     */
    private fun onDownloadCouponClicked(view: View) {
        host?.onQuizClosed()
    }

    private fun onUnderstandClicked(view: View) {
        host?.onRetryRequested()
    }

}
