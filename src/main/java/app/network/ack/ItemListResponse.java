/*
 * Decodes a server list of annotations into user-defined places and exposes them through the
 * PlacesProvider interface, mapping each node with ModelMapper.
 */
package app.network.ack;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import app.net.message.ProtobufMessage;
import app.home.data.PlacesProvider;
import app.home.data.UserDefinedPlace;
import app.model.mapper.ModelMapper;
import app.proto.messages2.Messages3;

public class ItemListResponse extends ProtobufMessage implements PlacesProvider {
    private static final long serialVersionUID = -2238047769365848190L;

    private List<UserDefinedPlace> items = new ArrayList<>();

    @Override
    public List<UserDefinedPlace> getUserPlaces() {
        // Returns the live list that parsing fills, not a copy.
        return items;
    }

    @Override
    public void parseFrom4(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Messages3.NodeList2 serverItemList = Messages3.NodeList2.parseFromBytes(bytes);

        // Nodes are appended without clearing first, so parsing twice on one instance holds both
        // batches.
        for (Messages3.Annotation item : serverItemList.nodes) {
            items.add(ModelMapper.toUserDefinedPlace(item));
        }
    }
}
