/*
 * Fetches a remote configuration for this app package at most about once a day, stores it
 * encrypted in preferences and calls BeaconHelper.sendRestart when it differs from the stored one.
 * start checks the last sync time and either sends a PackageNameRequest through NetworkService or
 * finishes at once; the reply or failure arrives later on responseListener. The skip path and both
 * callbacks end with resultListener.onJobFinished, which moves the job chain on.
 */
package app.sync.job;

import android.content.Context;

import app.beacon.sender.MessageSendListener;
import app.net.request.NameResponse;
import app.net.request.PackageNameRequest;
import app.network.proto.MessageType;
import app.network.proto.NetworkService;
import app.network.proto.Request2;
import app.network.proto.Response2;
import app.service.BeaconHelper;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.DataEncryptor;
import me.ixnobex.sdk.util.Log;

public class RemoteConfigJob extends IJob
{
    private Context context;
    private NetworkService networkService;
    private JobResultListener resultListener;

    /**
     * Registered with NetworkService in the constructor, so it sees every message type and acts
     * only on the config request and response.
     */
    private MessageSendListener responseListener = new MessageSendListener()
    {
        @Override
        public void onSendFailed(MessageType msgtype)
        {
           if( msgtype.equals(MessageType.CONFIG_REQUEST))
           {
               Log.d("IJob RemoteConfiguration -onSendFail");
               // A failed request still stamps the sync time, so the next attempt waits another
               // day instead of retrying each run.
               Pref.getPreferences(context).setLong(PrefType.LAST_SETTINGS_SYNCHRONIZE, System.currentTimeMillis());
               resultListener.onJobFinished();
           }
        }

        @Override
        public void onMessageResult(MessageType msgtype, Response2 response, Request2 request)
        {
            if (msgtype.equals(MessageType.CONFIG_RESPONSE))
            {
                Pref.getPreferences(context).setLong(PrefType.LAST_SETTINGS_SYNCHRONIZE, System.currentTimeMillis());
                // The response is cast to NameResponse, whose name carries the configuration JSON
                // text.
                NameResponse resp = (NameResponse)response;
                Log.d("IJob RemoteConfiguration -onSendSuccess  " + resp.getName());

                onConfigDownloaded(resp.getName());
            }
        }
    };


    public RemoteConfigJob(Context context, JobResultListener resultListener, NetworkService networkService)
    {
        this.context = context;
        this.resultListener = resultListener;
        this.networkService = networkService;

        this.networkService.addStatusListener(responseListener);

    }

    private void requestConfig()
    {
        PackageNameRequest req = new PackageNameRequest(context.getPackageName());
        networkService.send(req);
    }


    private void onConfigDownloaded(String configJson)
    {
        // An empty payload or one whose hash matches the stored hash is not saved, yet the job
        // still finishes below.
        if( !configJson.isEmpty() && isConfigChanged(configJson))
        {
            String userID = IxnobexStarter.INSTANCE.getUserAgent().getUniqueDeviceDescription();
            if( userID.length() > 0)
            {
                Log.d("IJob RemoteConfiguration - onDownloaded - saving JSON \n" + configJson);

                // The hash is taken from the plain JSON before encryption, so later runs compare
                // plaintext hashes.
                Pref.getPreferences(context).setInt(PrefType.REMOTE_CONF_HASH, configJson.hashCode());

                // The device description is the encryption key, so the stored value is tied to
                // that identifier; nothing is saved when it is empty.
                configJson = DataEncryptor.encryptNew(configJson, userID);
                Pref.getPreferences(context).setString(PrefType.REMOTE_CONF_JSON, configJson);
                BeaconHelper.sendRestart(context);
            }
            else
            {
                Log.d("IJob RemoteConfiguration - onDownloaded - userID is NULL ");

            }
        }

        resultListener.onJobFinished();
    }



    public boolean isConfigChanged(String config)
    {
        // With no stored hash yet, 0 is used as the previous value.
        int oldHash = Pref.getPreferences(context).getInt(PrefType.REMOTE_CONF_HASH, 0);
        int newHash = config.hashCode();

        return oldHash != newHash;
    }

    @Override
    public void start()
    {
        long lastSync = Pref.getPreferences(context).getLong(PrefType.LAST_SETTINGS_SYNCHRONIZE);
        // Requests only when more than one day (86,400,000 ms) has passed since the last stamp: a
        // stamp 25 hours old triggers a request, 23 hours old finishes at once.
        if(System.currentTimeMillis() - lastSync > TimeUnit.DAYS.toMillis(1))
        {
            requestConfig();
        }
        else
        {
            Log.d("IJob RemoteConfiguration nothing to do");
            resultListener.onJobFinished();
        }
    }

    @Override
    public void init()
    {

    }


    @Override
    public void uninit()
    {

    }

    /**
     * The listener is fixed by the constructor; this setter leaves it unchanged.
     */
    @Override
    public void setJobResultListener(JobResultListener jobResultListener)
    {

    }
}
