/*
 * Holds the colour and drawable resource ids that style one POI across icon tint, notification,
 * popup, HUD, report and button; the Android Auto icon and background are optional and default to
 * null.
 */
package app.poi.hud

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class PoiIconResources(
        @ColorRes val iconTint: Int,
        @ColorRes val colorNotificationBackground: Int,
        @DrawableRes val popupBackgroundDrawable: Int,
        @DrawableRes val hudBackground: Int,
        @DrawableRes val reportBackgroundDrawable: Int,
        @DrawableRes val buttonBackgroundDrawable: Int,
        @DrawableRes val androidAutoIcon: Int? = null,
        @ColorRes val androidAutoBackground: Int? = null
)
