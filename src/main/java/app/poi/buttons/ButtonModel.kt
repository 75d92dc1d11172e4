/*
 * Describes one action button: optional label, icon and colours as resource ids, a style resource
 * that also picks its item layout, and the click action.
 */
package app.poi.buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import pl.lorletix.libraries.poicards.R

data class ButtonModel(
        val text: String?,
        @DrawableRes var icon: Int? = null,
        @ColorRes var iconColor: Int? = null,
        @ColorRes val backgroundColor: Int? = null,
        val style: Int = R.style.Widget_MaterialComponents_Button,
        val action: () -> Unit
)
