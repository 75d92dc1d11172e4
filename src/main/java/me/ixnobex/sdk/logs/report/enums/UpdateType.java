/*
 * Names which timestamp in the base report is being updated. canUpdate decides whether new
 * activity data may replace the data recorded earlier.
 */
package me.ixnobex.sdk.logs.report.enums;

import me.ixnobex.sdk.logs.report.model.base.ActivityInfo;

public enum  UpdateType {
    NO_DEVICE_SCANNER_TIME ,
    NEW_DEVICE_SCANNER_TIME,
    BLUETOOTH_ON_TIME,
    BLUETOOTH_OFF_TIME;


    /**
     * Every constant uses the same rule: only a null replacement for existing data is refused. All
     * other combinations, including both null, return true.
     */
    public boolean canUpdate(ActivityInfo preActivity, ActivityInfo newActivity) {
        if (null == preActivity && null != newActivity) {
            return true;
        }

        if (null != preActivity && null == newActivity) {
            return false;
        }

        return true;
    }

}
