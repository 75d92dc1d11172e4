/*
 * Generic helpers for lists and pairs: neighbour-aware walks that pass null past either end of a
 * list, element-wise transforms of pairs, and conversions that throw or return null instead of
 * producing partial results.
 */
package app.geo.util

import kotlin.collections.plus
import kotlin.math.abs

/**
 * Order is ignored and duplicate counts are not compared, so [a, a, b] and [a, b, b] count as
 * having the same elements.
 */
fun <T> List<T>.hasSameElements(other: List<T>) = size == other.size && containsAll(other) && other.containsAll(this)

/**
 * An empty list throws IllegalStateException with "List is empty"; for selector values 3, 9 and 5
 * the result is 6.
 */
fun <T> List<T>.selectorRange(selector: (T) -> Double) =
    abs(
        checkNotNull(maxByOrNull(selector)) { "List is empty" }.let(selector) -
                checkNotNull(minByOrNull(selector)) { "List is empty" }.let(selector)
    )

/**
 * A one-element list passes null as both neighbours.
 */
fun <T> List<T>.forEachWithNeighbors(action: (T?, T, T?) -> Unit) =
    forEachIndexed { index, curr -> action(getOrNull(index - 1), curr, getOrNull(index + 1)) }

infix fun <A, B> Pair<A, A>.mapBoth(transformA: (A) -> B) = Pair(transformA(first), transformA(second))
fun <A, B, C, D> Pair<A, B>.mapEach(transformA: (A) -> C, transformB: (B) -> D) = Pair(transformA(first), transformB(second))

fun <A, B, C, D> Pair<List<A>, List<B>>.mapBothLists(transformA: (A) -> C, transformB: (B) -> D) =
    Pair<List<C>, List<D>>(first.map(transformA), second.map(transformB))

fun <T, R> List<T>.mapWithNeighbors(action: (previous: T?, current: T, next: T?) -> R) =
    mapIndexed { index, curr -> action(getOrNull(index - 1), curr, getOrNull(index + 1)) }

// The explicit stdlib import makes `this + t` use the collection append, not this function
operator fun <T> List<T>.plus(t: T?) = if (t != null) this + t else this

fun <T> List<T>.sumWithNeighbors(action: (previous: T?, current: T, next: T?) -> Double) =
    withIndex().sumByDouble { (index, value) -> action(getOrNull(index - 1), value, getOrNull(index + 1)) }

/**
 * The unchecked cast hands back this same pair once both sides are known to be non-null.
 */
fun <T, U> Pair<T?, U?>.nonNullPairOrNull(): Pair<T, U>? =
    if (first != null && second != null) this as Pair<T, U> else null

/**
 * Any size other than exactly two throws, with no message.
 */
fun <T> List<T>.toPair(): Pair<T, T> = if (size == 2) Pair(this[0], this[1]) else throw IllegalArgumentException()
