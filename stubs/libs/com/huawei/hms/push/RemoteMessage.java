// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): a push message.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;
    private final int mTtl;
    private final long mSentTime;

    /** ttl in seconds, sentTime in milliseconds since the epoch. */
    public RemoteMessage(Map<String, String> data, int ttl, long sentTime) {
        mData = data == null ? new HashMap<String, String>() : data;
        mTtl = ttl;
        mSentTime = sentTime;
    }

    public Map<String, String> getDataOfMap() {
        return mData;
    }

    public int getTtl() {
        return mTtl;
    }

    public long getSentTime() {
        return mSentTime;
    }
}
