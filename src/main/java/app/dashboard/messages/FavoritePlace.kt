/*
 * Describes a saved place in which every field is nullable with a default, so an instance can be
 * created empty and filled in later.
 */
package app.dashboard.messages

import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

data class FavoritePlace (
        var id: Long? = null,
        var coordinates: Coordinates? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var iconType: FavoritePlaceType? = null,
        var name: String? = null,
        var sortOrder: Int? = null
) : Serializable
