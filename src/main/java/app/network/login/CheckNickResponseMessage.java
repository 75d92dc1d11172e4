/*
 * Decodes a reply that carries a status code and a list of strings. The code becomes a NickStatus,
 * and the strings are copied into a new list of nicknames. Both getters return null until
 * parseFrom4 has run.
 */
package app.network.login;

import app.account.NickStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckNickResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 6674105731617181822L;
	private NickStatus status;
	private List<String> nicknames;

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {
		MessageTypes2.StringListMessage message = MessageTypes2.StringListMessage.parseFrom(data);
		status = NickStatus.valueOf(message.code);
		// A new list is built on every parse, so a second call replaces the earlier nicknames
		// instead of appending to them. An empty values array gives an empty list.
		nicknames = new ArrayList<String>();
		Collections.addAll(nicknames, message.values);
	}

	public NickStatus getStatus() {
		return status;
	}

	public List<String> getNicknames() {
		return nicknames;
	}

	@Override
	public String toString() {
		return "CheckNickResponseMessage{" + "nickStatus=" + status + ", nicknames=" + nicknames + '}';
	}

}
