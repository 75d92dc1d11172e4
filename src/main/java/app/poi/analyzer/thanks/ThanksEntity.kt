/*
 * Room row of the Thanks table, which Gson also maps to JSON through the capitalized serialized
 * names.
 */
package app.poi.analyzer.thanks

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = ThanksDatabaseConstants.TABLE_NAME)
data class ThanksEntity(

    @SerializedName("Id")
    @PrimaryKey(autoGenerate = true)
    var id: Long?,

    @SerializedName("Nick")
    val nick: String,

    @SerializedName("Timestamp")
    val timestamp: Long,

    @SerializedName("PoiType")
    val poiType: Long,

    @SerializedName("AvatarUrl")
    val avatarUrl: String?
) {

    /**
     * Labels the output ThanksDatabaseModel rather than using the class name.
     */
    override fun toString(): String {
        return "ThanksDatabaseModel(id=$id, nick=$nick, timestamp=$timestamp, poiType=$poiType, avatarUrl=$avatarUrl)"
    }
}
