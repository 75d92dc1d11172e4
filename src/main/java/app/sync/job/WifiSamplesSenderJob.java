package app.sync.job;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.beacon.sender.MessageSendListener;
import app.data.repository.DataRepository;
import app.net.request.MessagesRequest;
import app.network.proto.MessageType;
import app.network.proto.NetworkService;
import app.network.proto.Request2;
import app.network.proto.Response2;
import app.proto.nano.Messages;
import app.storage.model.RawDataUniqueHashModel;
import app.storage.model.StorageKeys;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.Log;

import org.koin.java.KoinJavaComponent;

/**
 * Sends the stored Wi-Fi samples in one batch. The samples are removed only once the server has
 * answered; after a failed send they stay for the next run.
 */
public class WifiSamplesSenderJob extends IJob
{
    private Context context;
    private NetworkService networkService;
    private JobResultListener resultListener;
    private Lazy<DataRepository> repository = KoinJavaComponent.inject(DataRepository.class);
    private List<RawDataUniqueHashModel> sentSamples = new ArrayList<>();

    private MessageSendListener responseListener = new MessageSendListener()
    {
        @Override
        public void onSendFailed(MessageType msgtype)
        {
            if (msgtype.equals(MessageType.WIFI_SAMPLE_REQUEST))
            {
                Log.d("IJob WifiSamplesSender -onSendFail");
                resultListener.onJobFinished();
            }
        }

        @Override
        public void onMessageResult(MessageType msgtype, Response2 response, Request2 request)
        {
            if (msgtype.equals(MessageType.WIFI_SAMPLE_RESPONSE))
            {
                Log.d("IJob WifiSamplesSender -onSendSuccess " + sentSamples.size());
                repository.getValue().deleteUniqueHashCollection(sentSamples);
                resultListener.onJobFinished();
            }
        }
    };

    public WifiSamplesSenderJob(Context context, JobResultListener resultListener, NetworkService networkService)
    {
        this.context = context;
        this.resultListener = resultListener;
        this.networkService = networkService;

        this.networkService.addStatusListener(responseListener);
    }

    @Override
    public void start()
    {
        sentSamples = repository.getValue().getRawDataUniqueHashDao().getByType(StorageKeys.WIF_KEY);
        List<Messages.Observation> observations = new ArrayList<>();
        for (RawDataUniqueHashModel sample : sentSamples)
        {
            try
            {
                observations.add(MessageNano.mergeFrom(new Messages.Observation(), sample.getData()));
            }
            catch (InvalidProtocolBufferNanoException e)
            {
                Log.e(e);
            }
        }
        if (observations.isEmpty())
        {
            Log.d("IJob WifiSamplesSender nothing to do");
            resultListener.onJobFinished();
        }
        else
        {
            networkService.send(new MessagesRequest(observations));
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
