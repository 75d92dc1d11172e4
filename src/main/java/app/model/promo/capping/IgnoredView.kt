/*
 * Serializable wrapper for one ignored view id, printed as {view:id}.
 */
package app.model.promo.capping

import java.io.Serializable

class IgnoredView(
        val ignoredView: Int
) : Serializable {
    override fun toString() = "{view:$ignoredView}"
}
