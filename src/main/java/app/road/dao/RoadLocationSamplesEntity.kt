package app.road.dao

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.sytavik.model.RoadLocationModel

/**
 * Description: Room database entity representation of RoadLocationSamples collection item
 * */
@Entity(tableName = "RoadLocationSamplesData")
data class RoadLocationSamplesEntity(@PrimaryKey(autoGenerate = true)
                                     var id: Int? = null,
                                     @Embedded
                                     var roadRequest: RoadLocationModel) {
}
