/*
 * Pairs a user speed with a status code and encodes them as a Pair2 protobuf, either as a message
 * or as raw bytes.
 */
package app.message;

import app.proto.messages2.Records.Pair2;
import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

public class UserSpeedStatus implements Serializable
{
	private static final long serialVersionUID = 1867047867844761842L;
	private int status;
	private int userSpeed;
    
    public UserSpeedStatus(int userSpeed, int status) {
        this.userSpeed = userSpeed;
        this.status = status;
    }
    
	public MessageNano toProto() {
        Pair2 pair = new Pair2();
        // userSpeed goes into first and status into second, in the same order as the constructor
        // arguments.
        pair.first = userSpeed;
        pair.second = status;
        return pair;
    }

	public int getStatus() {
		return status;
	}

	public int getUserSpeed() {
		return userSpeed;
	}

	/**
	 * Encodes the Pair2 that toProto builds.
	 */
	public byte[] toByteArray() {
        return MessageNano.toByteArray(toProto());
	}
}
