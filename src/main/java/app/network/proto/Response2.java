/*
 * Base for reply objects that are created empty and then filled in place by parseFrom from a
 * frame's raw protobuf bytes.
 */
package app.network.proto;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.Serializable;

public abstract class Response2 implements Serializable {
    private static final long serialVersionUID = -3591435943909808049L;

    public abstract void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException;
}
