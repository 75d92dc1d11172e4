package app.favourite.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * insertTime defaults to the time the object is built, not when the row is written, so a copy
 * keeps its original time.
 */
@Entity(
    tableName = "favourites_offers"
)
data class FavouriteOfferData(

    @PrimaryKey
    val hashedId: String,

    var synced: Boolean = false,
    var observed: Boolean = true, // false if it should be deleted
    val insertTime: Long? = System.currentTimeMillis()
) {

    // Two offers are the same when their hashed ids match, whatever their state
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FavouriteOfferData

        if (hashedId != other.hashedId) return false

        return true
    }

    /**
     * Hashes only hashedId to agree with equals; sets and maps hold one entry per offer whatever
     * its synced or observed state.
     */
    override fun hashCode(): Int {
        return hashedId.hashCode()
    }
}
