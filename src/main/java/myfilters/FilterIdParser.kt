/*
 * Turns a JSON array of objects with a filterId field into a list of FilterId using Gson.
 */
package myfilters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FilterIdParser {

  private val gson = Gson()

  fun parseFilterIds(string : String) : ArrayList<FilterId>? {
    return gson.fromJson(string, FilterIdListType().type)
  }

  /**
   * The TypeToken subclass keeps the generic ArrayList<FilterId> type at runtime. A plain class
   * literal would lose it through erasure.
   */
  private class FilterIdListType : TypeToken<ArrayList<FilterId>>(){

  }

}
