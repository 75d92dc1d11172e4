/*
 * Passes selection changes from an EquipmentAdapter back to its EquipmentExpandableCardView: every
 * change refreshes the card's title count, and a category change first reaches the card's
 * equipment change listener, if one is set.
 */
package pl.jalmevio.features.sell.fresh.equipment

import app.jalmevio.equipment.EquipmentAdapter
import pl.lorletix.features.jalmevio.model.EquipmentElement

class CheckedItemsListener(private val view: EquipmentExpandableCardView) : EquipmentAdapter.SelectionListener {

    override fun onSelectionChanged(checkedItems: HashSet<EquipmentElement>) {
        view.applyCheckedItems(checkedItems)
    }

    override fun onCategorySelectionChanged(checkedItems: HashSet<EquipmentElement>, categoryId: Int) {
        view.equipmentChangeListener?.onEquipmentChanged(checkedItems, categoryId)
        view.applyCheckedItems(checkedItems)
    }

}
