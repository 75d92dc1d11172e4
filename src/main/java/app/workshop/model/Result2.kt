/*
 * Holds either a value or a failure. Success is defined only by failure being null, so a success
 * built with a null value still counts as success.
 */
package app.workshop.model

import java.io.Serializable

class Result2<T>(val value: T?): Serializable {

    var failure: Throwable? = null

    val isSuccess: Boolean
        get() = failure == null

    /**
     * Passes null as the value, then records the throwable.
     */
    constructor(failure: Throwable): this(null) {
        this.failure = failure
    }

    companion object {

        fun <T>success(value: T): Result2<T> = Result2(value)
        fun <T> failure(exception: Throwable): Result2<T> = Result2(exception)
    }
}
