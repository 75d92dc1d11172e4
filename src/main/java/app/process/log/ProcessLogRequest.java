package app.process.log;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;

public class ProcessLogRequest extends ProtobufRequest {


    private static final long serialVersionUID = 8569445145283393681L;
    private ProcessLogData dataProvider;
    private long endTime;
    private int intervalSeconds;
    private List<ProcessSample> processes;

    public ProcessLogData getDataProvider() {
        return dataProvider;
    }

    public ProcessLogRequest(ProcessLogData dataProvider){
        super();
        this.dataProvider = dataProvider;
        // Holds the data provider's own list, not a copy, so later changes to that list show up
        // when the message is built.
        this.processes = dataProvider.getProcesses();
        this.endTime = dataProvider.getEndTime();
        // The interval is read as milliseconds and truncated to whole seconds, e.g. 90500 becomes
        // 90.
        this.intervalSeconds = (int) (dataProvider.getInterval() / 1000);
    }

    @Override
    public MessageNano getResponseModel() {
        final Messages11.Sample3 message = new Messages11.Sample3();
        Header head = new Header(this);
        message.header = (Messages11.Header) head.createHeader();
        message.timestamp = endTime;
        message.flags = intervalSeconds;
        // Entries follow list order. offset carries CPU milliseconds and length carries alive
        // seconds.
        Messages11.Entry2[] entry = new Messages11.Entry2[processes.size()];
        for(ProcessSample sample: processes){
            Messages11.Entry2 e = new Messages11.Entry2();
            e.name = sample.getPackageName();
            e.offset = sample.getCpuTimeMillis();
            e.length = sample.getAliveTimeSeconds();
            entry[processes.indexOf(sample)] = e;
        }
        message.entries = entry;
        return message;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }




}
