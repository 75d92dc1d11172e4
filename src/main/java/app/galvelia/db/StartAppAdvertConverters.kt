/*
 * Room type converters that turn an advert's DayOfWeek and HourInterval lists into Gson JSON text
 * and back again. Each method builds a fresh Gson and an anonymous TypeToken subclass, so Gson
 * keeps the generic element type that erasure would otherwise lose.
 */
package app.galvelia.db

import androidx.room.TypeConverter
import app.network.messages.startappadvert.model.DayOfWeek
import app.network.messages.startappadvert.model.HourInterval
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StartAppAdvertConverters {
    @TypeConverter
    fun serializeDaysOfWeek(daysOfWeek: List<DayOfWeek>): String {
        val gson = Gson()
        val type: Type = object : TypeToken<List<DayOfWeek>>() {}.getType()
        return gson.toJson(daysOfWeek, type)
    }

    @TypeConverter
    fun serializeHoursInterval(hoursInterval: List<HourInterval>): String {
        val gson = Gson()
        val type: Type = object : TypeToken<List<HourInterval>>() {}.getType()
        return gson.toJson(hoursInterval, type)
    }

    @TypeConverter
    fun deserializeDaysOfWeek(json: String): List<DayOfWeek> {
        val gson = Gson()
        val type: Type = object : TypeToken<List<DayOfWeek>>() {}.getType()
        // Uses the same TypeToken as serializeDaysOfWeek, so text written by that method reads
        // back as a List of DayOfWeek.
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun deserializeHoursInterval(json: String): List<HourInterval> {
        val gson = Gson()
        val type: Type = object : TypeToken<List<HourInterval>>() {}.getType()
        // Mirrors serializeHoursInterval, rebuilding HourInterval elements from the JSON text held
        // in the emissionHours column.
        return gson.fromJson(json, type)
    }
}
