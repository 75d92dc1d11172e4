package app.sync.job;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;

import app.beacon.sender.MessageSendListener;
import app.checksum.Crc32Util;
import app.data.repository.DataRepository;
import app.net.request.BeaconsResponse;
import app.net.request.UserAgentRequest;
import app.network.proto.MessageType;
import app.network.proto.NetworkService;
import app.network.proto.Request2;
import app.network.proto.Response2;
import app.proto.nano.Messages;
import app.storage.model.RawDataModel;
import app.storage.model.StorageKeys;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.Log;

import org.koin.java.KoinJavaComponent;

/**
 * Fetches the advert campaigns (groups of beacon identifiers) for this user agent at most once a
 * day. The campaigns that come back replace the stored ones.
 */
public class AdvertBeaconsSynchronizeJob extends IJob
{
    private Context context;
    private NetworkService networkService;
    private JobResultListener resultListener;
    private Lazy<DataRepository> repository = KoinJavaComponent.inject(DataRepository.class);

    private MessageSendListener responseListener = new MessageSendListener()
    {
        @Override
        public void onSendFailed(MessageType msgtype)
        {
            if (msgtype.equals(MessageType.GET_ADVERT_BEACONS_SAMPLE_REQUEST))
            {
                Log.d("IJob AdvertBeaconsSynchronize -onSendFail");
                resultListener.onJobFinished();
            }
        }

        @Override
        public void onMessageResult(MessageType msgtype, Response2 response, Request2 request)
        {
            if (msgtype.equals(MessageType.GET_ADVERT_BEACONS_SAMPLE_RESPONSE))
            {
                Pref.getPreferences(context).setLong(PrefType.LAST_ADVERT_UIDS_SYNCHRONIZE, System.currentTimeMillis());
                Messages.Groups groups = new Messages.Groups();
                groups.groups = ((BeaconsResponse) response).getAdvertCampaiagns();
                byte[] data = MessageNano.toByteArray(groups);
                Log.d("IJob AdvertBeaconsSynchronize -onSendSuccess campaigns: " + groups.groups.length);
                repository.getValue().replace(new RawDataModel(StorageKeys.A_UUIDS_KEY, System.currentTimeMillis(), Crc32Util.INSTANCE.computeCrc(data), data));
                resultListener.onJobFinished();
            }
        }
    };

    public AdvertBeaconsSynchronizeJob(Context context, JobResultListener resultListener, NetworkService networkService)
    {
        this.context = context;
        this.resultListener = resultListener;
        this.networkService = networkService;

        this.networkService.addStatusListener(responseListener);
    }

    @Override
    public void start()
    {
        long lastSync = Pref.getPreferences(context).getLong(PrefType.LAST_ADVERT_UIDS_SYNCHRONIZE);
        if (System.currentTimeMillis() - lastSync > TimeUnit.DAYS.toMillis(1))
        {
            networkService.send(new UserAgentRequest(IxnobexStarter.INSTANCE.getUserAgent().getuserAgent()));
        }
        else
        {
            Log.d("IJob AdvertBeaconsSynchronize nothing to do");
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

    @Override
    public void setJobResultListener(JobResultListener jobResultListener)
    {

    }
}
