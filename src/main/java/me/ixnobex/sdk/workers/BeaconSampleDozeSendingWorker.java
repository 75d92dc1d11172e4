/*
 * Sends stored beacons to the server, one SampleBeaconsRequest per round, inside a WorkManager
 * job. startWork installs a BeaconSendListener and sends the first round. Each success logs the
 * batch size and starts another round from the store, and the job succeeds once trySendBeacons
 * finds nothing. A failed send puts its payloads back into the store and fails the job.
 * resultFuture is the state shared by these callbacks, and stop() follows each completion.
 */
package me.ixnobex.sdk.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.stats.EventLogger;

import beaconapi.SampleBeaconsRequest;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import listeners.BeaconSendListener;

import me.ixnobex.sdk.model.IBeacon;
import me.ixnobex.sdk.util.Log;

import network.NetworkClient;

import payloads.BeaconPayload;

import storage.BeaconStore;
import storage.LocalBeaconStore;

public class BeaconSampleDozeSendingWorker extends ListenableWorker {

    public NetworkClient sender;

    public BeaconStore beaconStore;

    /**
     * Created per startWork and completed only from the listener or from the empty-store branch.
     */
    public SettableFuture<Result> resultFuture;

    public BeaconSampleDozeSendingWorker(@NonNull Context appContext,
                                              @NonNull WorkerParameters params) {

        super(appContext, params);
        sender = new NetworkClient();
        beaconStore = new LocalBeaconStore(appContext);
    }

    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    public ListenableFuture<Result> startWork() {
        Log.dToSd("BeaconSampleDozeSendingWorker.txt", "start Work");
        resultFuture = SettableFuture.create();
        sender.setBeaconSendListener(new BeaconSendListener() {
            @Override
            public void onSendStarted(List<BeaconPayload> payloads) {
            }

            @Override
            public void onSendSuccess(List<BeaconPayload> payloads) {
                Log.dToSd("BeaconSampleDozeSendingWorker.txt", "send success");
                // Both counters receive the size of the batch just confirmed.
                EventLogger.getInstance().logValue("send_beacons_success", payloads.size());
                EventLogger.getInstance().logCount("send_beacons_success_sum", payloads.size());
                // Each success starts the next round; the chain ends only when the store returns
                // no beacons or a send fails.
                if(!trySendBeacons()) {
                    resultFuture.set(Result.success());
                    stop();
                }
            }

            @Override
            public void onSendFailed(List<BeaconPayload> payloads) {
                Log.dToSd("BeaconSampleDozeSendingWorker.txt", "send Fail");
                // unsent beacons go back to the store
                beaconStore.putBack(payloads);
                EventLogger.getInstance().logValue("send_beacons_failed", payloads.size());
                EventLogger.getInstance().logCount("send_beacons_fail_sum", payloads.size());
                // One failed round fails the whole job.
                resultFuture.set(Result.failure());
                stop();
            }

            @Override
            public void onSendFinished(List<BeaconPayload> payloads) {
            }
        });
        // The listener is set before this call so the first round's outcome has a handler.
        if(!trySendBeacons()) {
            resultFuture.set(Result.success());
            stop();
        }
        return resultFuture;
    }

    public final boolean trySendBeacons() {
        List<IBeacon> sameNotBleBeacons = beaconStore.getBeacons(true);
        // An empty list returns false so startWork or onSendSuccess can finish with success;
        // otherwise every IBeacon is wrapped in a BeaconPayload and all go in one request, e.g.
        // three stored beacons become one request of three payloads.
        if(sameNotBleBeacons.size() > 0) {
            List<BeaconPayload> payloadList = new ArrayList<>();
            for (IBeacon beacon : sameNotBleBeacons) {
                payloadList.add(new BeaconPayload(beacon));
            }
            SampleBeaconsRequest sampleBeaconsRequest = new SampleBeaconsRequest(payloadList);
            Log.dToSd("BeaconSampleDozeSendingWorker.txt", "sending");
            sender.send(sampleBeaconsRequest);
            return true;
        } else {
            Log.dToSd("BeaconSampleDozeSendingWorker.txt", "nothing to send");
            return false;
        }
    }
}
