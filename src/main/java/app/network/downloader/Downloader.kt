/*
 * Sends protobuf requests on coroutines, retries them after delays given in seconds, and reports
 * each outcome to a listener, through the Handler when one is set. Each request class has one
 * tracked job and one retry counter. send or sendWithDelays cancels the earlier job, resets the
 * counter and calls launchSend, which waits, sends through KotlinNetworkInternal, and then on
 * returnDispatcher routes the result to retry, handleError or deliverSuccess. retry and
 * handleError raise the counter and relaunch until their delay list runs out, then deliver a
 * failure, and every deliver method resets the counter. Builder reads the accepted response
 * classes from the listener's generic interfaces.
 */
package app.network.downloader

import android.os.Handler
import android.util.Log
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment
import app.net.message.PassthroughMessage
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.KotlinNetworkInternal
import app.message.GeneralExceptionResponseMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.utils.kotlin.UncaughtCoroutineException
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Prosta wysyłka requestów.
 * Można ustawić `delays` czyli opóźnienia między wysyłkami tego samego requesta.
 * Natępnie gdy wykorzystamy całą listę `delays` to wywoła `onNetworkFail`
 */
class Downloader<in R : ProtobufRequest, out T : ProtobufMessage> private constructor(

    private val responseClasses: HashSet<out Class<out ProtobufMessage>>,

    private val listener: Listener<R, T>,

    private val delays: IntArray,

    private val customErrorDelays: IntArray?,

    private val returnHandler: Handler?,

    private val returnDispatcher: CoroutineDispatcher,

    private val acceptAll: Boolean,

    ) : RequestSender {

    /**
     * Słownik, gdzie dla klasy requesta trzymamy aktualny retry
     */
    private val retryCounts: MutableMap<Class<out ProtobufRequest>, Int> = ConcurrentHashMap()

    /**
     * Requesty, dla których wyniki nie są przekazywane do listenera
     */
    private val cancelledRequests: HashSet<Class<out ProtobufRequest>> = HashSet()

    /**
     * Opóźnienia tych samych requestów
     */
    private val customDelays: HashMap<Class<out ProtobufRequest>, IntArray> = HashMap()

    /**
     * Przechowywanie jobów
     */
    private val jobs: MutableMap<Class<out ProtobufRequest>, Job> = ConcurrentHashMap()

    private val logger = ConsoleFileTagLogger("Downloader", "pelnodex-log.txt")

    /**
     * Reports an error or unexpected response. The elvis fallback runs only when returnHandler is
     * null, because post returns a non-null Boolean, so with a handler the listener is called only
     * through the posted block.
     */
    private fun deliverCustomError(
        request: @UnsafeVariance R,
        response: ProtobufMessage?
    ) {
        if (cancelledRequests.contains(request.javaClass)) return

        retryCounts[request.javaClass] = 0

        returnHandler?.post {
            listener.onCustomError(request, response)
        } ?: listener.onCustomError(request, response)

        // GeneralExceptionResponseMessage responses also get their error code name and text
        // written to the file logger and logcat.
        if (response is GeneralExceptionResponseMessage) {
            logger.writeDebug("GeneralExceptionResponseMessage - ${response.errorCode.name} - ${response.errorCode.error}, request: ${request.javaClass.simpleName}")
            Log.d("GeneralExceptionResponseMessage - ${response.errorCode.name} - ${response.errorCode.error}", request.javaClass.simpleName)
        }
    }

    private fun deliverNetworkFail(request: @UnsafeVariance R) {
        if (cancelledRequests.contains(request.javaClass)) return

        retryCounts[request.javaClass] = 0

        returnHandler?.post {
            listener.onNetworkFail(request)
        } ?: listener.onNetworkFail(request)
    }

    /**
     * The response is cast to T without a check; launchSend has already filtered it against
     * responseClasses unless acceptAll is set.
     */
    private fun deliverSuccess(request: @UnsafeVariance R, response: ProtobufMessage) {
        if (cancelledRequests.contains(request.javaClass)) return

        retryCounts[request.javaClass] = 0

        returnHandler?.post {
            listener.onSuccess(
                request,
                response as @UnsafeVariance T
            )
        } ?: listener.onSuccess(request, response as @UnsafeVariance T)
    }

    /**
     * With customErrorDelays [2, 4, 8], counter 0 resends after 2 s and counter 1 after 4 s, and
     * counter 2 (size - 1) delivers the custom error, so the last entry is never waited on.
     * Without customErrorDelays the error is delivered at once.
     */
    private fun handleError(request: ProtobufRequest, errorResponse: ProtobufMessage?) {
        if (customErrorDelays != null) {
            // The counter entry always exists because send and sendWithDelays set it to 0 before
            // the first launch.
            val retryNumber = retryCounts[request.javaClass]!!
            if (retryNumber >= customErrorDelays.size - 1) {
                deliverCustomError(request as R, errorResponse)
            } else {
                val delay = customErrorDelays[retryNumber]

                retryCounts[request.javaClass] = retryNumber + 1

                // The resend passes isCustomError true and the error response, so an
                // ExtendedListener gets onDelayedError; isCustomDelay stays false, so a later
                // empty response uses the builder delays while the same counter keeps rising.
                launchSend(request, delay * 1000L, true, response = errorResponse)
            }
        } else {
            deliverCustomError(request as R, errorResponse)
        }
    }

    /**
     * Handles a send that returned neither a response nor an error response. It uses the delays
     * stored for the class by sendWithDelays when isCustomDelay is set, and otherwise the builder
     * delays. With the default [5] the first empty response fails at once.
     */
    private fun retry(request: ProtobufRequest, isCustomDelay: Boolean) {
        val retryNumber = retryCounts[request.javaClass]!!

        if (isCustomDelay) {
            // If no custom delays were stored for this class, the request fails with no retry.
            val delays = customDelays[request.javaClass]
                ?: return deliverNetworkFail(request as R)

            if (retryNumber >= delays.size - 1) {
                deliverNetworkFail(request as R)
            } else {
                val delay = delays[retryNumber]

                retryCounts[request.javaClass] = retryNumber + 1

                launchSend(request, delay * 1000L, isCustomDelay = true)
            }
        } else {
            if (retryNumber >= delays.size - 1) {
                deliverNetworkFail(request as R)
            } else {
                val delay = delays[retryNumber]

                retryCounts[request.javaClass] = retryNumber + 1

                launchSend(request, delay * 1000L)
            }
        }
    }

    /**
     * Each call builds its own scope with a SupervisorJob, so jobs for different request classes
     * do not cancel each other. Retries call this again from inside the finishing coroutine, and
     * the new job replaces the map entry.
     */
    private fun launchSend(
        request: ProtobufRequest,
        requestDelay: Long = 0L,
        isCustomError: Boolean = false,
        isCustomDelay: Boolean = false,
        response: ProtobufMessage? = null,
    ) {
        // The UncaughtCoroutineException is created here, so its stack trace records where
        // launchSend was called and can be attached to a later crash.
        val job = CoroutineScope(SupervisorJob() + Dispatchers.IO + ExceptionStackMerger(startException = UncaughtCoroutineException())).launch {
            if (requestDelay > 0L) {
                delay(requestDelay)

                // These callbacks run only on relaunches with a delay, only for an
                // ExtendedListener, and on Dispatchers.IO rather than through returnDispatcher or
                // the handler.
                if (listener is ExtendedListener<*, *>) {
                    if (isCustomError) {
                        (listener as ExtendedListener<R, T>).onDelayedError(request as R, response)
                    } else {
                        (listener as ExtendedListener<R, *>).onDelayedRequest(request as R)
                    }
                }
            }

            val networkResponse = withContext(Dispatchers.IO) {
                KotlinNetworkInternal.send(
                    request,
                    ProtobufMessage::class.java
                )
            }

            withContext(returnDispatcher) {

                // A job cancelled during the network call by a newer send, cancelAll or
                // uninitialize drops its result, so no callback and no retry follow.
                if (!isActive) return@withContext

                val message = networkResponse.response
                val errorResponse = networkResponse.errorResponse

                // If both fields are null, retry. An error response alone goes to handleError. A
                // message of an accepted class, or any message with acceptAll, succeeds. Any other
                // message goes to handleError as the error payload, even when an error response is
                // also present.
                if (message == null && errorResponse == null) {
                    retry(request, isCustomDelay)
                } else if (errorResponse != null && message == null) {
                    handleError(request, errorResponse)
                } else if (
                    (message!!.javaClass in responseClasses) || (acceptAll)
                ) {
                    deliverSuccess(request as R, message)
                } else {
                    handleError(request, message)
                }

            }
        }

        jobs[request.javaClass] = job
    }

    /**
     * Only the latest request of a class can deliver, since the earlier job is cancelled and its
     * result dropped by the isActive check.
     */
    override fun send(request: ProtobufRequest) {
        val job = jobs[request.javaClass]

        if (job != null) {
            job.cancel()
        }

        retryCounts[request.javaClass] = 0

        this.launchSend(request)
    }

    /**
     * Entries stay in jobs, so a later send cancels the finished job again, which has no effect.
     */
    override fun cancelAll() {
        for ((_, value) in jobs) {
            value.cancel()
        }
    }

    override fun uninitialize() {
        for ((_, value) in jobs) {
            value.cancel()
        }

        jobs.clear()
    }

    /**
     * Stored delays stay for this class until replaced. sendWithDelays(req, 2, 10) retries once
     * after 2 s and then fails on the next empty response.
     */
    fun sendWithDelays(request: ProtobufRequest, vararg delays: Int) {
        customDelays[request.javaClass] = delays

        val job = jobs[request.javaClass]

        if (job != null) {
            job.cancel()
        }

        retryCounts[request.javaClass] = 0

        this.launchSend(request, isCustomDelay = true)
    }

    /**
     * Appends the launch-site stack to an uncaught exception's trace and then rethrows it, so the
     * failure still propagates with both stacks.
     */
    private class ExceptionStackMerger(
        key: CoroutineExceptionHandler.Key = CoroutineExceptionHandler,
        private val startException: UncaughtCoroutineException,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.stackTrace += startException.stackTrace
            throw exception
        }
    }

    class Builder<R : ProtobufRequest, T : ProtobufMessage>(val listener: Listener<R, T>) {

        private val responseClasses = HashSet<Class<out ProtobufMessage>>()

        private var acceptAll = false

        /**
         * A single entry means no retries: the counter starts at 0, which already equals size - 1.
         */
        private var delays = intArrayOf(5)

        private var customErrorDelays: IntArray? = null

        private var returnHandler: Handler? = null

        private var returnDispatcher: CoroutineDispatcher = Dispatchers.Default

        init {
            collectResponseClasses()
        }

        @Suppress("UNCHECKED_CAST")
        private fun collectResponseClasses() {
            // For each generic interface declared by the listener class with two type arguments,
            // it takes the second one when its direct superclass is ProtobufMessage or
            // PassthroughMessage. A deeper subclass is skipped.
            for (type in listener.javaClass.genericInterfaces) {
                var localType = type

                if (localType is ParameterizedType) {
                    if (localType.actualTypeArguments.size == 2) {
                        if ((localType.actualTypeArguments[1] as Class<*>).superclass != ProtobufMessage::class.java &&
                                (localType.actualTypeArguments[1] as Class<*>).superclass != PassthroughMessage::class.java) {
                            continue
                        }

                        responseClasses.add(
                            localType.actualTypeArguments[1] as Class<out ProtobufMessage>
                        )
                    }
                }
            }
        }

        /**
         * The check runs only when AppEnvironment reports the feature disabled; otherwise an empty
         * set builds a downloader where no message succeeds unless acceptAll is set.
         */
        fun build(): Downloader<R, T> {
            if (AppEnvironment.isFeatureDisabled() && responseClasses.isEmpty()) {
                throw IllegalStateException("You must set response classes")
            }

            return Downloader(
                responseClasses,
                listener,
                delays,
                customErrorDelays,
                returnHandler,
                returnDispatcher,
                acceptAll,
            )
        }

        /**
         * Values are seconds; the last value only marks the limit and is never waited on.
         */
        fun withCustomErrorDelays(vararg delays: Int): Builder<R, T> {
            this.customErrorDelays = delays

            return this
        }

        /**
         * Replaces the defaults entirely; as with error delays, the last value only marks when to
         * fail.
         */
        fun withDelays(vararg delays: Int): Builder<R, T> {
            this.delays = delays

            return this
        }

        /**
         * Passing ProtobufMessage itself switches on acceptAll, so any non-null response counts as
         * success.
         */
        fun withResponseClasses(vararg responseClasses: Class<out ProtobufMessage>): Builder<R, T> {
            this.responseClasses.addAll(responseClasses)

            if (responseClasses.contains(ProtobufMessage::class.java)) {
                acceptAll = true
            }

            return this
        }

        fun withDispatcher(dispatcher: CoroutineDispatcher): Builder<R, T> {
            this.returnDispatcher = dispatcher

            return this
        }

        @Deprecated(
            "Bezużyteczne, do wyjebania",
            ReplaceWith("this"),
        )
        /**
         * Ignores the tag and returns the builder unchanged.
         */
        fun withTag(@Suppress("UNUSED_PARAMETER") tag: String): Builder<R, T> =
            this
    }

    interface Listener<in R : ProtobufRequest, out T : ProtobufMessage> {

        fun onSuccess(request: R, response: @UnsafeVariance T)

        fun onNetworkFail(request: R)

        /**
         * Błędna odpowiedź serwera; domyślnie wywołuje [onNetworkFail]
         */
        fun onCustomError(request: R, response: ProtobufMessage?) {
            onNetworkFail(request)
        }
    }

    /**
     * Adds callbacks called before each delayed resend; onDelayedError defaults to doing nothing.
     */
    interface ExtendedListener<in R : ProtobufRequest, out T : ProtobufMessage> : Listener<R, T> {

        fun onDelayedRequest(request: R)

        fun onDelayedError(request: R, response: ProtobufMessage?) {

        }
    }
}
