/*
 * Plays a chained splash sequence and then tells the rest of the app it has finished. onCreate
 * inflates the layout, sets fade window transitions and fills two text views from a loaded config,
 * and onResume starts the chain. Each animation's end listener starts the next one: the text
 * container slides in, then the main logo grows, then the smaller logo fades in. When that last
 * animation ends, a local broadcast carrying afterSplashAction is sent and the activity finishes
 * with its transition. Back presses are swallowed, so the chain is the only way off this screen.
 */
package pl.lorletix.features.jalmevio.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R

internal class JalmevioSplashActivity : Activity() {

    fun onSplashDone() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_jalmevio_splash)
        setupTransitions()
        populateTexts()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so if the activity resumes again before the chain completes,
        // the sequence restarts from the text container.
        startTextAnimation()
    }

    /**
     * With an empty body, the user cannot leave before sendActionAfterSplash has broadcast
     * completion.
     */
    override fun onBackPressed() {
        // do nothing!
    }

    private fun populateTexts() {
        // When load() returns null, neither text view is touched and both keep whatever the layout
        // gives them.
        JalmevioConfigModel.load()?.let {
            findViewById<TextView>(R.id.jalmevio_splash_text1).text = it.pelnodexConfigModel.apSplashScreen.splashScreenThinText
            findViewById<TextView>(R.id.jalmevio_splash_text2).text = it.pelnodexConfigModel.apSplashScreen.splashScreenBoldText
        }
    }

    private fun setupTransitions() {
        Fade().run {
            // Status bar and navigation bar backgrounds are excluded so that only the content
            // fades and the system bars stay steady.
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            // One Fade instance serves as both the enter and the exit transition of the window.
            window.exitTransition = this
            window.enterTransition = this
        }
    }

    private fun startTextAnimation() {
        animateTextContainer()
    }

    /**
     * This is the last step, started from the main logo's end listener; its own end triggers the
     * broadcast and finish.
     */
    private fun animatePelnodexLogo() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                sendActionAfterSplash()
            }

            // Visibility is switched inside onAnimationStart so that the logo appears together
            // with its first animated frame.
            override fun onAnimationStart(animation: Animation?) {
                findViewById<AppCompatImageView>(R.id.jalmevio_splash_by_pelnodex_logo).run {
                    visibility = View.VISIBLE
                }
            }

        })
        findViewById<AppCompatImageView>(R.id.jalmevio_splash_by_pelnodex_logo).startAnimation(
            animation
        )
    }

    /**
     * This is the second step, started when the text container animation ends, and it hands off to
     * animatePelnodexLogo.
     */
    private fun animateMainLogo() {
        val animation =
            AnimationUtils.loadAnimation(
                this, R.anim.growing_to_1
            )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animatePelnodexLogo()
            }

            override fun onAnimationStart(animation: Animation?) {
                findViewById<AppCompatImageView>(R.id.jalmevio_splash_main_logo).run {

                    visibility = View.VISIBLE
                }
            }

        })
        findViewById<AppCompatImageView>(R.id.jalmevio_splash_main_logo).startAnimation(animation)

    }

    /**
     * This is the first step of the chain and the only one started directly from onResume.
     */
    private fun animateTextContainer() {


        val animation =
            AnimationUtils.loadAnimation(
                this, R.anim.from_top
            )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animateMainLogo()
            }

            override fun onAnimationStart(animation: Animation?) {
                findViewById<LinearLayoutCompat>(R.id.jalmevio_splash_text_container).run {
                    visibility = View.VISIBLE
                }
            }

        })
        findViewById<LinearLayoutCompat>(R.id.jalmevio_splash_text_container).startAnimation(
            animation
        )
    }

    companion object {
        const val fragmentTag = "JalmevioSplashFragmentTag"

        fun create(): JalmevioSplashActivity {
            return JalmevioSplashActivity()
        }

        /**
         * Receivers registered with LocalBroadcastManager for this action string are told that the
         * splash has completed.
         */
        const val afterSplashAction = "actionAfterSplash"
    }

    private fun sendActionAfterSplash() {
        val broadcast = Intent(afterSplashAction)

        // The broadcast goes out before finishing so that in-process listeners hear of completion
        // while the exit fade is still playing.
        LocalBroadcastManager.getInstance(this@JalmevioSplashActivity).sendBroadcast(broadcast)
        finishAfterTransition()
    }
}
