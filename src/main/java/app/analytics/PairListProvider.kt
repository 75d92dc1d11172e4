/*
 * Contract for supplying an optional list of untyped value pairs.
 */
package app.analytics

import android.util.Pair

interface PairListProvider {
    fun getPairs(): List<Pair<out Any, out Any>>?
}
