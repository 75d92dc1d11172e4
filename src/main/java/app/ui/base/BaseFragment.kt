/*
 * Base for fragments that must supply a screen title.
 */
package app.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getScreenTitle(): String
}
