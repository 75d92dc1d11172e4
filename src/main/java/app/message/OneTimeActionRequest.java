/*
 * Bundles up to three sub-requests into one CacheIndex protobuf: a gamification request, a
 * total-km message and a ticket city request. Each model is set on its own.
 * createSuspendableProtoObject adds only the models that are non-null, so any subset, including
 * none, can be sent. The request is paired with a KafkaHeaderCodec server configuration.
 */
package app.message;

import androidx.annotation.NonNull;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaHeaderCodec;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages12.CacheIndex;
import app.proto.messages2.Messages12.CacheSyncReadSpec;
import app.proto.messages2.Messages12.CacheSyncTrimSpec;
import app.proto.messages2.Messages12.CacheSyncWriteSpec;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OneTimeActionRequest extends ProtobufRequest {
    private static final long serialVersionUID = 2845428402451121433L;

    private GamificationSectionPoiRequest modelGamification;
    private TicketCityRequest modelTickets;
    private TotalLocalMessage modelTotalKm;

    public void setModelTickets(TicketCityRequest modelTickets) {
        this.modelTickets = modelTickets;
    }

    public void setModelTotalKm(TotalLocalMessage modelTotalKm) {
        this.modelTotalKm = modelTotalKm;
    }

    @Override
    @Nullable
    public Object createSuspendableProtoObject(@NotNull Continuation<? super MessageNano> completion) {
        // The completion continuation is never used; the CacheIndex is built and returned
        // directly.
        CacheIndex index = new CacheIndex();
        // Each field is read once into a local before its null check, so the check and the later
        // call see the same reference.
        GamificationSectionPoiRequest gamificationModel = this.modelGamification;
        if (gamificationModel != null) {
            // The gamification model fills syncReadSpec, the total km model fills syncWriteSpec
            // and the tickets model fills syncTrimSpec. A null model leaves its slot unset.
            index.syncReadSpec = (CacheSyncReadSpec) gamificationModel.toMessage();
        }
        TotalLocalMessage totalKmModel = this.modelTotalKm;
        if (totalKmModel != null) {
            index.syncWriteSpec = (CacheSyncWriteSpec) totalKmModel.toProto();
        }
        TicketCityRequest ticketsModel = this.modelTickets;
        if (ticketsModel != null) {
            index.syncTrimSpec = (CacheSyncTrimSpec) ticketsModel.toMessage();
        }
        return index;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaHeaderCodec();
    }

    @Override
    public String toString() {
        // Lists the gamification and total km models, each rendered through its own toString.
        return "OneTimeActionRequest{modelGamification=" + this.modelGamification + "modelTotalKm=" + this.modelTotalKm + "}";
    }

    public GamificationSectionPoiRequest getModelGamification() {
        return this.modelGamification;
    }

    public TicketCityRequest getModelTickets() {
        return this.modelTickets;
    }

    public TotalLocalMessage getModelTotalKm() {
        return this.modelTotalKm;
    }

    public void setModelGamification(GamificationSectionPoiRequest aModelGamification) {
        this.modelGamification = aModelGamification;
    }
}
