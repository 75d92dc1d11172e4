/*
 * Shows the quiz result screen, choosing its message and buttons from the ClaimResult passed in
 * the starting intent. On first creation it sends the collected QuizAnalytics session. A won
 * coupon leads to the coupons screen. Otherwise the user is led to sharing, which first asks for
 * write storage permission through PermissionsDispatcher and only then runs share(). share()
 * decodes a drawable off the main thread and hands the bitmap to ShareUtils.
 */
package pl.lorletix.features.orlenquiz

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.action2.AppIntents
import app.quiz.onRequestPermissionsResult
import app.quiz.requestWriteStoragePermission
import app.dashboard.profile.code.CampaignType
import messages.zipper.ClaimResult
import app.config.share.ShareUtils
import app.ui.widgets.BaseActivity
import app.coroutine.lifecycle.lifecycleAsync

import kotlinx.coroutines.Dispatchers

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setVisible

@RuntimePermissions
class EvlanorQuizCongratulationsActivity : BaseActivity() {

    companion object {
        const val quizStatusExtraKey = "EXTRA_QUIZ_STATUS"
    }

    /**
     * Read from the starting intent on first access, under quizStatusExtraKey; the activity
     * expects a ClaimResult to be present there.
     */
    private val quizStatus: ClaimResult by lazyIntentExtra(quizStatusExtraKey)

    /**
     * Only OK counts as a won coupon; every other status, UNKNOWN included, takes the share path.
     */
    private val isCouponAvailable: Boolean by lazy { quizStatus == ClaimResult.OK }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.evlanor_congratulations_activity)

        // Sends the statistics held in QuizAnalytics when this screen is first created.
        if (savedInstanceState == null) {
            // A null bundle means this is not a recreation after a configuration change, so
            // rotating the screen does not send the statistics again.
            QuizAnalytics.send()
        }

        findViewById<ImageView>(R.id.closeButton).setOnClickListener { onBackPressed() }

        // The when covers every ClaimResult case; LIMIT_REACHED and UNKNOWN show the same text.
        findViewById<TextView>(R.id.textView).setText(
                when (quizStatus) {
                    ClaimResult.OK -> R.string.you_won_hot_drink
                    ClaimResult.LIMIT_REACHED -> R.string.no_more_coupons_today
                    ClaimResult.COUPON_ALREADY_GRANTED -> R.string.quiz_solved_already_claimed
                    ClaimResult.UNKNOWN -> R.string.no_more_coupons_today
                }
        )

        findViewById<Button>(R.id.bottomButton).setText(
                if (isCouponAvailable) R.string.go_to_coupons else R.string.share
        )

        val shareButton = findViewById<Button>(R.id.shareMenu)
        // The extra share button appears only beside "go to coupons"; without a coupon the bottom
        // button already shares, so a second share button would duplicate it.
        shareButton.setVisible(isCouponAvailable)
        shareButton.setOnClickListener { requestWriteStoragePermission() }

        findViewById<Button>(R.id.bottomButton).setOnClickListener {
            if (isCouponAvailable) {
                openCoupons()
            } else {
                requestWriteStoragePermission()
            }
        }
    }

    /**
     * Passes the grant result on to the permission helper, which calls share() only when
     * WRITE_EXTERNAL_STORAGE was granted.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun share() {
        showProgress(true)
        // Decodes the share image in the background, then shares it once ready
        lifecycleAsync(Dispatchers.Default) {
            BitmapFactory.decodeResource(resources, R.drawable.kali_byc_dobry_kierowca)
        }.then {
            // The progress indicator is hidden before sharing starts, so it does not stay over the
            // share chooser.
            showProgress(false)
            ShareUtils.shareImageFile(
                    this,
                    getString(R.string.share),
                    "quizShareImage",
                    it,
                    Environment.getExternalStorageDirectory().absolutePath
                )
        }
    }

    private fun openCoupons() {
        // Opens the coupons view with a refresh flag and the ZIPPER_QUIZ_AWARD campaign type, so
        // the newly granted coupon is listed.
        val intent = AppIntents.appViewIntent(this, "GeneralCouponsFragment")
                .apply {
                    putExtra("SHOULD_REFRESH", true)
                    putExtra("typkuponu:", CampaignType.ZIPPER_QUIZ_AWARD.value)
                }
        startActivity(intent)
    }

    override fun provideAnalyticsId() = -1
}
