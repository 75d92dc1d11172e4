/*
 * Provides helpers for the timestamp triple used by PoiPolygonResolver. Each helper returns a new
 * Triple and treats a null receiver as fully unset, using -1 for an unset time and null for an
 * unset flag.
 */
package app.map.poilayer

fun Triple<Long, Long, Boolean?>?.clearFirst() = withFirst(-1L)

fun Triple<Long, Long, Boolean?>?.clearSecond() = withSecond(-1L)

fun Triple<Long, Long, Boolean?>?.withFirst(first: Long) =
    Triple(first, this?.second ?: -1L, this?.third)

fun Triple<Long, Long, Boolean?>?.withSecond(second: Long) =
    Triple(this?.first ?: -1L, second, this?.third)

fun Triple<Long, Long, Boolean?>?.withFlag(third: Boolean?) =
    Triple(this?.first ?: -1L, this?.second ?: -1L, third)

/**
 * Any negative time counts as unset, not only -1.
 */
fun Triple<Long, Long, Boolean?>?.isFirstUnset() = (this?.first ?: -1L) < 0L

fun Triple<Long, Long, Boolean?>?.isSecondUnset() = (this?.second ?: -1L) < 0L

fun Triple<Long, Long, Boolean?>?.isFlagUnset() = this?.third == null
