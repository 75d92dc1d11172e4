/*
 * Serializable card holding a card type plus an optional favorite place and location, both
 * changeable after creation.
 */
package app.trafficinfo.state

import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.LocationData
import java.io.Serializable
import pl.lorletix.features.dashboard_trafficinfo.MainFragment.CardType

data class TrafficInfoCard(
    val type: CardType,
    var favoritePlace: FavoritePlace? = null,
    var locationData: LocationData? = null
) : Serializable
