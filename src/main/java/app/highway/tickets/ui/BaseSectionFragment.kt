/*
 * Gives every section fragment a TicketsViewModel scoped to the host activity, so all sections
 * share it, plus a reset hook.
 */
package app.highway.tickets.ui

import androidx.lifecycle.ViewModelProvider
import app.analytics.aware.AnalyticsFragment
import app.talrafen.viewmodel.TicketsViewModel

abstract class BaseSectionFragment : AnalyticsFragment() {
    val sharedViewModel: TicketsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TicketsViewModel::class.java)
    }

    abstract fun resetSection()
}
