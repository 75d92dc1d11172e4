/*
 * Holds six tooltip states at fixed positions, and each named getter reads the slot returned by
 * its matching index method. The default list starts every state with timestamp 0 and not visited,
 * and Gson stores it under listTooltipItems.
 */
package app.model.promo.tooltip

import com.google.gson.annotations.SerializedName

class TooltipItems(
        @SerializedName("listTooltipItems")
        val listTooltipItems: MutableList<TooltipState> = mutableListOf(
                TooltipState(showTimestamp = 0, visited = false),
                TooltipState(showTimestamp = 0, visited = false),
                TooltipState(showTimestamp = 0, visited = false),
                TooltipState(showTimestamp = 0, visited = false),
                TooltipState(showTimestamp = 0, visited = false),
                TooltipState(showTimestamp = 0, visited = false)
        )
) {

    /**
     * Each getter indexes the list directly. A deserialized list with only three entries therefore
     * makes getFourthItem and the later getters throw IndexOutOfBoundsException.
     */
    fun getFirstItem() = listTooltipItems[getFirstIndex()]
    fun getSecondItem() = listTooltipItems[getSecondIndex()]
    fun getThirdItem() = listTooltipItems[getThirdIndex()]
    fun getFourthItem() = listTooltipItems[getFourthIndex()]
    fun getFifthItem() = listTooltipItems[getFifthIndex()]
    fun getSixthItem() = listTooltipItems[getSixthIndex()]

    // Fixed positions of the entries in listTooltipItems
    fun getFirstIndex() = 0
    fun getSecondIndex() = 1
    fun getThirdIndex() = 2
    fun getFourthIndex() = 3
    fun getFifthIndex() = 4
    fun getSixthIndex() = 5
}
