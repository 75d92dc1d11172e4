/*
 * Reports the device's total RAM in decimal megabytes from ActivityManager and logs it; it returns
 * 0 if the totalMem field is missing.
 */
package app.report2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.log2.AppLogger;

public class MemoryChecker
{
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static long getTotalMemory(final Context context)
    {
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long totalMemory = 0;
        try
        {
            // Divides by 1,000,000, not 1,048,576: 4,000,000,000 bytes gives 4000.
            totalMemory = memInfo.totalMem / 1000000;
            AppLogger.logDebug("MemoryDeviceCheck " + totalMemory + "MB");
        }
        catch (NoSuchFieldError e)
        {
            //Version < JELLY_BEAN
        }
        return totalMemory;
    }
}
