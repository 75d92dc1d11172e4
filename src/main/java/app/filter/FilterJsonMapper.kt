/*
 * Room type converters that store a FiltersModel as a JSON string column and read it back, using a
 * new Gson instance on each call.
 */
package app.filter

import androidx.room.TypeConverter
import com.google.gson.Gson
import offer.model.FiltersModel

class FilterJsonMapper {
    @TypeConverter
    fun fromJson(value: String?): FiltersModel? = Gson().fromJson(value, FiltersModel::class.java)
    @TypeConverter
    fun toJson(model: FiltersModel) : String= Gson().toJson(model)
}
