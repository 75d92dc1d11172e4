package app.filter

import androidx.room.Entity
import androidx.room.PrimaryKey
import offer.model.FiltersModel

/**
 * id stays null until Room assigns one on insert; filters needs a FiltersModel converter.
 */
@Entity(tableName = "LastFilterData")
data class LastFilterData(
    @PrimaryKey(autoGenerate = true)
    var id : Int? = null,
    val filters : FiltersModel
)
