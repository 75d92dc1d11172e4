/*
 * Sets up StrictMode, with instances made only through create(). enableStrictMode installs a VM
 * policy that turns on every VM check the platform offers and logs violations without stopping the
 * process.
 */
package app.strictmode;

import android.content.Context;
import android.os.StrictMode;

public class StrictModeHelper {

    private final Context context;

    private StrictModeHelper(Context context) {
        this.context = context;
    }

    public static StrictModeHelper create(Context context) {
        return new StrictModeHelper(context);
    }

    public void enableStrictMode() {
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build()
        );
    }
}
