/*
 * A background IntentService named "MessagingService" whose handler takes each queued intent and
 * does nothing with it.
 */
package pl.lorletix.features.androidauto.messaging

import android.app.IntentService
import android.content.Intent

class AutoMessagingService : IntentService("MessagingService") {
    public override fun onHandleIntent(intent: Intent?) {
    }

}
