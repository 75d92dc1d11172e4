/*
 * Turns a same-typed quadruple into a list in field order.
 */
package app.coroutine.lifecycle

fun <T> Quadruple<T, T, T, T>.toList() = listOf(first, second, third, fourth)
