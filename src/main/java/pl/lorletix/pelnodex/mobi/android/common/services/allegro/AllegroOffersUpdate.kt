package pl.lorletix.pelnodex.mobi.android.common.services.allegro

import pl.lorletix.pelnodex.mobi.android.common.services.updates.UpdateKind

/**
 * Posted on the event bus to change the offers whose photos wait for upload, by the offers' keys.
 */
data class AllegroOffersUpdate(val offers: List<String>, val action: UpdateKind.Action) {

    /** The same offers, as an update that clears the waiting list instead. */
    fun clear(): AllegroOffersUpdate = copy(action = UpdateKind.Action.CLEAR)

    companion object {
        @JvmField
        val EMPTY = AllegroOffersUpdate(emptyList(), UpdateKind.Action.ADD)
    }
}
