/*
 * Decodes a GroupList protobuf into AreaMapData items, one per Group, exposed through getItems.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.map.AreaMapData;
import app.proto.messages2.MessageTypes.Group;
import app.proto.messages2.MessageTypes.GroupList;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class BoundingBoxListResponseMessage extends ProtobufMessage
{
    private List<AreaMapData> items = new ArrayList<>();

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        final GroupList groups = GroupList.parseFrom(bytes);
        // Clearing first makes a second parse replace the items instead of appending to them.
        this.items.clear();

        // Items keep the wire order of the groups.
        for (final Group group : groups.groups)
            this.items.add(new AreaMapData(group));
    }

    public List<AreaMapData> getItems()
    {
        return this.items;
    }
}
