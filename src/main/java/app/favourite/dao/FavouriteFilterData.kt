/*
 * Room entity for a saved filter set, holding its server id and whether it is synced and observed.
 */
package app.favourite.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import offer.model.FiltersModel

@Entity(tableName = "favourites_filters")
data class FavouriteFilterData (

        @PrimaryKey(autoGenerate = true) var id : Int? = null,

        var filtersModel : FiltersModel,

        var filterServerID: Long?,

        var synced: Boolean = false,

        var observed: Boolean = true
){

    /**
     * Equality and hash use only filtersModel, so rows with ids 1 and 2 but the same model are
     * equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FavouriteFilterData

        if (filtersModel != other.filtersModel) return false

        return true
    }

    override fun hashCode(): Int {
        return filtersModel.hashCode()
    }
}
