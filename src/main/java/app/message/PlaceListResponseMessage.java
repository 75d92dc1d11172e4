/*
 * Decodes a Bundle3 protobuf into SearchedPlace items from its nodes and a separate list of label
 * strings, both readable through getters.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.gps.model.SearchedPlace;
import app.proto.messages2.Messages12.Bundle3;
import app.proto.messages2.Messages12.Event3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class PlaceListResponseMessage extends ProtobufMessage
{
	private List<SearchedPlace> items = new ArrayList<>();
	private List<String> names = new ArrayList<>();
	@Override
	public void parseFrom4(final byte[] bytes)
		throws InvalidProtocolBufferNanoException
	{
		// The lists are not cleared first, so parsing twice appends a second set of places and
		// names.
		final Bundle3 response = Bundle3.parseFrom(bytes);
		// Each node becomes a SearchedPlace built with false as its second argument.
		for (final Event3 item : response.nodes)
			this.items.add(new SearchedPlace(item, false));
		// Labels are copied in order into names, separately from items, so the two lists can
		// differ in length.
		for (final String name : response.labels)
			this.names.add(name);
	}

	public List<String> getNames()
	{
		return this.names;
	}

	public List<SearchedPlace> getItems()
	{
		return this.items;
	}

	private static final long serialVersionUID = 5216497538050891681L;
}
