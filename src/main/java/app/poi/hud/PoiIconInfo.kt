/*
 * Pairs a POI drawable and sound with its HUD style resources, looked up from the drawable through
 * getHudStyle unless passed in.
 */
package app.poi.hud

import androidx.annotation.DrawableRes
import app.sound.engine.SoundSource

class PoiIconInfo(
        @DrawableRes val drawableId: Int,
        val poiIconResources: PoiIconResources = getHudStyle(drawableId),
        val sound: SoundSource
)
