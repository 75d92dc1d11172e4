/*
 * Sets out the billing contract for a LifecycleOwner. create and destroy move its lifecycle
 * between STARTED and CREATED. The other members refresh data, open subscription management, start
 * purchases and take activity results.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

interface BillingController: LifecycleOwner {

    /**
     * Implementers must expose a LifecycleRegistry as lifecycle, or this cast throws; overrides
     * must call super.
     */
    @CallSuper
    fun create() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    }

    @CallSuper
    fun destroy() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    suspend fun refresh()

    fun openSubscriptionManager(activity: Activity, skuItemType: SkuType?)

    fun loginRequired(activity: Activity)
    fun beginBilling(activity: Activity, requestCode: Long, detail: SkuDetails2)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
