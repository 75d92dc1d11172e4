package app.offers.ui

// Represents the changes in list and contains indexes of where the list has changed.
class ListChange(
    val inserted: Pair<Int, Int>,
    val previousCount: Int,
    val currentCount: Int
) {

    /**
     * Example: previousCount 3, currentCount 5 gives 2..4. Null when the count did not grow.
     */
    val addedRange: IntRange?
        get() = when {
            currentCount > previousCount -> {
                previousCount - 1..currentCount - 1
            }
            else -> null
        }

    val removedRange: IntRange?
        get() = when {
            currentCount < previousCount -> {
                currentCount..previousCount - 1
            }
            else -> null
        }

    /**
     * Only the counts are compared, so equal counts report false.
     */
    fun hasChanged(): Boolean {
        return previousCount != currentCount
    }
}
