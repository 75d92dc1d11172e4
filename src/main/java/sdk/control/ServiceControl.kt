package sdk.control

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Implementations are found by NotiDescriptor through a static INSTANCE field, so each one must be
 * a Kotlin object.
 */
interface ServiceControl {
    fun start(context: Context)
    fun setUserId(context: Context, userId: Long)
    fun stopPermanently(context: Context)
    fun logout(context: Context)
    fun setExternalBluetoothReceiverClass(clazz: Class<out BroadcastReceiver>)
    fun setExternalLogListener(listener: (String) -> Unit)
    fun setBluetoothAutoManageListener(canAutoManage: () -> Boolean)
    fun setBluetoothAutoManagement(context: Context, enable: Boolean)
}
