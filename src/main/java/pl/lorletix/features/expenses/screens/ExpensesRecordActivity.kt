/*
 * Runs the expense-recording navigation flow by reading a numeric intent extra, handing it to the
 * shared view model and choosing the first screen from it. The graph is inflated in code so its
 * start destination can be changed before it is assigned. Permission results are passed on to the
 * category-choosing fragment when it is on screen.
 */
package pl.lorletix.features.expenses.screens

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import pl.lorletix.features.expenses.R
import pl.lorletix.features.expenses.screens.category.ChooseCategoryFragment
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import app.core.features.expenses.screens.ExpensesRecordViewModel

internal class ExpensesRecordActivity : AppCompatActivity() {

    private val viewModel: ExpensesRecordViewModel by viewModels()

    private val expensesExtra: Long by lazyIntentExtra("EXTRA_EXPENSES")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses_record)
        // Reports RESULT_OK before anything else runs, so the caller gets success unless a later
        // call replaces the result.
        setResult(Activity.RESULT_OK)

        // The Long extra is narrowed with toInt before it is handed over.
        viewModel.setCountFromActivity(
            activity = this,
            count = expensesExtra.toInt()
        )

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.expenses_record_nav_graph)

        // A count of 3 opens expensesMainFragment, while 0 or any negative value opens
        // onBoardingFragment.
        val navDestination =
            if (expensesExtra > 0) R.id.expensesMainFragment else R.id.onBoardingFragment
        // This must come before assigning the graph, because assigning it makes the controller
        // navigate to the start destination.
        navGraph.setStartDestination(navDestination)
        navHostFragment.navController.graph = navGraph
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first child of the primary navigation host is checked, and results are handled
        // only while that child is a ChooseCategoryFragment.
        val fragment = findCurrentNavigationFragment(supportFragmentManager)
        if (fragment is ChooseCategoryFragment) {
            fragment.forwardPermissionResult(requestCode, permissions, grantResults)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // First fragment currently shown inside the primary navigation host, if any.
    private fun findCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? =
        fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
}
