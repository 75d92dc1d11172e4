/*
 * Decodes the server's answer to removing a vehicle: the single integer in an IntValueRecord is
 * turned into a ResultCode through ResultCode.invoke, exposed by getStatus and printed by
 * toString.
 */
package app.message.vehicle;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages8.IntValueRecord;
/**
 * Odpověď ze serveru se stavem odebrání vozidla.
 */
public class CukRemoveVehicleResponseMessage extends ProtobufMessage
{
    /**
     * Kód stavu
     */
    private ResultCode status;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        IntValueRecord model = IntValueRecord.parseFrom(buffer);

        // status stays null until this line runs, and toString then prints status=null.
        status = ResultCode.invoke(model.value);
    }


    public ResultCode getStatus()
    {
        return status;
    }


    @Override
    public String toString()
    {
        return "CukRemoveVehicleResponseMessage{" +
                "status=" + status +
                '}';
    }
}
