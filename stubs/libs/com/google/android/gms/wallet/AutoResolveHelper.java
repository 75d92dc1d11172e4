// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, served by no registry): shows the
// payment sheet for a task and reports its outcome to the activity's onActivityResult. The
// payments client of this build never succeeds, so the outcome is always RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AutoResolveHelper {

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                if (result != null) {
                    result.send(Activity.RESULT_CANCELED);
                }
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; there is no one left to tell.
            }
        });
    }
}
