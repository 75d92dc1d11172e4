package app.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.sdk.core.Logger;

/**
 * Fetches the Google advertising id.
 * It also takes into account the user's limit_ad_tracking setting which has to be respected.
 */
public class GoogleAdvertisingIdProvider implements AdvertisingIdProvider {
    private final Context context;

    public GoogleAdvertisingIdProvider(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    @WorkerThread
    public String getAdvertisingId() {
        String id = null;

        try {
            AdvertisingIdClient.Info aidInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            // The id is read only when the user has not limited ad tracking. Otherwise the result
            // stays null.
            if (aidInfo != null && !aidInfo.isLimitAdTrackingEnabled()) {
                id = aidInfo.getId();

                // Ignore empty Advertising Ids
                if (TextUtils.isEmpty(id))
                    id = null;
            }
        } catch (Exception e) {
            // Any exception from the lookup is logged and becomes a null id instead of reaching
            // the caller.
            Logger.instance.logException("Google aid could not be obtained ", e);
        }
        return id;
    }
}
