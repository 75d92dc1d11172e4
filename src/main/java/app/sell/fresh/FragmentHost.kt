/*
 * Contract for a host that opens fragments by tag and handles back navigation.
 */
package app.sell.fresh

interface FragmentHost {
    fun openFragment(fragmentTag: String)
    fun onBackPressed()
}
