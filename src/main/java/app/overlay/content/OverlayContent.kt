package app.overlay.content

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.poi.hud.getMarkerStyle
import app.status.BaseStatus
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.colorStateList

/**
 * What the collapsed overlay shows: the nearest point's icon with its distance and course, or the
 * icon of the error that takes its place. Distance and course are null when there is no point.
 */
class OverlayContent(
    @DrawableRes val iconRes: Int,
    @ColorRes private val iconTint: Int,
    @ColorRes private val backgroundTint: Int,
    val distanceToPoi: Int? = null,
    val courseToPoi: Int? = null
) {

    fun hasDistanceToPoi(): Boolean = distanceToPoi != null

    fun iconTintList(context: Context): ColorStateList = iconTint.colorStateList(context)

    fun backgroundTintList(context: Context): ColorStateList = backgroundTint.colorStateList(context)

    companion object Factory {

        fun create(): OverlayContent = empty()

        fun empty(): OverlayContent = OverlayContent(R.drawable.pelnodex, R.color.white, R.color.lipstick)

        fun fromStatus(status: BaseStatus): OverlayContent {
            val style = status.poiType.getMarkerStyle()
            return OverlayContent(
                style.drawableId,
                style.poiIconResources.iconTint,
                style.poiIconResources.colorNotificationBackground,
                status.distance,
                status.course
            )
        }
    }
}
