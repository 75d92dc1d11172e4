/*
 * Passes while the static pendingIntent is non-null; PendingIntentScreen reads that same field and
 * clears it on consume.
 */
package app.screens.condition;

import android.content.Intent;

import app.screens.ShowOnceCondition;

public class PendingIntentCondition extends ShowOnceCondition {

    public static Intent pendingIntent = null;

    @Override
    public boolean checkCondition() {
        return pendingIntent != null;
    }
}
