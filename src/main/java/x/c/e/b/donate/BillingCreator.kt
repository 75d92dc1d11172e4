package x.c.e.b.donate

import android.content.Context

/**
 * Implemented by a billing manager's companion object, which DonateFeature looks up by reflection.
 */
interface BillingCreator {
    fun queryProducts(context: Context, skuIds: Array<String>, callbacks: Any): Any
}
