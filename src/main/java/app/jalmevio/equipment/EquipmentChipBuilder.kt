/*
 * Rebuilds a container of removable chips from a set of equipment elements, grouped under category
 * headers. renderEquipment clears the container and walks nine categories in a fixed order. For
 * each category that has elements in the set, it adds a bold header and a chip group. Each chip's
 * close icon removes its element from the same set passed to renderEquipment, so the caller's set
 * changes. Once a category has no elements left, its header and group are dropped, found through
 * the category id that both carry as their tag.
 */
package app.jalmevio.equipment

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources.getColorStateList
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.HashSet
import offer.model.EquipmentCategory
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.model.EquipmentElement

class EquipmentChipBuilder {

    /**
     * Adds one chip to chipGroup for each element of the category, in the HashSet's iteration
     * order rather than any insertion order.
     */
    private fun addChipsForCategory(
        equipmentChipsContainer: LinearLayout, equipment: HashSet<EquipmentElement>,
        categoryID: Int,
        chipGroup: ChipGroup
    ) =
        equipment.filter { it.groupId == categoryID }.forEach {
            chipGroup.addView(createChip(equipmentChipsContainer, it, equipment))
        }

    /**
     * The container supplies the context and is captured by the close listener, so removal can
     * later find this category's header and group.
     */
    private fun createChip(
        equipmentChipsContainer: LinearLayout,
        item: EquipmentElement,
        equipment: HashSet<EquipmentElement>
    ): Chip =
        Chip(equipmentChipsContainer.context).apply {
            text = item.name
            isClickable = true
            isFocusable = true
            chipBackgroundColor =
                getColorStateList(equipmentChipsContainer.context, R.color.grey_chip_bg)
            setTextColor(getColorStateList(equipmentChipsContainer.context, R.color.grey_chip_text))
            // Here this is the chip itself, so the listener removes exactly the view it is
            // attached to.
            setOnCloseIconClickListener {
                removeChip(item, this, equipment, equipmentChipsContainer)
            }
            setCloseIconTintResource(pl.jalmevio.features.sell.R.color.grey_chip_text)
            setCloseIconResource(pl.jalmevio.features.sell.R.drawable.chip_button)
            setCloseIconVisible(true)
        }


    /**
     * The same tag is set on the header, so findViewWithTag in removeChip finds two views per
     * category.
     */
    private fun createChipGroup(context: Context, categoryID: Int): ChipGroup =
            ChipGroup(context).apply {
                isSingleLine=(false)
                this.setTag(categoryID)
            }

    private fun createCategoryHeader(context: Context, textRes: Int, categoryID: Int): TextView =
            TextView(context).apply {
                setTextColor(context.resources.getColor(pl.jalmevio.features.sell.R.color.material_drawer_navigation_header))
                setTypeface(null, Typeface.BOLD)
                setText(textRes)
                this.setTag(categoryID)
            }

    private fun removeChip(
            item: EquipmentElement,
            chip: Chip,
            equipment: HashSet<EquipmentElement>,
            equipmentChipsContainer: LinearLayout
    ) {
        // The shared set is edited first, so the none check below already leaves out the removed
        // element.
        equipment.remove(item)
        (chip.parent as ViewGroup).removeView(chip)
        // For a category with two chips, closing the first leaves one element and keeps the
        // section. Closing the second makes none true, and both views are removed.
        if (equipment.none { it.groupId == item.groupId }) {
            // header and chip group share the category tag: the first call removes the header, the second the group
            equipmentChipsContainer.removeView(equipmentChipsContainer.findViewWithTag(item.groupId))
            equipmentChipsContainer.removeView(equipmentChipsContainer.findViewWithTag(item.groupId))
        }
    }

    private fun addCategorySection(
        equipment: HashSet<EquipmentElement>,
        categoryID: Int, stringRes: Int,
        equipmentChipsContainer: LinearLayout
    ) {
        // Categories without elements get neither a header nor a group, so an empty section is
        // never shown.
        if (equipment.any { it.groupId == categoryID }) {
            equipmentChipsContainer.context.apply {
                // The header is added before its group, and removeChip relies on this order to
                // remove the header with its first lookup.
                equipmentChipsContainer.addView(createCategoryHeader(this, stringRes, categoryID))
                createChipGroup(this, categoryID).apply {
                    addChipsForCategory(equipmentChipsContainer, equipment, categoryID, this)
                }.let { equipmentChipsContainer.addView(it) }
            }
        }
    }

    fun renderEquipment(
        equipment: HashSet<EquipmentElement>?,
        equipmentChipsContainer: LinearLayout
    ) {

        // Clearing first keeps repeated calls from stacking sections. A null set leaves the
        // container empty.
        equipmentChipsContainer.removeAllViews()

        equipment?.let {
            // Elements whose group id matches none of these nine values are never shown as chips.
            addCategorySection(
                it,
                EquipmentCategory.AUDIO.value,
                pl.jalmevio.features.sell.R.string.equipment_audio,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.SAFETY.value,
                pl.jalmevio.features.sell.R.string.equipment_safety,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.COMPUTER.value,
                pl.jalmevio.features.sell.R.string.equipment_computer,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.COMFORT.value,
                pl.jalmevio.features.sell.R.string.equipment_comfort,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.LIGHTING.value,
                pl.jalmevio.features.sell.R.string.equipment_lighting,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.AUTOMATION.value,
                pl.jalmevio.features.sell.R.string.equipment_automation,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.CONTROL.value,
                pl.jalmevio.features.sell.R.string.equipment_control,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.SAFEGUARD.value,
                pl.jalmevio.features.sell.R.string.equipment_safeguard,
                equipmentChipsContainer
            )
            addCategorySection(
                it,
                EquipmentCategory.ANOTHER.value,
                pl.jalmevio.features.sell.R.string.equipment_another,
                equipmentChipsContainer
            )
        }

    }
}
