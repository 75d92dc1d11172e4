package x.c.e.t.v.message

import com.google.protobuf.nano.MessageNano
import java.io.Serializable

interface ProtoMessage : Serializable {
    fun toProto(): MessageNano?

    fun toByteArray(): ByteArray? {
        // toProto may return null, and that value goes to MessageNano.toByteArray as is.
        return MessageNano.toByteArray(toProto())
    }
}
