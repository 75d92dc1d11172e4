package app.navi.util

/**
 * This list with [element] appended, or the list itself when [element] is null.
 */
fun <T> List<T>.plusNonNull(element: T?): List<T> = if (element == null) this else this + element
