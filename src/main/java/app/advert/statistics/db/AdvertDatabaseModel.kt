package app.advert.statistics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.advert.AdvertType
import app.advert.model.AdvertStatisticsDataModel

@Entity(tableName = "AdvertStatistics")
data class AdvertDatabaseModel(

    @PrimaryKey(autoGenerate = true) var rowId: Int?,

    val timestamp: Long,

    val advertType: AdvertType,

    @ColumnInfo(typeAffinity = ColumnInfo.BLOB) val model: AdvertStatisticsDataModel
) {
    /**
     * Mutates and returns the same model, and requires a non-null rowId, which means a row that
     * has already been stored.
     */
    fun attachRowId(): AdvertStatisticsDataModel = model.apply {
        this.setDatabaseRowId(rowId!!)
    }
}
