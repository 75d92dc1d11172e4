/*
 * Hosts the solroren flow in one fragment container, starting from a start fragment built from the
 * action, id, name and phone extras of the launch intent. An analytics event is posted when a
 * source is given. Fragments are swapped with slide animations and named back stack entries, and
 * each back stack change is logged with the new entry count. Back navigation first resets the
 * progress counter, then restarts the flow from the welcome screen, pops one entry, or leaves the
 * activity. Messages appear in a snackbar of up to three lines.
 */
package pl.lorletix.features.solroren

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.log2.AppLogger
import app.analytics.builder.EventParamsBuilder
import app.ui.widgets.BaseActivity
import app.solroren.SolrorenController
import app.solroren.databinding.SolrorenActivityBinding
import solroren.ui.SolrorenStartFragment
import solroren.ui.WelcomeFragment
import app.login.oauth.SolrorenViewModel
import app.login.oauth.OAuth2TokenViewModel
import com.google.android.material.snackbar.Snackbar

class SolrorenActivity : BaseActivity(), SolrorenController {


    /**
     * Inflated on first access in onCreate; NONE skips locking, so only the main thread may touch
     * it.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { SolrorenActivityBinding.inflate(layoutInflater) }
    private val binding by bindingLazy
    private val solrorenViewModelLazy = lazy { ViewModelProvider(this).get(OAuth2TokenViewModel::class.java) }

    private val solrorenViewModel by solrorenViewModelLazy
    private val carViewModelLazy = lazy { ViewModelProvider(this).get(SolrorenViewModel::class.java) }

    private val carViewModel by carViewModelLazy
    /**
     * Pending progress requests: showProgress adds one, refreshCarStatus removes one and
     * showLoading sets it to 0; the overlay shows only while it is above zero.
     */
    private var progressCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(::handleBackClick)
        val action = intent?.getStringExtra("action") ?: ""
        // Null only when there is no intent; getLongExtra itself yields 0 when the extra is
        // absent, and null becomes 0L below.
        val id = intent?.getLongExtra("solrorenId", 0)
        val name = intent?.getStringExtra("solrorenName") ?: ""
        val phone = intent?.getStringExtra("solrorenPhone") ?: ""
        val source = intent?.getStringExtra("source") ?: ""

        // Registered before the first fragment is added, but that first replace is not on the back
        // stack, so only later pushes and pops are logged.
        supportFragmentManager.addOnBackStackChangedListener {
            logBackStackCount()
        }

        replaceFragment(SolrorenStartFragment.newInstance(action, id ?: 0L, name, phone), false)
        // The analytics event goes out only for a non-blank source, which it carries as a string
        // parameter.
        if (source.isNotBlank()) {
            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.SOLROREN_ENTER.actionId).putString("source", source),
                    AnalyticsAction.SOLROREN_ANALYTICS_SEND
                )
            )
        }
    }


    override fun showMessage(message: String) {
        val view = findViewById<CoordinatorLayout>(R.id.snackbarContainer)
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        // The snackbar's text view is looked up by the Material id so its line limit can be raised
        // to three.
        val tv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        tv.maxLines = 3
        snackbar.show()
    }

    override fun showTitle(title: String) {
        findViewById<TextView>(R.id.solrorenTitle).text = title
    }

    override fun showProgress() {
        progressCount++
        findViewById<RelativeLayout>(R.id.progress).visibility = if (progressCount > 0) View.VISIBLE else View.GONE
    }

    override fun hideProgress() {
        onBackPressed()
    }

    override fun finishActivity() {
        supportFragmentManager.popBackStack()
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun provideAnalyticsId() = -1

    private fun logBackStackCount() {
        AppLogger.logDebug("POPBACK current stack count:${supportFragmentManager.backStackEntryCount}")
    }

    /**
     * The progress overlay is reset before any branch, so a pending load indicator never survives
     * a back press.
     */
    override fun onBackPressed() {
        showLoading()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        val claz = fragment?.javaClass?.name
        // Going back from the welcome screen restarts the flow instead of popping the stack
        if (claz == WelcomeFragment::class.java.name) {
            // The current fragment is removed and the whole stack popped before a new start
            // fragment with an empty action replaces it, and that fragment is kept off the back
            // stack.
            clearPopback()
            replaceFragment(SolrorenStartFragment.newInstance(""), false)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            finishActivity()
        } else {
            super.onBackPressed()
        }
    }

    override fun showLoading() {
        progressCount = 0
        findViewById<RelativeLayout>(R.id.progress).visibility = if (progressCount > 0) View.VISIBLE else View.GONE
    }

    override fun showTitleRes(stringResId: Int) {
        findViewById<TextView>(R.id.solrorenTitle).text = getString(stringResId)
    }

    /**
     * The name is ignored: a null name with POP_BACK_STACK_INCLUSIVE pops every entry, after the
     * visible fragment has been removed in its own transaction.
     */
    override fun clearPopback(name: String?) {
        removeCurrentFragment()
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun removeCurrentFragment() {
        supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
            supportFragmentManager.beginTransaction().also { fragmentTransaction ->
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val layout = R.id.container
        val current = supportFragmentManager.findFragmentById(layout)

        // Fragment classes listed here are shown without the slide animations
        val rightList = arrayListOf<Class<*>>()
        val transaction = supportFragmentManager.beginTransaction()

        if (!rightList.contains(fragment.javaClass)) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        if (addToBackStack) {
            // Entries are named after the fragment's simple class name.
            transaction.addToBackStack(fragment::class.simpleName)
        }
        transaction.replace(layout, fragment).commitAllowingStateLoss()
    }

    override fun refreshCarStatus() {
        progressCount--
        findViewById<RelativeLayout>(R.id.progress).visibility = if (progressCount > 0) View.VISIBLE else View.GONE
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

}
