package app.network.downloader

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.KotlinNetworkInternal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RequestSender2<T : ProtobufRequest, R : ProtobufMessage> {

    private val jobs = HashMap<Class<out ProtobufRequest>, Job>()

    fun send(request: ProtobufRequest) {
        val job = GlobalScope.launch {
            KotlinNetworkInternal.send(request, ProtobufMessage::class.java)
        }
        // Keyed by request class, so a second send of the same class replaces the stored job and
        // cancelAll stops reaching the earlier one.
        jobs[request.javaClass] = job
    }

    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }
}
