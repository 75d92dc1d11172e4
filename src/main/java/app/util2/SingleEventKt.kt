/*
 * Shortcuts for creating Unit events and posting values to SingleEvent.
 */
package app.util2

import kotlin.jvm.JvmName

fun createSingleEvent() = SingleEvent<Unit>()

fun SingleEvent<Unit>.postUnit() {
    post(Unit)
}

@JvmName("postT")
fun <T> SingleEvent<T>.postValue(value: T) {
    post(value)
}
