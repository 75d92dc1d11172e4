/*
 * Extends ServiceHost with lifecycle callbacks, intent handling, memory trimming and a start-time
 * reset.
 */
package app.service;

import android.content.Intent;

public interface ServiceLifecycle extends ServiceHost {

    void onCreate(Intent intent);

    void onStartCommand(Intent intent);

    void onTrimMemory(int level);

    void destroy();

    void clearStartTime();

    void handleIntent(Intent intent);

}
