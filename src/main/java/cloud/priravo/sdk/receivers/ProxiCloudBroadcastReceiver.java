package cloud.priravo.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Base of the SDK's receivers, which are switched on and off as components of the host app.
 */
public abstract class ProxiCloudBroadcastReceiver extends BroadcastReceiver {

    public static void setComponentEnabled(boolean isEnabled, Context context, Class<? extends BroadcastReceiver> receiverClass) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, receiverClass),
                isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
