/*
 * Decodes a Tag2 protobuf into an app version id, a minimum system version string and an update
 * mode, readable through getters after parseFrom4.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.roadservice.model.UpdateType;
import app.proto.messages2.Messages9.Tag2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class CheckForUpdateResponseMessage extends ProtobufMessage
{
    /**
     * All three stay at Java defaults, zero or null, until parseFrom4 runs.
     */
    private int appVersionId;
    private String minSystemVersion;
    private UpdateType updateMode;

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        final Tag2 response = Tag2.parseFrom(bytes);

        // count and label are copied without presence checks, so absent fields give the protobuf
        // defaults.
        this.appVersionId = response.count;
        this.minSystemVersion = response.label;
        this.updateMode = UpdateType.FORCE_UPDATE;
        // The final updateMode is whatever UpdateType.valueOf returns for the response mode.
        this.updateMode = UpdateType.valueOf(response.getMode());
    }

    public int getAppVersionId()
    {
        return this.appVersionId;
    }

    public String getMinSystemVersion()
    {
        return this.minSystemVersion;
    }

    public UpdateType getUpdateMode()
    {
        return this.updateMode;
    }

    @Override
    public String toString()
    {
        // toString does not include updateMode.
        return "CheckForUpdateResponse{" + "appVersionId=" + this.appVersionId + ", minSystemVersion='" + this.minSystemVersion + '\'' + '}';
    }
}
