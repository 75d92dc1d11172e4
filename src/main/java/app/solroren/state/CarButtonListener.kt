/*
 * Callback interface handing a CarButton together with a CarState through onStateChanged.
 */
package app.solroren.state

import pl.lorletix.features.solroren.ui.CarButton

interface CarButtonListener {
    fun onStateChanged(button: CarButton, state: CarState)
}
