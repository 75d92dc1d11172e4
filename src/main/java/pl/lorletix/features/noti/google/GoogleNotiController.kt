/*
 * Hands quiz-independent notification service control to IxnobexSdk through the ServiceControl
 * interface, so callers depend only on that interface; @Keep stops code shrinking from removing or
 * renaming the object.
 */
package pl.lorletix.features.noti.google

import android.content.BroadcastReceiver
import android.content.Context

import androidx.annotation.Keep

import me.ixnobex.sdk.IxnobexSdk

import sdk.control.ServiceControl

@Keep
object GoogleNotiController : ServiceControl {

    /**
     * Every member forwards straight to IxnobexSdk, so this object holds no state of its own.
     */
    override fun start(context: Context) {
        IxnobexSdk.start(context)
    }

    override fun stopPermanently(context: Context) {
        IxnobexSdk.stopPermanently(context)
    }

    override fun logout(context: Context) {
        IxnobexSdk.logout(context)
    }

    override fun setBluetoothAutoManagement(context: Context, enable: Boolean) {
        IxnobexSdk.setBluetoothAutoManagement(context, enable)
    }

    override fun setBluetoothAutoManageListener(canAutoManage: () -> Boolean) {
        // Wraps canAutoManage in a new lambda, so the SDK calls back into the caller's function
        // each time it asks, and no answer is cached here.
        IxnobexSdk.setBluetoothAutoManageListener { canAutoManage.invoke() }
    }

    override fun setUserId(context: Context, userId: Long) {
        IxnobexSdk.setUserId(context, userId)
    }

    override fun setExternalLogListener(listener: (String) -> Unit) {
        // Each log line the SDK emits is passed unchanged to the caller's listener.
        IxnobexSdk.setExternalLogListener { listener.invoke(it) }
    }

    override fun setExternalBluetoothReceiverClass(clazz: Class<out BroadcastReceiver>) {
        IxnobexSdk.setExternalBluetoothReceiverClass(clazz)
    }
}
