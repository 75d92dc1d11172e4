/*
 * Receives the chosen vehicle type filter and whether a user tap caused the choice.
 */
package app.offers.ui

import app.filter.criteria.VehicleTypeFilter

interface CategoryChosenListener {
    fun onCategoryChosen(tag: VehicleTypeFilter, fromUser: Boolean)
}
