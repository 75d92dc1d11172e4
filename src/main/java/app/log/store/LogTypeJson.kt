/*
 * Room type converters that store a LogType as Gson JSON text and rebuild it from that text when a
 * row is read.
 */
package app.log.store

import androidx.room.TypeConverter
import app.storage.log.LogType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LogTypeJson {
    companion object {
        @JvmStatic
        @TypeConverter
        fun toJson(logType: LogType) : String {
            return Gson().toJson(logType)
        }

        @JvmStatic
        @TypeConverter
        fun fromJson(value: String?) : LogType {
            val type: Type = object : TypeToken<LogType>() {}.type
            // If value is null, Gson returns null rather than throwing.
            return Gson().fromJson(value, type)
        }
    }
}
