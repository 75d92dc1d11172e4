/*
 * Serializable pair of a view id and its mutable count, printed as {view:…, capping:…}.
 */
package app.model.promo.capping

import java.io.Serializable

class CappingEntry(
        val cappingView: Int,
        var capping: Int
) : Serializable {

    override fun toString() = "{view:$cappingView, capping:$capping}"
}
