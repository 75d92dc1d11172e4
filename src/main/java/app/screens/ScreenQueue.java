/*
 * Chooses at most one pending screen to open on top of a given activity. Entries pair a show-once
 * condition with a screen and are checked in insertion order. For the first entry whose condition
 * passes, an intent is built, started through the handler after the method returns, and then
 * consumed. A passing condition latches until launch() resets it, so each entry fires at most once
 * per reset.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.base.ui.activities.SchoolJoinActivity;

import app.route.activity.ActivityLauncher;
import app.screens.condition.FixedDateCondition;
import app.screens.condition.PendingIntentCondition;
import app.screens.screen.ActivityScreen;
import app.screens.screen.PendingIntentScreen;
import app.state2.AppStates;

public class ScreenQueue implements ActivityLauncher {

    /**
     * Insertion order sets priority; subclasses append entries to this map from their
     * constructors.
     */
    public final Map<ShowOnceCondition, PendingScreen> pendingScreens = new LinkedHashMap<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the queue, and the
     * posted starts run there.
     */
    private Handler handler = new Handler();

    public ScreenQueue() {
        pendingScreens.put(new FixedDateCondition(), new ActivityScreen(SchoolJoinActivity.class));
        pendingScreens.put(new PendingIntentCondition(), new PendingIntentScreen());
    }

    @Override
    public Class<? extends Activity> resolveActivityClass(final Activity activity) {

        // Nothing is chosen while the app state reports active.
        if (AppStates.getAppStateGetter().isActive()) {
            return null;
        }

        for (Map.Entry<ShowOnceCondition, PendingScreen> entry : pendingScreens.entrySet()) {
            // shouldShow latches on success, so calling it here marks the entry shown before the
            // activity is actually started.
            if (!entry.getKey().shouldShow()) {
                continue;
            }

            final PendingScreen screen = entry.getValue();
            final Intent intent = new Intent(activity, screen.getActivityClass());
            Bundle extras = screen.getExtras();
            String action = screen.getAction();

            if (action != null) {
                intent.setAction(action);
            }

            if (extras != null) {
                intent.putExtras(extras);
            }

            // The start is deferred to the handler, so the caller gets the class first; consume
            // runs only after startActivity.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent);
                    screen.consume();
                }
            });
            // The class is read again here; for PendingIntentScreen the intent is still set
            // because the posted consume has not run yet.
            return screen.getActivityClass();
        }

        return null;
    }

    @Override
    public void launch() {
        // Clears every shown flag so all entries can fire again, then drops any posted start that
        // has not run.
        for (Map.Entry<ShowOnceCondition, PendingScreen> entry : pendingScreens.entrySet())
        {
            ShowOnceCondition showOnceCondition = entry.getKey();
            showOnceCondition.reset();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
