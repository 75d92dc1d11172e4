/*
 * Single-method functional interface receiving one event of type T, usable as a lambda.
 */
package app.events2

fun interface EventListener<T> {
    fun onEvent(event: T)
}
