package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import app.roadservice.model.ProtocolVersion;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * The driver's rating of a motorway section: when it entered and left, the rest areas (MOPs) on
 * it, the survey number and version. The body is the one app/message/SHSetSurveyRequestMessage
 * builds; the answer is SurveyResponse.
 */
public class SurveyMessage extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private long inTimestamp;
    private long outTimestamp;
    private int surveyNumber;
    private ProtocolVersion version = ProtocolVersion.UNKNOWN;
    private List<Coordinates> mops = new ArrayList<>();

    public void setInTimestamp(long inTimestamp) {
        this.inTimestamp = inTimestamp;
    }

    public void setOutTimestamp(long outTimestamp) {
        this.outTimestamp = outTimestamp;
    }

    public void setSurveyNumber(int surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public void setVersion(ProtocolVersion version) {
        this.version = version;
    }

    public void setMops(List<Coordinates> mops) {
        this.mops = mops;
    }

    /**
     * Runs on the task's own thread, so the header (which may fetch a token) is awaited here.
     */
    @Override
    public MessageNano createProtobufObject() {
        Messages12.Batch6 survey = new Messages12.Batch6();
        try {
            survey.header = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        survey.firstId = inTimestamp;
        survey.lastId = outTimestamp;
        survey.items = new Messages12.Detail[mops.size()];
        for (int i = 0; i < mops.size(); i++) {
            survey.items[i] = (Messages12.Detail) mops.get(i).toProtoPosition();
        }
        survey.priority = version.value();
        survey.count = surveyNumber;
        return survey;
    }
}
