/*
 * Feeds a fixed list of fragments to a view pager: pages and the page count come straight from the
 * list, and each page title is a string resource picked by the fragment's runtime type.
 */
package app.dashboard.insurance.ocac

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.insurance.kiosk.viewmodel.InsuranceFragment
import app.insurance.policy.PolicyFragment
import app.device.AppEnvironment
import androidx.fragment.app.FragmentStatePagerAdapter
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class InsurancePagerAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, 1) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The title depends only on each fragment's class, not its position, so reordering the list
     * moves the titles along with their fragments.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        AppEnvironment.context.getString(
            when (fragments[position]) {
                is InsuranceFragment -> R.string.insurance_pelnodex
                is PolicyFragment -> R.string.your_policies
                else -> 0
            }
        )
}
