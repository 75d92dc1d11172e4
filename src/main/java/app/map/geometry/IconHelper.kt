/*
 * Builds the server URL for a POI icon from its numeric id.
 */
package app.map.geometry

import app.ui.content.ServerUrls

object IconHelper {
    @JvmStatic
    fun getIcon(id: Int): String {
        // The Int id is widened to Long for ServerUrls.poiUrl.
        return ServerUrls.poiUrl(ServerUrls.PoiType.ICON, id.toLong())
    }
}
