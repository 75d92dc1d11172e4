/*
 * Gson payload with the average service runtime and a list of RuntimeEventModel items under
 * day_statistics, empty by default.
 */
package app.events.statistics

import app.events.RuntimeEventModel
import com.google.gson.annotations.SerializedName

data class Statistics(@SerializedName(value = "avarage_runtime_service")
                      var avarageTimeOfServiceoperation: Long,
                      @SerializedName(value = "day_statistics")
                      var dayStatisticsList: List<RuntimeEventModel> = emptyList())
