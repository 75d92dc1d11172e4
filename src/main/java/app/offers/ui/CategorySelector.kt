/*
 * Keeps one selected vehicle category across seven card buttons, paints the cards to show it and
 * reports each choice to a listener. applyCategory has to run first: it can restore a saved code,
 * paints the cards, notifies the listener with fromUser false, and only then attaches click
 * listeners. A tap stores the new code and calls a select method. That method repaints all seven
 * cards through updateCategoryStyle and notifies the listener with fromUser true. selectedCategory
 * is the only mutable state, and onSaveInstanceState writes it to a Bundle under
 * SELECTED_CATEGORY_KEY.
 */
package app.offers.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.filter.criteria.VehicleTypeFilter
import pl.lorletix.feature.talralio.R

/**
 * Takes a card, icon and label for each of seven categories, plus the listener. context is used
 * only to resolve colors, and the views are neither styled nor clickable until applyCategory runs.
 */
class CategorySelector(
    val context: Context,
    val sedanButton: CardView,
    val sedanImage: ImageView,
    val sedanText: TextView,
    val motorCycleButton: CardView,
    val motorCycleImage: ImageView,
    val motorCycleTextView: TextView,
    val vanButton: CardView,
    val vanImage: ImageView,
    val vanTextView: TextView,
    val camperButton: CardView,
    val camperImage: ImageView,
    val camperTextView: TextView,
    val truckButton: CardView,
    val truckImage: ImageView,
    val truckTextView: TextView,
    val trailorButton: CardView,
    val trailorImage: ImageView,
    val trailorTextView: TextView,
    val specialButton: CardView,
    val specialImage: ImageView,
    val specialTextView: TextView,
    val categoryChosenListener: CategoryChosenListener
) {
    // 1 sedan, 2 motorcycle, 3 van, 4 special, 5 trailer, 6 camper, 7 truck
    var selectedCategory = 1

    /**
     * Every click handler follows this pattern: a tap on the card that is already selected returns
     * at once, so the listener never hears a repeat. Otherwise the code is stored first, because
     * the select method builds the VehicleTypeFilter from selectedCategory. Example: with sedan
     * (1) selected, a tap here sets 4, and selectSpecial(true) reports VehicleTypeFilter(4) with
     * fromUser true.
     */
    private fun onSpecialClick(view: View) {
        if (selectedCategory == 4)
            return
        selectedCategory = 4
        selectSpecial(true)
    }

    /**
     * While selectedCategory still holds its default of 1, a sedan tap is ignored.
     */
    private fun onSedanClick(view: View) {
        if (selectedCategory == 1)
            return
        selectedCategory = 1
        selectSedan(true)
    }

    private fun onMotorcycleClick(view: View) {
        if (selectedCategory == 2)
            return
        selectedCategory = 2
        selectMotorcycle(true)
    }

    private fun onTruckClick(view: View) {
        if (selectedCategory == 7)
            return
        selectedCategory = 7
        selectTruck(true)
    }

    private fun onTrailerClick(view: View) {
        if (selectedCategory == 5)
            return
        selectedCategory = 5
        selectTrailer(true)
    }

    private fun onVanClick(view: View) {
        if (selectedCategory == 3)
            return
        selectedCategory = 3
        selectVan(true)
    }

    private fun onCamperClick(view: View) {
        if (selectedCategory == 6)
            return
        selectedCategory = 6
        selectCamper(true)
    }

    /**
     * Each select method restyles all seven cards, with exactly one passed isSelected true, so the
     * old highlight is cleared without tracking which card held it. The default fromUser of false
     * is the value applyCategory relies on when restoring.
     */
    private fun selectCamper(fromUser: Boolean = false) {
        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        // This is the only true call in this method; the other six cards reset to surface colors.
        updateCategoryStyle(
            true,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        // The filter is built from selectedCategory rather than a fixed code, so callers must
        // assign 6 first or the listener gets a stale category.
        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }


    /**
     * Highlights the motorcycle card, resets the rest and reports selectedCategory, which is
     * expected to be 2.
     */
    private fun selectMotorcycle(fromUser: Boolean = false) {


        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            true,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * applyCategory reaches this method with fromUser false when it gets a null tag on a fresh
     * instance, since the default code is 1.
     */
    private fun selectSedan(fromUser: Boolean = false) {

        updateCategoryStyle(
            true,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * Highlights the special card and reports selectedCategory, which is expected to be 4.
     */
    private fun selectSpecial(fromUser: Boolean = false) {

        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            true,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * Highlights the card held in the trailor fields and reports code 5.
     */
    private fun selectTrailer(fromUser: Boolean = false) {

        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            true,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * Highlights the truck card and reports code 7, the top of the 1..7 range that applyCategory
     * checks.
     */
    private fun selectTruck(fromUser: Boolean = false) {

        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            false,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            true,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * Highlights the van card and reports code 3.
     */
    private fun selectVan(fromUser: Boolean = false) {

        updateCategoryStyle(
            false,
            sedanButton,
            sedanText,
            sedanImage
        )

        updateCategoryStyle(
            false,
            motorCycleButton,
            motorCycleTextView,
            motorCycleImage
        )

        updateCategoryStyle(
            true,
            vanButton,
            vanTextView,
            vanImage
        )
        updateCategoryStyle(
            false,
            camperButton,
            camperTextView,
            camperImage
        )

        updateCategoryStyle(
            false,
            truckButton,
            truckTextView,
            truckImage
        )

        updateCategoryStyle(
            false,
            trailorButton,
            trailorTextView,
            trailorImage
        )

        updateCategoryStyle(
            false,
            specialButton,
            specialTextView,
            specialImage
        )

        categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), fromUser)
    }

    /**
     * A selected card gets a lipstick background with white_four text and icon. Any other card
     * gets a colorSurface background with colorOnSurface text and icon. All four colors are
     * resolved from context on every call, so one selection does 7 × 4 = 28 lookups.
     */
    private fun updateCategoryStyle(
        isSelected: Boolean, target: CardView,
        text: TextView, imageView: ImageView
    ) {
        val lipstick = ContextCompat.getColor(context, R.color.lipstick)
        val whiteFour = ContextCompat.getColor(context, R.color.white_four)
        val colorSurface = ContextCompat.getColor(context, R.color.colorSurface)
        val colorOnSurface = ContextCompat.getColor(context, R.color.colorOnSurface)

        if (isSelected) {
            target.setCardBackgroundColor(lipstick)
            text.setTextColor(whiteFour)

            // SRC_IN keeps the icon's alpha shape and replaces its pixels with the solid tint,
            // whatever colors the drawable has.
            imageView.setColorFilter(
                PorterDuffColorFilter(
                    whiteFour,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            // Both branches set a filter rather than clearing it, so an icon that was selected
            // before never keeps the white tint.
            imageView.setColorFilter(
                PorterDuffColorFilter(
                    colorOnSurface,
                    PorterDuff.Mode.SRC_IN
                )
            )
            text.setTextColor(colorOnSurface)
            target.setCardBackgroundColor(colorSurface)
        }
    }

    /**
     * run returns putInt's Unit, so this function returns Unit. Only the code is stored, not the
     * views or the listener.
     */
    fun onSaveInstanceState(outState: Bundle) = outState.run {
        putInt(SELECTED_CATEGORY_KEY, selectedCategory)
    }

    /**
     * A null tag keeps the current code. A non-null tag replaces it without the duplicate check
     * the click handlers use, so the listener is notified even when the value is unchanged.
     * Example: applyCategory(null) on a fresh instance highlights sedan and reports
     * VehicleTypeFilter(1) with fromUser false.
     */
    fun applyCategory(currentTag: Int?) {
        currentTag?.let {
            selectedCategory = it
        }

        // Codes 1..7 go to their select method with fromUser false. Any other value matches no
        // branch and leaves every card's style as it was.
        when (selectedCategory) {
            1 -> selectSedan()
            2 -> selectMotorcycle()
            3 -> selectVan()
            4 -> selectSpecial()
            5 -> selectTrailer()
            6 -> selectCamper()
            7 -> selectTruck()
        }

        // Listeners are attached only after the first styling and notification. Calling
        // applyCategory again replaces them rather than stacking them, because setOnClickListener
        // keeps one listener per view.
        bindClickListeners()
        // Out-of-range codes skip the when block, so this is their only notification; for 1..7 the
        // check keeps the count at one call. Example: applyCategory(9) reports
        // VehicleTypeFilter(9) with fromUser false and restyles nothing.
        if (selectedCategory !in 1..7)
            categoryChosenListener.onCategoryChosen(VehicleTypeFilter(selectedCategory), false)
    }

    /**
     * This is public, so it can be called without applyCategory, but then the first selection is
     * neither styled nor reported.
     */
    fun bindClickListeners() {
        specialButton.setOnClickListener { onSpecialClick(it) }
        sedanButton.setOnClickListener { onSedanClick(it) }
        motorCycleButton.setOnClickListener { onMotorcycleClick(it) }
        truckButton.setOnClickListener { onTruckClick(it) }
        trailorButton.setOnClickListener { onTrailerClick(it) }
        vanButton.setOnClickListener { onVanClick(it) }
        camperButton.setOnClickListener { onCamperClick(it) }
    }

    fun release() {

    }

    companion object {
        /**
         * onSaveInstanceState stores selectedCategory under this Bundle key.
         */
        const val SELECTED_CATEGORY_KEY = "selected_category"
    }
}
