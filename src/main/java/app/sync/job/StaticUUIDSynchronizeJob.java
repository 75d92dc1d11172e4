package app.sync.job;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;

import app.beacon.sender.MessageSendListener;
import app.checksum.Crc32Util;
import app.data.repository.DataRepository;
import app.net.request.CrcRequest;
import app.net.request.PartnersBeaconsResponse;
import app.network.proto.MessageType;
import app.network.proto.NetworkService;
import app.network.proto.Request2;
import app.network.proto.Response2;
import app.proto.nano.Messages;
import app.storage.model.RawDataModel;
import app.storage.model.StorageKeys;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.Log;

import org.koin.java.KoinJavaComponent;

/**
 * Fetches the partner beacon list at most once a day. The checksum of the list held is sent, and
 * the list that comes back replaces the stored one.
 */
public class StaticUUIDSynchronizeJob extends IJob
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
            if (msgtype.equals(MessageType.PARTNER_BEACONS_REQUEST))
            {
                Log.d("IJob StaticUUIDSynchronize -onSendFail");
                resultListener.onJobFinished();
            }
        }

        @Override
        public void onMessageResult(MessageType msgtype, Response2 response, Request2 request)
        {
            if (msgtype.equals(MessageType.PARTNER_BEACONS_RESPONSE))
            {
                Pref.getPreferences(context).setLong(PrefType.LAST_UIDS_SYNCHRONIZE, System.currentTimeMillis());
                Messages.Section section = new Messages.Section();
                section.blocks = ((PartnersBeaconsResponse) response).getPartners();
                byte[] data = MessageNano.toByteArray(section);
                Log.d("IJob StaticUUIDSynchronize -onSendSuccess partners: " + section.blocks.length);
                repository.getValue().replace(new RawDataModel(StorageKeys.P_UUIDS_KEY, System.currentTimeMillis(), Crc32Util.INSTANCE.computeCrc(data), data));
                resultListener.onJobFinished();
            }
        }
    };

    public StaticUUIDSynchronizeJob(Context context, JobResultListener resultListener, NetworkService networkService)
    {
        this.context = context;
        this.resultListener = resultListener;
        this.networkService = networkService;

        this.networkService.addStatusListener(responseListener);
    }

    @Override
    public void start()
    {
        long lastSync = Pref.getPreferences(context).getLong(PrefType.LAST_UIDS_SYNCHRONIZE);
        if (System.currentTimeMillis() - lastSync > TimeUnit.DAYS.toMillis(1))
        {
            // The checksum of the list held; 0 when none is stored yet.
            RawDataModel held = repository.getValue().getLocalStorage().getFirstByType(StorageKeys.P_UUIDS_KEY);
            networkService.send(new CrcRequest(held == null ? 0 : (int) held.getHash()));
        }
        else
        {
            Log.d("IJob StaticUUIDSynchronize nothing to do");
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
