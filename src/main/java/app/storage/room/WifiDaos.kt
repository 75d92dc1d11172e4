package app.storage.room

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface ScannedWifiDao {
    @Insert
    fun insert(records: List<ScannedWifiRecord>)
}

@Dao
interface ConnectedWifiDao {
    @Insert
    fun insert(record: ConnectedWifiRecord)
}

@Dao
interface UninstalledAppDao {
    @Insert
    fun insert(record: UninstalledAppRecord)
}
