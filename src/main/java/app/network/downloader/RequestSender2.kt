package app.network.downloader

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.KotlinNetworkInternal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RequestSender2<T : ProtobufRequest, R : ProtobufMessage> {

    private val jobs = HashMap<Class<out ProtobufRequest>, Job>()
    private val replacedJobs = ArrayList<Job>()

    fun send(request: ProtobufRequest) {
        val job = GlobalScope.launch {
            KotlinNetworkInternal.send(request, ProtobufMessage::class.java)
        }
        // Keyed by request class; a job replaced by a later send of the same class is kept in
        // replacedJobs so cancelAll still reaches the earlier one.
        replacedJobs.removeAll { it.isCompleted }
        jobs.put(request.javaClass, job)?.let { replacedJobs.add(it) }
    }

    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        replacedJobs.forEach { it.cancel() }
        replacedJobs.clear()
    }
}
