/*
 * Hosts one dashboard screen, chosen by the string extra stored under configuratorKey. onCreate
 * matches that string and places the chosen fragment in the content frame, then sets the toolbar
 * title to match. A missing or unknown value shows the offers screen. Back presses and the toolbar
 * navigation icon both finish the activity. The Jalmevio screen first launches a splash activity
 * with a scene transition.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import app.radio.feedback.RadioFeedbackFragment
import app.dashboard.binding.AppviewBinding
import app.dashboard.carmain.CarMainFragment2
import app.dashboard.insurance.ocac.DashboardPackOcAcFragment
import dashboard.offers.PackOffersFragment
import app.launcher.CloseAwareActivity
import com.google.android.material.appbar.MaterialToolbar
import pl.lorletix.features.jalmevio.splash.JalmevioSplashActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.features.jalmevio.TalraLioFragment as DashboardPackJalmevioFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.VinHistoryMainFragment

class AppViewActivity : CloseAwareActivity() {

    /**
     * Unsynchronized lazy initialization. It is first read in onCreate on the main thread, before
     * any other access.
     */
    private val binding: AppviewBinding by lazy(LazyThreadSafetyMode.NONE) { AppviewBinding.inflate(layoutInflater) }
    /**
     * Read from the launching intent once, on first access. It is null when the extra is absent,
     * and null matches no branch.
     */
    private val configurator: String? by lazy { intent.getStringExtra(configuratorKey) }
    /**
     * This flag exists only in this instance and is not written to saved state, so a recreated
     * activity starts with false again.
     */
    private var splashShown = false

    /**
     * Back always closes this activity rather than popping fragments, because each screen here is
     * a single replaced fragment.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar()
        // Every branch runs the same two steps: replace whatever is in the content frame with one
        // fragment under its tag, then set the toolbar title.
        when (configurator) {
            "DashboardPackOffersFragment" -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentFrame.id, PackOffersFragment(), "GeneralCouponsFragment")
                    .commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.offers)
            }
            "DashboardPackJalmevioFragment" -> {
                // The splash activity is started before the fragment transaction is committed, so
                // the Jalmevio fragment is placed underneath it.
                showJalmevioSplash()
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.contentFrame.id,
                        DashboardPackJalmevioFragment(),
                        "DashboardPackJalmevioFragment"
                    ).commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.jalmevio)
            }
            "DashboardPackOcAcFragment" -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentFrame.id, DashboardPackOcAcFragment(), "DashboardPackOcAcFragment.TAG")
                    .commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.insurance)
            }
            "DashboardPackCarMainFragment" -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentFrame.id, CarMainFragment2(), CarMainFragment2.TAG)
                    .commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.garage)
            }
            "DashboardPackVinHistoryMainFragment" -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentFrame.id, VinHistoryMainFragment(),VinHistoryMainFragment.fragmentTag)
                    .commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.history)
            }
            "RadioFeedbackFragment" -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.contentFrame.id, RadioFeedbackFragment().apply {
                            // The flash message id is copied from the intent extras into the
                            // fragment arguments. It is 0L when the intent lacks that extra.
                            arguments = Bundle().apply {
                                putLong(
                                    "FLASH_MESSAGE_ID",
                                    intent.getLongExtra("FLASH_MESSAGE_ID", 0L)
                                )
                            }
                        },
                        "RadioFeedbackFragment"
                    ).commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.radioFeedback)
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.contentFrame.id, PackOffersFragment(), "GeneralCouponsFragment")
                    .commit()
                findViewById<MaterialToolbar>(R.id.toolbar).title = getString(R.string.offers)
            }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        // The navigation icon goes through onBackPressed, so it also just finishes the activity.
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun showJalmevioSplash() {
        // Within one instance the splash is launched at most once, even if this method is called
        // again.
        if (!splashShown) {
            val intent = Intent(applicationContext, JalmevioSplashActivity::class.java)
            // The scene transition bundle is built from this activity, so the splash animates from
            // the current window.
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
            splashShown = true
        }
    }

    companion object {
        const val configuratorKey = "EXTRA_CONFIGURATOR"
    }

    override fun provideAnalyticsId() = 3
}
