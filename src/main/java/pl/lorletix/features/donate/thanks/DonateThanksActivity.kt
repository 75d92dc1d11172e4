/*
 * Thanks the user after a successful donation and offers a way to rate the app. onCreate reports
 * success to the caller and to analytics, then animates the background and driver views. The rate
 * button uses the Play in-app review flow, or in Huawei environments opens the Huawei app market's
 * comment screen with request code 1001, whose result onActivityResult checks.
 */
package pl.lorletix.features.donate.thanks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.events2.EventBus
import app.device.AppEnvironment
import app.donate.databinding.DonateThanksActivityBinding
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import pl.lorletix.features.donate.R
import pl.lorletix.libraries.utils.kotlin.showShortToast

class DonateThanksActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DonateThanksActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set before any interaction, so the caller receives RESULT_OK even if the user leaves
        // with back.
        setResult(Activity.RESULT_OK)

        // Posted on every onCreate, so a recreated activity reports the success again.
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_SUCCESS.actionId),
            AnalyticsAction.COFFEE_DONATE))

        binding.background.startAnimation(AnimationUtils.loadAnimation(this, R.anim.big_zoom_in))
        binding.driver.startAnimation(AnimationUtils.loadAnimation(this, R.anim.big_zoom_in))

        binding.rateButton.setOnClickListener(::onRateClick)
        binding.closeButton.setOnClickListener(::onDoneClick)
    }

    private fun onRateClick(view: View) {
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_CLICK_RATE.actionId),
            AnalyticsAction.COFFEE_DONATE))
        if (!AppEnvironment.isHuawei) {
            val reviewManager = ReviewManagerFactory.create(this)
            val request = reviewManager.requestReviewFlow()
            // The review request completes asynchronously, and the flow is launched only from this
            // completion listener.
            request.addOnCompleteListener { onReviewFlowComplete(reviewManager, it) }
        } else {
            val intent = Intent("com.huawei.appmarket.intent.action.guidecomment")
            intent.setPackage("com.huawei.appmarket")
            startActivityForResult(intent, 1001)
        }
    }

    private fun onReviewFlowComplete(reviewManager: ReviewManager, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // A successful request with a null result launches nothing and shows no error.
            request.result?.let {
                val flow = reviewManager.launchReviewFlow(this, it)
                flow.addOnCompleteListener(::onLaunchComplete)
            }
        } else {
            showShortToast(R.string.advert_popup_error_msg)
        }
    }

    // Nothing to do once the review flow has finished.
    private fun onLaunchComplete(task: Task<*>) {}

    private fun onDoneClick(v: View) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1001, the Huawei comment screen, is checked here; any result code other
        // than 102, 103 or 108 shows the error toast.
        if (requestCode == 1001 &&
            (resultCode != 102 &&
            resultCode != 103 &&
            resultCode != 108)) {
            showShortToast(R.string.advert_popup_error_msg)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val REQUEST_CODE = 0x10e1
    }
}
