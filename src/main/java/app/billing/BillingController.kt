package app.billing

import android.app.Activity
import android.content.Intent
import d.b.i_2
import d.c0.Lifecycle
import d.c0.LifecycleOwner
import d.c0.LifecycleRegistry

interface BillingController: LifecycleOwner {

    /**
     * Casts lifecycle to LifecycleRegistry, so implementations must supply one or this throws
     * ClassCastException.
     */
    @i_2
    fun create() {
        (lifecycle as LifecycleRegistry).q(Lifecycle.State.STARTED)
    }

    /**
     * Passes CREATED rather than DESTROYED, with the same cast rule as create.
     */
    @i_2
    fun destroy() {
        (lifecycle as LifecycleRegistry).q(Lifecycle.State.CREATED)
    }

    suspend fun refresh()

    fun openSubscriptionManager(activity: Activity, skuItemType: SkuType?)

    fun loginRequired(activity: Activity)
    fun beginBilling(activity: Activity, requestCode: Long, detail: SkuDetails2)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
