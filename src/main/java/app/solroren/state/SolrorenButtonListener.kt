package app.solroren.state

import pl.lorletix.features.solroren.ui.SolrorenButton

/**
 * Receives the solroren button along with the SolrorenState it reports.
 */
interface SolrorenButtonListener {
    fun onStateChanged(button: SolrorenButton, state: SolrorenState)
}
