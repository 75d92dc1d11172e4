package app.road.dao

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.sytavik.model.SytaVik

/**
 * Description: Room database entity representation of RoadData
 * */
@Entity(tableName = "RoadData")
data class RoadDataEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Int? = null,
        @Embedded
        var roadRequest: SytaVik) {
}
