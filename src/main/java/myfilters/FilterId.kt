/*
 * Holds one filter id read from JSON, mapping the key filterId to a Long.
 */
package myfilters

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterId(
  @SerializedName("filterId") val filterId : Long
) : Serializable
