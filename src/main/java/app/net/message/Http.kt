/*
 * Fluent builder for a plain HTTP GET whose string body is handed to a ResponseListener. Http.url
 * creates the builder, and withListener and withLifecycle set optional state. get must come last
 * because it reads both. With a lifecycle owner the call runs through lifecycleAsync and its
 * result is handled in then; without one, Fuel's callback API is used. Success passes the body and
 * url to onStatus, and failure passes the error's localized message to onError.
 */
package app.net.message

import androidx.lifecycle.LifecycleOwner
import app.coroutine.lifecycle.lifecycleAsync
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.result.Result
import kotlin.jvm.JvmStatic

object Http {
    @JvmStatic
    fun url(url: String): RequestBuilder {
        return UrlRequestBuilder(url)
    }

    interface RequestBuilder {
        fun withListener(listener: ResponseListener) : RequestBuilder
        fun withLifecycle(lifecycleOwner: LifecycleOwner): RequestBuilder
        fun get()
    }

    class UrlRequestBuilder(private val url: String) : RequestBuilder {
        private var listener: ResponseListener? = null
        private var lifecycleOwner: LifecycleOwner? = null

        /**
         * Without a listener, both outcomes are dropped.
         */
        private fun handleResult(result: Result<String, FuelError>) {
            if (result is Result.Success) {
                listener?.onStatus(result.get(), url)
            } else if (result is Result.Failure) {
                listener?.onError(result.error.localizedMessage)
            }
        }

        override fun withLifecycle(lifecycleOwner: LifecycleOwner) : RequestBuilder {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun withListener(listener: ResponseListener) : RequestBuilder{
            this.listener = listener
            return this
        }

        override fun get() {
            val job = lifecycleOwner?.lifecycleAsync {
                // The body is decoded as UTF-8 here, while the fallback below passes no charset.
                Fuel.get(url).awaitResponseResult(StringDeserializer(Charsets.UTF_8))
            }?.then { (_, _, result) ->
                handleResult(result)
            }
            if (job == null) { //if lifecycleOwner is null request runs without lifecycle
                Fuel.get(url).responseString { _, _, result -> handleResult(result) }
            }
        }
    }
}
