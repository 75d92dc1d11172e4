/*
 * Callback receiving a chosen menu item id together with its SummaryItem.
 */
package app.insurance.purchase.ui

import fentador.summary.SummaryItem

interface PurchaseMenuListener {
    fun onMenuItemSelected(menuItemId: Int, item: SummaryItem)
}
