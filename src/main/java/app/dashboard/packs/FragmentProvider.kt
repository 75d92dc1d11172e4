/*
 * Contract for anything that can return a Fragment when asked.
 */
package app.dashboard.packs

import androidx.fragment.app.Fragment

interface FragmentProvider {

    fun createFragment(): Fragment

}
