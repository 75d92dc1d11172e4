/*
 * Drains stored analytics to the server in batches as a WorkManager job. startWork installs a
 * response listener on its NetworkClient and sends the first batch. Each successful response
 * removes the sent records from the store and starts the next batch, so requests go out one after
 * another until the store yields none. The shared resultFuture is completed with success when
 * nothing is left, or with failure on a failed request or a non-zero status, and stop() follows
 * each completion.
 */
package me.ixnobex.sdk.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import analytics.AnalyticsStore;
import app.stats.EventLogger;

import analyticsapi.AnalyticsRequest;
import analyticsapi.AnalyticsResponse;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import listeners.ResponseListener;

import me.ixnobex.sdk.util.Log;

import network.MessageType;
import network.NetworkClient;
import network.Request;
import network.Response;

public class AnalyticsSendingWorker extends ListenableWorker {

    /**
     * Its response listener is replaced on each startWork, and callbacks are filtered by
     * MessageType only.
     */
    public NetworkClient sender;

    public AnalyticsStore analyticsStore;

    /**
     * Created anew in each startWork and returned to WorkManager; it is completed from the
     * listener callbacks, or directly when the first batch is empty.
     */
    public SettableFuture<Result> resultFuture;

    public AnalyticsSendingWorker(@NonNull Context appContext,
                                  @NonNull WorkerParameters params) {

        super(appContext, params);
        sender = new NetworkClient();
        analyticsStore = AnalyticsStore.getInstance(appContext);
    }

    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    public ListenableFuture<Result> startWork() {
        Log.d("AnalyticsSendingWorker startWork");
        resultFuture = SettableFuture.create();
        Log.dToSd("analytics.txt", "AnalyticsSendingWorker startWork");
        sender.setResponseListener(new ResponseListener() {
            @Override
            public void onRequestFailed(MessageType type) {
                // Failures of other message types are ignored and leave the future pending.
                if(type.equals(MessageType.ANALYTICS_REQUEST)) {
                    resultFuture.set(Result.failure());
                    stop();
                }
            }

            @Override
            public void onResponse(MessageType type, Response a, Request b) {
                if(type.equals(MessageType.ANALYTICS_RESPONSE)) {
                    AnalyticsResponse response = (AnalyticsResponse)a;
                    AnalyticsRequest request = (AnalyticsRequest)b;
                    // Status 0 counts as success; any other value fails the whole job, and that
                    // batch stays in the store because removeAnalytics runs only on this branch.
                    if(response.getStatus() == 0) {
                        // The sent batch is removed before sendAnalytics reads the store again, so
                        // the next read happens after the removal.
                        analyticsStore.removeAnalytics(request.getAnalytics());
                        Log.d("AnalyticsSendingWorker onSendSuccess sending");
                        if(!sendAnalytics()) {
                            Log.d("AnalyticsSendingWorker onSendSuccess nothing to send");
                            resultFuture.set(Result.success());
                            stop();
                        }
                    } else {
                        Log.d("AnalyticsSendingWorker sending failed status " + response.getStatus());
                        resultFuture.set(Result.failure());
                        stop();
                    }
                }
            }
        });
        Log.d("AnalyticsSendingWorker sending");
        // The listener is installed before this first send so its reply already has a handler.
        if(!sendAnalytics()) {
            Log.d("AnalyticsSendingWorker nothing to send");
            resultFuture.set(Result.success());
            stop();
        }
        return resultFuture;

    }

    /**
     * Returns false on an empty batch so the caller completes the job with success; true means a
     * request is in flight and the listener will complete the job.
     */
    @SuppressLint("RestrictedApi")
    public final boolean sendAnalytics() {
        EventLogger.getInstance().flush();
        List analyticsToSend = analyticsStore.getAnalytics(100);
        Log.d("AnalyticsSendingWorker analyticsToSend "+analyticsToSend.size());
        if(analyticsToSend.size() == 0) {
            return false;
        }
        AnalyticsRequest analyticData = new AnalyticsRequest(analyticsToSend);
        sender.send(analyticData);
        return true;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d("AnalyticsSendingWorker stopped");
        Log.dToSd("analytics.txt", "AnalyticsSendingWorker onStopped");
    }
}
