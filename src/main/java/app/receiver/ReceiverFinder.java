/*
 * Finds the broadcast receivers this app declares for PRESENT_ACTION and creates each one by
 * reflection, returning them as objects instead of sending a broadcast to them.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.sdk.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReceiverFinder {
    public static final String PRESENT_ACTION = "cloud.priravo.android.PRESENT_ACTION";

    public static List<BroadcastReceiver> findPresentReceivers(Context context) {
        List<BroadcastReceiver> broadcastReceivers = new ArrayList<>();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(PRESENT_ACTION);
        List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);

        for (ResolveInfo info : infos) {
            try {
                // The intent already targets this package; this check filters the resolved entries
                // again.
                if (info.activityInfo.packageName.equals(context.getPackageName())) {
                    Class<?> cls = Class.forName(info.activityInfo.name);
                    // The class needs a public no-argument constructor. A class that fails to load
                    // or construct is logged and skipped, so the list can be shorter than the
                    // matches found, or empty.
                    broadcastReceivers.add((BroadcastReceiver) cls.newInstance());
                }
            } catch (Exception e) {
                Logger.log.error("could not find any broadcastreceiver", e);
            }
        }

        return broadcastReceivers;
    }
}
