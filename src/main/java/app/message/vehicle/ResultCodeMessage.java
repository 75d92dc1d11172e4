/*
 * Decodes a response whose only content is a status code: the integer value of an IntValueRecord
 * lands in the public resultCode field, which stays 0 until parsing.
 */
package app.message.vehicle;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages8.IntValueRecord;
/**
 * Rezultací commandu musí být kód stavu.
 */
public class ResultCodeMessage extends ProtobufMessage
{
    /**
     * Default result.
     */
    public int resultCode = 0;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        resultCode = IntValueRecord.parseFrom(buffer).value;
    }
}
