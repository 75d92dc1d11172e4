package app.poi.hud

import d.b.u_2
import app.sound.engine.SoundSource

/**
 * drawableId must come before poiIconResources because a default value can only use earlier
 * parameters.
 */
class PoiIconInfo(
        @u_2 val drawableId: Int,
        val poiIconResources: PoiIconResources = getHudStyle(drawableId),
        val sound: SoundSource
)
