/*
 * Base for serializable protobuf requests that carry timeouts, a response flag and a server
 * configuration. serverConf is set by calling the abstract createServerConf during construction,
 * before subclass properties are initialised, so implementations must not read their own fields
 * there. Subclasses override getResponseModel or createSuspendableProtoObject. communicate
 * delegates to createSuspendableProtoObject, and both getResponseModel and
 * createSuspendableProtoObject default to null.
 */
package app.net.message

import app.net.codec.AbstractServerConf
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

abstract class ProtobufRequest : Serializable {
    var readTimeout = 0
    var connectionTimeout = 0
    var isResponseEnabled = true
    var serverConf: AbstractServerConf = createServerConf()

    open fun getResponseModel(): MessageNano? { // Default implementation - overwrite if needed
        return null
    }

    // Suspending variant of getResponseModel: the model that createSuspendableProtoObject builds
    open suspend fun communicate(): MessageNano? {
        return createSuspendableProtoObject()
    }

    open suspend fun createSuspendableProtoObject(): MessageNano? = null

    abstract fun createServerConf() : app.net.codec.AbstractServerConf

    override fun toString(): String {
        return "ProtobufRequest{" +
                "communicationType=" +
                ", readTimeout=" + readTimeout +
                ", connectionTimeout=" + connectionTimeout +
                ", response=" + isResponseEnabled +
                ", serverConf=" + createServerConf().javaClass.simpleName +
                '}'
    }

    companion object {
        private const val serialVersionUID = 4936415534303083475L
    }
}
