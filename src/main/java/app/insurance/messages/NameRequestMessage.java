/*
 * Sends a first and last name to the server. getResponseModel puts a client header and the two
 * names into an Envelope3, and createServerConf selects the YuServerHeader configuration.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13;

import com.google.protobuf.nano.MessageNano;

public class NameRequestMessage extends ProtobufRequest {
	private static final long serialVersionUID = 2524425410141007326L;

	private String firstName;
	private String lastName;

	public NameRequestMessage(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	public MessageNano getResponseModel() {
		Messages13.Envelope3 string = new Messages13.Envelope3();
		string.header = (Messages13.ClientInfo) new Header(this).createHeader();

		// The first name goes to subject and the last name to body, as given, with no checks or
		// trimming.
		string.subject = this.firstName;
		string.body = this.lastName;
		return string;
	}

	@NonNull
	@Override
	public AbstractServerConf createServerConf() {
		return new YuServerHeader();
	}
}
