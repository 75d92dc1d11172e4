package pl.lorletix.features.expenses.screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.expenses.R

/** Job 71: the expenses screen opens on the onboarding while the user has recorded no cost yet, and reports OK back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpensesRecordActivityTest {

    @Test
    fun noRecordedCostOpensTheOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val intent = Intent(app, ExpensesRecordActivity::class.java).putExtra("EXTRA_EXPENSES", 0L)
        val activity = Robolectric.buildActivity(ExpensesRecordActivity::class.java, intent).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.onBoardingFragment, host.navController.currentDestination!!.id)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
