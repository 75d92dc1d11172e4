/*
 * Callback contract that delivers one ServiceStation to whoever implements it.
 */
package app.listener

import app.charging.model.ServiceStation

interface CellModelListener {
    fun onCellModel(model: ServiceStation)
}
