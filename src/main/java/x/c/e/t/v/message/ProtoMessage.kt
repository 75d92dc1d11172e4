package x.c.e.t.v.message

import i.f.i.a.h_2
import java.io.Serializable

interface ProtoMessage : Serializable {
    fun toProto(): h_2?

    fun toByteArray(): ByteArray? {
        // toProto may return null, and that value goes to h_2.j as is.
        return h_2.j(toProto())
    }
}
