/*
 * Maps each billing SKU type to the coffee icon and the donation label shown for it. The plain,
 * ended and published variants of each tier share the same small, medium or large resource. Any
 * other type, including the subscription types, gets -1, which is not a real resource id, so
 * callers must check for it.
 */
package app.donate.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.billing.SkuType
import app.billing.SkuType.*
import pl.lorletix.features.donate.R

@DrawableRes
fun SkuType.drawableRes(): Int {
    return when (this) {
        ID_SMALL -> R.drawable.ic_small_coffee
        ID_MEDIUM -> R.drawable.ic_medium_coffee
        ID_LARGE -> R.drawable.ic_large_coffee
        JALMEVIO_ENDED_ID_SMALL -> R.drawable.ic_small_coffee
        JALMEVIO_ENDED_ID_MEDIUM -> R.drawable.ic_medium_coffee
        JALMEVIO_ENDED_ID_LARGE -> R.drawable.ic_large_coffee
        JALMEVIO_PUBLISHED_ID_SMALL -> R.drawable.ic_small_coffee
        JALMEVIO_PUBLISHED_MEDIUM -> R.drawable.ic_medium_coffee
        JALMEVIO_PUBLISHED_LARGE -> R.drawable.ic_large_coffee
        else -> -1
    }
}

/**
 * Uses the same type-to-tier mapping as drawableRes, so a new SKU type has to be added to both.
 */
@StringRes
fun SkuType.nameRes(): Int {
    return when (this) {
        ID_SMALL -> R.string.small_donate
        ID_MEDIUM -> R.string.medium_donate
        ID_LARGE -> R.string.large_donate
        JALMEVIO_ENDED_ID_SMALL -> R.string.small_donate
        JALMEVIO_ENDED_ID_MEDIUM -> R.string.medium_donate
        JALMEVIO_ENDED_ID_LARGE -> R.string.large_donate
        JALMEVIO_PUBLISHED_ID_SMALL -> R.string.small_donate
        JALMEVIO_PUBLISHED_MEDIUM -> R.string.medium_donate
        JALMEVIO_PUBLISHED_LARGE -> R.string.large_donate
        else -> -1
    }
}
