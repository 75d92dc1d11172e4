/*
 * Screen that replays the intent held in PendingIntentCondition.pendingIntent. Its class comes
 * from ActivityResolver, its extras and action are copied from that intent, and consume clears it.
 */
package app.screens.screen;

import android.app.Activity;
import android.os.Bundle;

import app.screens.PendingScreen;
import app.screens.condition.PendingIntentCondition;
import app.util4.ActivityResolver;

public class PendingIntentScreen implements PendingScreen {

    @Override
    public Class<? extends Activity> getActivityClass() {
        return ActivityResolver.resolveActivityClass(PendingIntentCondition.pendingIntent);
    }

    @Override
    public Bundle getExtras() {
        // Dereferences pendingIntent, so it must be non-null; ScreenQueue calls this only after
        // PendingIntentCondition has passed.
        return PendingIntentCondition.pendingIntent.getExtras();
    }

    @Override
    public String getAction() {
        return PendingIntentCondition.pendingIntent.getAction();
    }

    @Override
    public void consume() {
        PendingIntentCondition.pendingIntent = null;
    }
}
