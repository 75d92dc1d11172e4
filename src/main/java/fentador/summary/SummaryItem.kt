/*
 * Holds one summary row: an optional string resource title, a subtitle, a value and an addCoowner
 * flag, all private and read only through the getter methods.
 */
package fentador.summary

import androidx.annotation.StringRes

public data class SummaryItem(
    @StringRes private val title: Int?,
    private val subtitle: String?,
    private val value: String? = null,
    private val addCoowner: Boolean = false
) {
    public fun getTitleResId(): Int? = title
    public fun getSubtitleText(): String? = subtitle
    public fun getValueText(): String? = value
    public fun hasAddCoowner(): Boolean = addCoowner
}
