/*
 * Hosts the add-car flow: it reads a service status from the launch intent and publishes it in an
 * activity-scoped view model. It then opens the car list when the status holds any cars, or the
 * scan screen otherwise. Fragments are swapped into one container with slide animations, and back
 * navigation pops the fragment stack before leaving the activity. Progress is tracked by a counter
 * that showProgress raises, refreshCarStatus lowers and showLoading resets, and the overlay is
 * visible only while the count is above zero. The flow ends through startIntent, which returns the
 * car id as the activity result.
 */
package pl.lorletix.features.solroren

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.torbevio.ServiceStatusResponse
import app.ui.widgets.BaseActivity
import app.solroren.SolrorenController
import app.solroren.databinding.SolrorenActivityBinding
import solroren.ui.CarListFragment2
import solroren.ui.CarScanFragment
import app.login.oauth.CarCommunication
import app.login.oauth.SolrorenViewModel

class AddCarActivity : BaseActivity(), SolrorenController {
    /**
     * Number of pending progress requests; if decrements outnumber increments it drops below zero,
     * and the overlay stays hidden until enough increments bring it back above zero.
     */
    private var progressCount = 0
    /**
     * Inflated on first access in onCreate; NONE skips locking, so it must be reached from the
     * main thread only.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { SolrorenActivityBinding.inflate(layoutInflater) }
    private val binding by bindingLazy
    private val carViewModelLazy = lazy { ViewModelProvider(this).get(SolrorenViewModel::class.java) }
    private val carViewModel by carViewModelLazy
    private val serviceViewModelLazy = lazy { ViewModelProvider(this).get(CarCommunication::class.java) }
    private val serviceViewModel by serviceViewModelLazy
    lateinit var serviceStatus: ServiceStatusResponse
    var carId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(::handleBackClick)

        // Without a ServiceStatusResponse extra the method returns here, so no fragment is shown
        // and carId keeps its default of 0.
        serviceStatus = intent.extras?.get("serviceStatus") as? ServiceStatusResponse ?: return
        carViewModel.solrorenLiveData.value = serviceStatus

        carId = (intent.extras?.getLong("carId", 0L) ?: 0L)

        // Neither first fragment goes on the back stack, so back from it leaves the activity.
        if (serviceStatus.cars.size > 0) {
            replaceFragment(CarListFragment2(), addToBackStack = false)
        } else {
            replaceFragment(CarScanFragment(), addToBackStack = false)
        }


    }

    override fun showMessage(message: String) {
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

    /**
     * The given intent becomes the activity result with the current carId added, and the activity
     * closes.
     */
    override fun startIntent(intent: Intent) {
        intent.putExtra("carId", carId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun finishActivity() {
        supportFragmentManager.popBackStack()
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun provideAnalyticsId() = -1

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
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

    override fun clearPopback(name: String?) {
        supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Replaces the container's fragment in one transaction; commitAllowingStateLoss lets this run
     * after state is saved, at the cost of losing the change if the activity is recreated.
     */
    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val layout = R.id.container
        val current = supportFragmentManager.findFragmentById(layout)

        // Fragment classes listed here are shown without the slide animations
        val rightList = arrayListOf<Class<*>>()
        val transaction = supportFragmentManager.beginTransaction()

        // With the list empty, every fragment gets the four slide animations, for entering and
        // popping alike.
        if (!rightList.contains(fragment.javaClass)) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        if (addToBackStack) {
            transaction.addToBackStack(null)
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

    /**
     * Forwards permission results to the fragment currently in the container, if there is one.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            it.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

}
