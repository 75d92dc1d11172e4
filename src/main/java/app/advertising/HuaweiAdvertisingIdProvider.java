/*
 * Reads the advertising id through the Huawei identifier client and returns null when no info
 * comes back, the user limits ad tracking, the id is empty, or the lookup throws. Any exception is
 * logged and swallowed, so callers only ever see an id or null.
 */
package app.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.sdk.core.Logger;

public class HuaweiAdvertisingIdProvider implements AdvertisingIdProvider {
    private final Context context;

    public HuaweiAdvertisingIdProvider(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    @WorkerThread
    public String getAdvertisingId() {
        String id = null;

        try {
            AdvertisingIdClient.Info aidInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            // When limit-ad-tracking is on, id stays null even though the client may have returned
            // one, so the setting is honoured.
            if (aidInfo != null && !aidInfo.isLimitAdTrackingEnabled()) {
                id = aidInfo.getId();

                // Ignore empty Advertising Ids
                if (TextUtils.isEmpty(id))
                    id = null;
            }

        } catch (Exception e) {
            Logger.instance.logException("Huawei aid could not be obtained ", e);
        }
        return id;
    }
}
