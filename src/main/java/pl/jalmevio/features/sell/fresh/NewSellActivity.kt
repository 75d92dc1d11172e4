/*
 * Entry point for posting an ad. With no offer id it shows FirstAdFragment or SecondAdFragment,
 * chosen by the EXTRA_IS_FIRST_AD flag (true by default), and fragments switch screens through
 * openFragment from FragmentHost. With an offer id it forwards straight to AdCarDetailsActivity
 * and closes itself. A RESULT_OK from any child activity is passed back to this activity's caller
 * and ends it.
 */
package pl.jalmevio.features.sell.fresh

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.sell.fresh.FirstAdFragment
import app.sell.fresh.FragmentHost
import app.sell.fresh.SecondAdFragment
import app.sell.fresh.ViewModelFragment
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class NewSellActivity : AppCompatActivity(), FragmentHost {

    private val isFirstAd by lazy {
        intent.getBooleanExtra("EXTRA_IS_FIRST_AD", true)
    }

    private val offerId by lazy {
        // Null when the extra is absent, which is what routes the screen to the new-ad fragments.
        intent.getSerializableExtra("extra_offer_id") as Long?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code counts; only the result code decides whether this flow ends.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The first fragment is added without a back-stack entry, so the count covers only screens
        // opened via showFragment; for example, with two opened screens the count is 2 and back
        // closes the whole activity, while a third makes back pop to the previous screen.
        if (supportFragmentManager.backStackEntryCount > 2) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_sell)

        showInitialScreen()
    }

    private fun showInitialScreen() {
        if (offerId != null) {
            openAdCarDetails(offerId)
            // Closes this screen right after starting the details screen, so nothing from this
            // activity stays in the back stack.
            finish()
        } else {
            // The progress view is hidden before the first fragment appears.
            showProgress(false)

            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                    )
                    .add(R.id.container, if (isFirstAd) FirstAdFragment() else SecondAdFragment())
                    .commit()
        }
    }

    /**
     * A null id adds no extra, so AdCarDetailsActivity starts with an empty ad.
     */
    private fun openAdCarDetails(offerID: Long?) {
        val intent = Intent(this, AdCarDetailsActivity::class.java)
                .apply {
                    if (offerID != null) {
                        putExtra("extra_offer_id", offerID)
                    }
                }
        startActivityForResult(intent, 11)
        // Fades the new screen in, with no exit animation for this one.
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun openFragment(fragmentTag: String) {
        val fragment =
                when (fragmentTag) {
                    "FirstAdFragment" -> {
                        FirstAdFragment()
                    }
                    "SecondAdFragment" -> {
                        SecondAdFragment()
                    }
                    else -> {
                        // Unknown tags still show FirstAdFragment, but the unknown tag string is
                        // the one stored on the fragment.
                        FirstAdFragment() // default
                    }
                }
        showFragment(fragment, fragmentTag)
    }

    private fun showFragment(fragment: ViewModelFragment, fragmentTag: String) {
        // Replaces the current screen and records it on the back stack; popping plays fade_in and
        // slide_up_out.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.fade_in, R.anim.slide_up_out)
                .replace(R.id.container, fragment, fragmentTag)
                .addToBackStack(null)
                .commit()
    }

    fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progress).setVisible(show)
    }
}
